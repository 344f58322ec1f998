/*
 * Gathers a dietitian's profile: service state and its label, self-management cycles, nested
 * service settings, service counts, price, score and user details.
 */
package com.valdaren.module_chat.model.none_chat

/**
 * authType is the only parameter with no default and no null, so every construction must supply
 * it; the rest start as null.
 */
data class Dietitian(
        //服务状态
        var authType: Int,
        //服务状态描述
        var authTypeName: String? = null,
        var conditioning: String? = null,
        //自我管理周期
        var conditioningList: List<ConditioningX>? = null,
        //服务配置
        var dietitianServiceSettingVO: DietitianServiceSettingVO? = null,
        //	累计服务次数
        var inquiries: Int? = null,
         //简介
        var introduce: String? = null,
        var kid: Long? = null,
        //饮食方案价格
        var price: Int? = null,
        var score: Float? = null,
        //服务中个数
        var serverNumber: Int? = null,
        var userDesc: String? = null,
        var userId: Long? = null,
        var userImg: String? = null,
        var userName: String? = null
)
