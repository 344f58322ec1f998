/*
 * Mutable holder for grouped score figures: three nullable Double scores and three nullable Int
 * counts, all null until set.
 */
package com.valdaren.api.entity

data class GroupScoreDTO(
        var scoreOneErcent: Double? = null,
        var scoreTow: Double? = null,
        var threeScoreCount: Int? = null,
        var count: Int? = null,
        var scoreOne: Double? = null,
        var scoreThree: Double? = null,
        var oneScoreCount: Int? = null)
