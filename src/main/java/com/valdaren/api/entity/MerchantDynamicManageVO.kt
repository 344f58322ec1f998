/*
 * Holds one merchant post record as a flat set of nullable, mutable fields: its text and media,
 * view, like and comment counts, and audit, rebut, shelve and cancel details, with times kept as
 * strings rather than parsed dates.
 */
package com.valdaren.api.entity

/**
 * Every parameter defaults to null, so an instance can be built empty and filled field by field;
 * as a data class, equals, hashCode and copy cover all thirty-one fields.
 */
data class MerchantDynamicManageVO(
    var createUserId: Long? = null,
    var coverImg: String? = null,
    var rebutUserId: Long? = null,
    var lastUpdateDate: String? = null,
    var kid: Long? = null,
    var passTime: String? = null,
    var checkUserId: Long? = null,
    var createUserName: String? = null,
    var delFlag: Int? = null,
    var title: String? = null,
    var content: String? = null,
    var operator: String? = null,
    var merchantName: String? = null,
    var duration: Int? = null,
    var resourceUrl: String? = null,
    var merchantId: Long? = null,
    var applyTime: String? = null,
    var views: Long? = null,
    var createDate: String? = null,
    var likes: Long? = null,
    var images: String? = null,
    var comments: Long? = null,
    var lastUpdateUserId: Long? = null,
    var texts: String? = null,
    var cancelTime: String? = null,
    var recommondFlag: Int? = null,
    var rebutReason: String? = null,
    var shelveFlag: Int? = null,
    var auditStatus: Int? = null,
    var rebutTime: String? = null,
    var resourceType: Int? = null
)
