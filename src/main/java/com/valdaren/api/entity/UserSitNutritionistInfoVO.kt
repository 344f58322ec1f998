/*
 * Holds a flat record of a user's profile, account, tags, pricing and sitting dates, with every
 * property nullable, mutable and defaulted to null so any subset can be filled in.
 */
package com.valdaren.api.entity

/**
 * Since every parameter has a default, the JVM also gets a no-argument constructor; equals,
 * hashCode and copy cover all properties, including the two lists, which are compared by content.
 */
data class UserSitNutritionistInfoVO(

        var commissionRate: Double? = null,

        var userImg: String? = null,

        var goodAt: String? = null,

        var userStatus: Int? = null,

        var accountName: String? = null,

        var servedNum: Int? = null,

        var kid: Long? = null,

        var tagIds: MutableList<Long>? = null,

        var userPhone: String? = null,

        var synopsis: String? = null,

        var accountNumber: String? = null,

        var delFlag: Int? = null,

        var tagName: MutableList<String>? = null,

        var title: String? = null,

        var userName: String? = null,

        var userId: Long? = null,

        var sittingPrice: String? = null,

        var bank: String? = null,

        var firstSitDate: String? = null,

        var sortNum: Int? = null,

        var lastSitDate: String? = null,

        var createDate: String? = null
)
