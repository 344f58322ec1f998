/*
 * Holds one invoice record: title, tax number, bank card, registered address and receiver contact
 * fields, plus creation and update audit fields. Every property is mutable, nullable and defaults
 * to null, so no-argument construction works.
 */
package com.valdaren.api.entity

data class MyInvoice(
    var titleType: Int? = null,
    var createUserId: Long? = null,
    var lastUpdateDate: String? = null,
    var lastUpdateUserId: Long? = null,
    var kid: Long? = null,
    var bankName: String? = null,
    var delFlag: Int? = null,
    var title: String? = null,
    var cardNo: String? = null,
    var userId: Long? = null,
    var receiverAddress: String? = null,
    var receiverPhone: String? = null,
    var phone: String? = null,
    var invoiceType: Int? = null,
    var taxNo: String? = null,
    var regAddress: String? = null,
    var receiverEmail: String? = null,
    var createDate: String? = null
)
