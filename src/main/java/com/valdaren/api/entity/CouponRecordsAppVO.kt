package com.valdaren.api.entity

/**
 * All fields default to null, giving a no-argument constructor. wasReceive, useArea, couponType
 * and useCondition are bare Int codes, and validity times are strings.
 */
data class CouponRecordsAppVO(

    var couponName:String? = null, /*券名称*/

    var useAreaProducts:String? = null, /*适用商品*/

    var kid:Long? = null, /*券领用记录标识*/

    var description:String? = null, /*优惠券描述*/

    var wasReceive:Int? = null, /*是否可以领取*/

    var conditionPrice:Double? = null, /*满足条件的金额*/

    var couponId:Long? = null, /*券Id*/

    var useArea:Int? = null, /*适用范围*/

    var validPeriodStartTime:String? = null, /*有效期开始时间*/

    var couponType:Int? = null, /*优惠券类型*/

    var faceValue:Double? = null, /*优惠券金额*/

    var useCondition:Int? = null, /*使用条件*/

    var validPeriodEndTime:String? = null, /*有效期结束时间*/

    var cooperationId:Long? = null, /*合作商ID*/

    var cooperationName:String? = null /*合作商名称*/
)
