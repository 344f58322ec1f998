/*
 * Holds one record of evaluation statistics as a mutable data class, with flags as Int,
 * identifiers as Long and dates kept as plain strings.
 */
package com.valdaren.api.entity

/**
 * Every property defaults to null, so an instance can be built with no arguments and filled later;
 * equals and hashCode compare all eighteen properties.
 */
data class EvaluateStatistics(
        var lastReportKid:Long? =null,
        var dietFlag:Int?=null,
        var createUserId: Long? = null,
        var defaultFlag: Int? = null,
        var validFlag:Int? = null,
        var lastUpdateDate: String? = null,
        var lastUpdateUserId: Long? = null,
        var kid: Long? = null,
        var count: Int? = null,
        var memberKid: Long? = null,
        var type: String? = null,
        var lastEvaluateDate: String? = null,
        var applicableName: String? = null,
        var dailyFlag: Int? = null,
        var defaultDietFlag: Int? = null,
        var applicableCode: String? = null,
        var lastReportBatch: Long? = null,
        var createDate: String? = null)
