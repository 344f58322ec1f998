/*
 * Bundles evaluate view objects with brand story tag views; both lists default to null.
 */
package com.valdaren.api.entity

data class BrandStoryEvaluatesAndTagsVO(
    var evaluates: List<BrandStoryEvaluateVO>? = null,
    var tags: List<BrandStoryTagVO>? = null
)
