/*
 * Describes one commodity order with its price, payment and validity window, keeping times as
 * plain strings; every field is nullable.
 */
package com.valdaren.api.entity

data class QuestionnaireOrderVO(
        var orderNo: String? = null,
        var payTime: String? = null,
        var validTimeEnd: String? = null,
        var priceType: Int? = null,
        var commodityId: Long? = null,
        var commodityPrice: Double? = null,
        var commodityType: Int? = null,
        var paymentAmount: Double? = null,
        var dites: List<DietFormVO>? = null,
        var priceValid: Boolean? = null,
        var validTimeStart: String? = null,
        var priceCode: String? = null,
        var payChannel: Int? = null,
        var commodityName: String? = null,
        var createDate: String? = null)
