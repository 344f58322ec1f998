/*
 * A search result with a thumbnail and a title that can be changed.
 */
package com.valdaren.shopping.search

data class CookResult(
    val thumb: String,
    var title: String
)
