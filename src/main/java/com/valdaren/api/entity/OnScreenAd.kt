/*
 * Holds the fields of a single on-screen ad, with every property mutable and nullable.
 */
package com.valdaren.api.entity

/**
 * Every parameter defaults to null, so a no-argument constructor exists; generated equals,
 * hashCode and copy cover all seventeen properties.
 */
data class OnScreenAd(
    var adImage: String? = null,
    var skipCountDownTime: Int? = null,
    var adName: String? = null,
    var createUserId: Long? = null,
    var showTimes: Int? = null,
    var adStatus: Int? = null,
    var lastUpdateDate: String? = null,
    var lastUpdateUserId: Long? = null,
    var kid: Long? = null,
    var skipCountDownFlag: Int? = null,
    var delFlag: Int? = null,
    var sortNo: Int? = null,
    var skipFlag: Int? = null,
    var adType: Int? = null,
    var gotoSource: String? = null,
    var gotoType: Int? = null,
    var createDate: String? = null
)
