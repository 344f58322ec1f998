package com.valdaren.api.entity

/**
 * 商品审核子项
 */
data class ProductAuditItem (
        var finishTime : String? = null,
        var lastUpdateDate : String? = null,
        var kid : Long? = null,
        var productAuditKid : Long? = null,
        var startTime : String? = null,
        var auditType : Int? = null,
        var delFlag : Int? = null,
        var userId : Long? = null,
        var createDate : String? = null,
        var status : Int? = null
)
