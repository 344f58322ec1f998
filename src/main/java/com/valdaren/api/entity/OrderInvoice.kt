/*
 * Holds one order's invoice record: titles, tax and bank details, receiver contacts and audit
 * fields. Every property is nullable and defaults to null, so an instance can be built empty and
 * filled field by field.
 */
package com.valdaren.api.entity

/**
 * Generated equals and hashCode use every mutable property, so changing a field on an instance
 * held in a hash set or map key breaks lookups.
 */
data class OrderInvoice(
        var titleType:Int ?= null,
        var amount:Long?= null,
        var createUserId:Long?= null,
        var orderNo:String?= null,
        var lastUpdateDate:String?= null,
        var lastUpdateUserId:Long?= null,
        var kid:Long?= null,
        var orderKid:Long?= null,
        var bankName:String?= null,
        var source:Int?= null,
        var delFlag:Int?= null,
        var title:String?= null,
        var cardNo:String?= null,
        var userId:Long?= null,
        var receiverAddress:String?= null,
        var receiverPhone:String?= null,
        var merchantId:Long?= null,
        var phone:String?= null,
        var invoiceType:Int?= null,
        var applyTime:String?= null,
        var taxNo:String?= null,
        var regAddress:String?= null,
        var receiverEmail:String?= null,
        var createDate:String?= null
)
