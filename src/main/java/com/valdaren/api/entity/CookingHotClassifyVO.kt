/*
 * Holds one hot classify entry, with three nullable fields defaulting to null.
 */
package com.valdaren.api.entity

data class CookingHotClassifyVO(var imgUrl: String? = null,
                                var kid: Long? = null,
                                var classifyName: String? = null)
