/*
 * Pairs a list of ProductEvaluationListVO entries with five Long counts, all nullable and
 * defaulting to null.
 */
package com.valdaren.api.entity

data class ProductEvaluationVO(
        var hasPicNum: Long? =null,
        var entities: List<ProductEvaluationListVO>? =null,
        var totalNum: Long? =null,
        var negativeNum: Long? =null,
        var mediumNum: Long? =null,
        var goodNum: Long? =null
)
