/*
 * Wraps an optional list of Img values, which defaults to null when unset.
 */
package com.valdaren.api.entity

data class UserResourceAnnex(var imgs: List<Img>? = null)
