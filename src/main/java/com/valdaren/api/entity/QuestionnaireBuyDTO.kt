/*
 * Purchase request fields, all mutable and nullable, each defaulting to null when omitted.
 */
package com.valdaren.api.entity

data class QuestionnaireBuyDTO(
        var evaluateReportCollectKid: Long? = null,
        var amount: Double? = null,
        var openId: String? = null,
        var payChannel: Int? = null,
        var commodityId: Long? = null)
