/*
 * Holds an expert's consultation slot: its begin and end times as strings, two price fields, a VIP
 * price and VIP flags.
 */
package com.valdaren.api.entity

data class ExpertDay(
    /**会诊结束时间*/
    var timeEnd:String?=null,
    /**会诊价格*/
    var amount:Int?=null,
    /**会诊开始时间*/
    var timeBegin:String?=null,
    /**专家@ID*/
    var idCode:String?=null,
    /**会诊价格*/
    var price:Double?=null,
    var joinVip:Boolean?=null,
    /**是否试用VIP*/
    var vipState:Boolean?=null,
    /**VIP价格*/
    var priceVIP:Double?=null
)
