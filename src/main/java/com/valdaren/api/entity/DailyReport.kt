/*
 * Holds nine nullable fields, with dates kept as strings; all default to null, so it can be built
 * without arguments.
 */
package com.valdaren.api.entity

data class DailyReport(
    var createUserId: Long?=null,
    var unitName: String?=null,
    var lastUpdateDate: String?=null,
    var lastUpdateUserId: Long?=null,
    var kid: Long?=null,
    var unitCode: String?=null,
    var content: String?=null,
    var drKid: Long?=null,
    var createDate: String?=null
)
