/*
 * Holds one recipe resource's title, media links, duration, favorite count and type.
 */
package com.valdaren.discover.model

/**
 * Defaults are zero or empty, never null.
 */
data class RecipesInfo(
        var classifyKid: Long = 0,
        var coverImg: String = "",
        var duration: Int = 0,
        var favoriteCount: Long = 0,
        var kid: Long = 0,
        var resourceUrl: String = "",
        var title: String = "",
        var type: Int = 0) {

}
