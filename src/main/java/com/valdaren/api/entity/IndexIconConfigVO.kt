/*
 * Groups icon configurations in a list alongside one nullable version number.
 */
package com.valdaren.api.entity

data class IndexIconConfigVO(
    var configs: List<IndexIconConfig>? = null,

    var version: Int? = null
)
