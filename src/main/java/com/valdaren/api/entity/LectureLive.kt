/*
 * Holds one live lecture record as a mutable bag of nullable fields: identity, audit fields,
 * scheduling, price, display text and several Int flags, with dates and times kept as plain
 * Strings rather than parsed types.
 */
package com.valdaren.api.entity

/**
 * Every property defaults to null, so a no-argument instance is possible and unset fields stay
 * null. The generated equals, hashCode and copy cover every constructor property, so two instances
 * compare equal only when all fields match.
 */
data class LectureLive(
        /**创建人的id*/
        var createUserId: Long? = null,
        /**最后一次更新时间*/
        var lastUpdateDate: String? = null,
        /**最后一次更新人的id*/
        var lastUpdateUserId: Long? = null,
        var kid: Long? = null,
        var endFlag: Int? = null,
        var remark: String? = null,
        /**是否推荐*/
        var recommandFlag: Int? = null,
        var delFlag: Int? = null,
        /**坐标*/
        var point: String? = null,
        /**是否热门*/
        var hotFlag: Int? = null,
        var sortNo: Int? = null,
        var imageSource: String? = null,
        var classifyKid: Long? = null,
        /**推送状态*/
        var pushFlag: Int? = null,
        var price: Double? = null,
        var name: String? = null,
        /**宣传封面*/
        var publicityCover: String? = null,
        var beginTime: String? = null,
        /**直播介绍*/
        var detail: String? = null,
        var endTime: String? = null,
        var payFlag: Int? = null,
        var createDate: String? = null,
        var status: Int? = null
)
