/*
 * Recursive holder whose only property is a mutable, nullable list of child AreaVO nodes.
 */
package com.valdaren.api.entity

data class AreaVO(var childArea: MutableList<AreaVO>? = null)
