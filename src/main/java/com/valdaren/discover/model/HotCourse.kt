/*
 * Holds one course record as a flat set of mutable, nullable properties covering pricing, counts,
 * dates, text fields, seller names and a nested User.
 */
package com.valdaren.discover.model

/**
 * Every property defaults to null, so HotCourse() builds an empty instance; hasPaid and onlines
 * are typed Any? and accept values of any type.
 */
data class HotCourse(
        var buyFlag: Boolean? = null,
        var commentCount: Int? = null,
        var completed: Int? = null,
        var coursePrice: Double? = null,
        var vipPrice: Double? = null,
        var joinVip: Boolean? = null,

        var courseType: Int? = null,
        var coverPhoto: String? = null,
        var createDate: String? = null,
        var hasPaid: Any? = null,
        var hotFlag: Int? = null,
        var joinCount: Int? = null,
        var kid: Long? = null,
        var lecturer: Long? = null,
        var onlines: Any? = null,
        var sectionCount: Int? = null,
        var startTime: String? = null,
        var subTheme: String? = null,
        var theme: String? = null,
        var user: User? = null,
        var viewCount: Int? = null,

        var productName: String? =null,
        var shopName: String? =null,
        var merchantName :String?=null
)
