/*
 * Holds one receiving-address record: contact name, phone, postcode and province, city and county,
 * plus ids, integer flags, and dates kept as strings.
 */
package com.valdaren.api.entity

/**
 * Every property defaults to null, so a record can be built partly filled.
 */
data class OrderReceivingAddress(
        var createUserId: Long? = null,
        var receivingName: String? = null,
        var defaultFlag: Int? = null,
        var lastUpdateDate: String? = null,
        var lastUpdateUserId: Long? = null,
        var kid: Long? = null,
        var delFlag: Int? = null,
        var userId: Long? = null,
        var receivingCity: String? = null,
        var receivingAddresDetail: String? = null,
        var receivingCounty: String? = null,
        var postCode: String? = null,
        var createDate: String? = null,
        var receivingPhone: String? = null,
        var receivingProvince: String? = null)
