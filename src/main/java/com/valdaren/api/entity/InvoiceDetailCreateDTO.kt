/*
 * Holds the data for creating an invoice detail, with no logic of its own; every field is nullable
 * and defaults to null, so an instance can start empty and be filled field by field.
 */
package com.valdaren.api.entity

/**
 * As a data class, equals, hashCode, toString and copy cover all fourteen properties. The invoice
 * amount is kept as a String, and no field is checked or converted here.
 */
data class InvoiceDetailCreateDTO(
        /**申请类型**/
        var applyType:Int? = null,
        /**银行账号**/
        var bankCode:String? = null,
        /**地址详情地址**/
        var address:String? = null,
        /**开票金额**/
        var totalMoney:String? = null,
         /**申请来源**/
        var applySource:Int? = null,
        /**开户行名称**/
        var bankName:String? = null,
        /**社会统一信用代码**/
        var taxCode:String? = null,
        /**邮递地址**/
        var receiverAddress:String? = null,
        /**钥匙圈ID**/
        var ownerKid:Long? = null,
        /**收票人联系电话**/
        var receiverPhone:String? = null,
        /**发票抬头**/
        var invoiceHead:String? = null,
        /**联系电话**/
        var phone:String? = null,
        /**关联入账记录**/
        var dataKid:String? = null,
        /**收票人邮箱**/
        var email:String? = null
        )
