/*
 * Holds one member's daily sport check-in record, linked to that member through memberKid.
 */
package com.valdaren.api.entity

/**
 * Every property is a nullable var defaulting to null, so the no-argument constructor builds an
 * empty record.
 */
data class DailySportVO(var markDate: String? = null,           //打卡日期
                        var sportsLogUrl: String? = null,         //日志地址
                        var sportsEvents: String? = null,               //运动事件
                        var kid: Long? = null,              //日志kid
                        var description: String? = null,               //备注
                        var runTime: Long? = null,              //运动时长
                        var memberKid: Long? = null,             //会员kid
                        var kcalValue: Long? = null                //运动卡路里
)
