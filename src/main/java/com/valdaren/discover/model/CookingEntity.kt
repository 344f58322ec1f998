/*
 * Holds one cooking item; each property has a default, so it can be constructed with no arguments.
 */
package com.valdaren.discover.model

data class CookingEntity(
        var kid: Long = 0,
        var title: String = "",
        var coverImg: String = "",
        var collectCount: Int = 0,
        var resourceUrl: String = "",
        var type: Int = 0,
        var duration: Int = 0,
        var statisticResult: StatisticResultInfo ?= null
)
