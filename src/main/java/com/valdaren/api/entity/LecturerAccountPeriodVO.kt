/*
 * Holds one lecturer account period record as a flat set of nullable fields, with amounts as
 * Double values, dates and times as unparsed strings, and separate Ios-suffixed copies of the
 * settlement amount, current settlement amount and balance.
 */
package com.valdaren.api.entity

/**
 * Every property defaults to null, so the class can be built with no arguments and filled in
 * afterward; as a data class, its equals, hashCode, toString and copy cover all thirty properties,
 * so two instances are equal only when every field matches.
 */
data class LecturerAccountPeriodVO (
        var currentSettlementAmount:Double?= null,
        var createUserId:Long?=null,
        var orderNumber:Int?=null,
        var contractPhotoUrl:String?=null,
        var lastUpdateDate:String?=null,
        var kid: Long? = null,
        var settlementAmountIos:Double?=null,
        var balanceIos:Double?=null,
        var feeRate:Double?=null,
        var lecturerId:Long?=null,
        var lastSettlementDate:String?=null,
        var orderAmount:Double?= null,
        var balance:Double? =null,
        var lecturerName:String? = null,
        var settlementCycle:Int?=null,
        var taxType:Int?=null,
        var createDate:String?=null,
        var pendingTime:String?=null,
        var currentSettlementAmountIos:Double?= null,
        var currentSettlementDate:String?=null,
        var lastUpdateUserId:Long?=null,
        var reconciliationTime:String?=null,
        var accountNumber:String?=null,
        var periodStatus:Int?=null,
        var operationalDirector:String?=null,
        var taxRate:Double?=null,
        var platformInto:Double?=null,
        var settlementTime:String?=null,
        var settlementAmount:Double? = null,
        var unsettlementAmount:Double?=null
        )
