/*
 * Holds one merchant-facing record of a product's review: who created, changed or rejected it,
 * when it was applied for, passed, cancelled or rejected, and its status codes. Every property is
 * a mutable nullable var defaulting to null, so an instance can be built empty and filled one
 * field at a time.
 */
package com.valdaren.api.entity

/**
 * As a data class, equals, hashCode, toString and copy cover every property, so two instances
 * differing only in rebutReason are unequal. Times stay as plain Strings and statuses as bare Int
 * codes, with no parsing or range check.
 */
data class ProductAuditForMerchantVO(
    /** 添加用户id */
    var createUserId:           Long? = null,
    /** 产品类型 */
    var productClass:           Int? = null,
    /** 驳回人id */
    var rebutUserId:            Long? = null,
    /** 最后修改时间 */
    var lastUpdateDate:         String? = null,
    /** 最后修改人id */
    var lastUpdateUserId:       Long? = null,
    /** 授权状态 */
    var authStatus:             Int? = null,
    /** 数据类型 */
    var dataType:               Int? = null,
    /** 主键id */
    var kid:                    Long? = null,
    /** 商户id */
    var merchantKid:            Long? = null,
    /** 审核通过时间 */
    var passTime:               String? = null,
    /** 商品id */
    var productKid:             Long? = null,
    /** 删除标记位 */
    var delFlag:                Int? = null,
    /** 商品名称 */
    var productName:            String? = null,
    /** 内容审核 */
    var contentStatus:          Int? = null,
    /** 图片审核 */
    var imgStatus:              Int? = null,
    /** 撤销时间 */
    var cancelTime:             String? = null,
    /** 驳回理由 */
    var rebutReason:            String? = null,
    /** 申请审核时间 */
    var applyTime:              String? = null,
    /** 分类ID */
    var categoryId:             Long? = null,
    /** 最后状态 */
    var lastStatus:             Int? = null,
    /** 商品编号 */
    var productNo:              String? = null,
    /** 创建时间 */
    var createDate:             String? = null,
    /** 驳回时间 */
    var rebutTime:              String? = null,
    /** 审核状态 */
    var status:                 Int? = null
)
