/*
 * Holds one merchant post record as a mutable data holder with no logic of its own: the content
 * (title, text, images, resource path and type), view, like and comment counters, and the review,
 * rebuttal and shelving state with the users and times involved.
 */
package com.valdaren.api.entity

/**
 * Every property is a nullable var that defaults to null, so the class can be built with no
 * arguments and filled in field by field. The generated equals, hashCode, toString and copy cover
 * every property, and all times are kept as String, not parsed dates.
 */
data class MerchantDynamic(
    /**
     * 创建人
     */
    var createUserId: Long? = null,
    /**
     * 封面图
     */
    var coverImg: String? = null,
    /**
     * 驳回人
     */
    var rebutUserId: Long? = null,
    /**
     * 最后时间
     */
    var lastUpdateDate: String? = null,
    var kid: Long? = null,
    /**
     * 通过时间
     */
    var passTime: String? = null,
    /**
     * 审核人
     */
    var checkUserId: Long? = null,
    /**
     * 删除标记
     */
    var delFlag: Int? = null,
    /**
     * 标题
     */
    var title: String? = null,
    /**
     * 内容
     */
    var content: String? = null,
    /**
     * 时长
     */
    var duration: Int? = null,
    /**
     * 资源路径
     */
    var resourceUrl: String? = null,
    /**
     * 商户id
     */
    var merchantId: Long? = null,
    /**
     * 申请时间
     */
    var applyTime: String? = null,
    /**
     * 浏览量
     */
    var views: Long? = null,
    /**
     * 创建时间
     */
    var createDate: String? = null,
    /**
     * 点赞数
     */
    var likes: Long? = null,
    /**
     * 图片
     */
    var images: String? = null,
    /**
     * 评论数
     */
    var comments: Long? = null,
    /**
     * 最后人
     */
    var lastUpdateUserId: Long? = null,
    /**
     * 认证说明
     */
    var texts: String? = null,
    /**
     * 撤销时间
     */
    var cancelTime: String? = null,
    /**
     * 是否首页推荐
     */
    var recommondFlag: Int? = null,
    /**
     * 驳回原因
     */
    var rebutReason: String? = null,
    /**
     * 上下架标记
     */
    var shelveFlag: Int? = null,
    /**
     * 审核状态
     */
    var auditStatus: Int? = null,
    /**
     * 	驳回时间
     */
    var rebutTime: String? = null,
    /**
     * 类型
     */
    var resourceType: Int? = null
)
