/*
 * Holds one nutritionist's profile, account and fee values as a plain data holder with no logic.
 * Every property is nullable and defaults to null, so an instance can be built empty and filled
 * field by field, and any value never set stays null.
 */
package com.valdaren.api.entity

/**
 * equals and hashCode cover every property, including the nested lists, and all of them are vars.
 * Reassigning one therefore changes the hash, so don't mutate an instance while it sits in a set
 * or serves as a map key.
 */
data class UserNutritionistVO(
    var commissionRate: Double? = null,
    var createUserId: Long? = null,
    var userImg: String? = null,
    var userStatus: Int? = null,
    var accountName: String? = null,
    var lastUpdateDate: String? = null,
    var kid: Long? = null,
    var userPhone: String? = null,
    var certificate: String? = null,
    var authenticationTime: String? = null,
    var feeMonth: Double? = null,
    var serverNumber: Long? = null,
    var score: Double? = null,
    var bank: String? = null,
    var price: Double? = null,
    var renderService: String? = null,
    var authType: Int? = null,
    var authTypeName: String? = null,
    var createDate: String? = null,
    var recommendFlag: Int? = null,
    var conditioningList: List<UserConditioningInfo>? = null,
    var introduce: String? = null,
    var lastUpdateUserId: Long? = null,
    var shaveFlag: Int? = null,
    var joinVip: Boolean? = null,
    var userDesc: String? = null,
    var feeTimeVip: Double? = null,
    var titles: List<NutritionistTitleInfo>? = null,
    var accountNumber: Long? = null,
    var userName: String? = null,
    var serverOrder: Long? = null,
    var userId: Long? = null,
    var inquiries: Long? = null,
    var conditioning: String? = null,
    var dietitianServiceSettingVO: DietitianServiceSettingVO? = null,
    var nutritionTitleId: String? = null,
    var feeTime: Double? = null
)
