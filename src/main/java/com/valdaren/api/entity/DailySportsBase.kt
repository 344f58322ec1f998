/*
 * Describes one sport log entry, with creator and last-updater ids and string dates, tied to a
 * sport type through sportTypeKid.
 */
package com.valdaren.api.entity

data class DailySportsBase(var createUserId: Long? = null,         //创建人kid
                           var sportsLogUrl: String? = null,         //日志地址
                           var lastUpdateDate: String? = null,          //修改日期
                           var lastUpdateUserId: Long? = null,          //修改人kid
                           var sportsEvents: String? = null,               //运动事件
                           var kid: Long? = null,
                           var description: String? = null,               //备注
                           var sportTypeKid: Long? = null,               //运动类型kid
                           var kcalValue: Double? = null,              //运动卡路里
                           var createDate: String? = null
)
