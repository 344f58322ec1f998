package com.valdaren.api.entity

/**
 * Every property defaults to null, so the JVM gets a no-argument constructor and any field may be
 * absent. Times stay unparsed strings and status codes are unchecked Ints. equals and hashCode
 * cover all mutable fields, so mutating an instance held in a hash set breaks lookups.
 */
data class ProductAuditVO(
        var authItem: ProductAuditItem? = null,
        var createUserId: Long? = null, //创建人ID,
        var rebutUserId: Long? = null, //驳回人Id,
        var lastUpdateDate: String? = null, //最后修改时间,
        var kid: Long? = null, //拍品审核流主键ID,
        var passTime: String? = null, //审核通过时间,
        var delFlag: Int? = null, //是否删除
        var productName: String? = null, //拍品名称,
        var contentStatus: Int? = null, //内容状态,
        var merchantName: String? = null, //商户名称,
        var imgStatus: Int? = null, //图片状态,
        var applyTime: String? = null, //申请时间,
        var productNo: String? = null, //拍品编号,
        var createDate: String? = null, //创建时间,
        var productClass: Int? = null, //拍品分类,
        var contentItem: ProductAuditItem? = null, //拍品内容信息,
        var lastUpdateUserId: Long? = null, //最后修改人ID,
        var authStatus: Int? = null, //审核状态,
        var dataType: Int? = null, //拍品来源,
        var merchantKid: Long? = null, //商品商家ID,
        var productKid: Long? = null, //拍品主键ID,
        var imagesItem: ProductAuditItem? = null, //拍品图片信息,
        var cancelTime: String? = null, //取消申请时间,
        var lastItem: ProductAuditItem? = null,
        var rebutReason: String? = null, //驳回理由,
        var categoryId: Long? = null, //品目ID,
        var lastStatus: Int? = null, //最后一次审核状态,
        var rebutTime: String? = null, //驳回时间,
        var status: Int? = null //审核类型
)
