package com.valdaren.api.entity

/**
 * Every field is a nullable var defaulting to null, so an instance can be built with no arguments
 * and any field may be absent. Equality and hashCode cover all fields, so mutating an instance
 * changes its hash.
 */
data class MerchantDynamicVO(
    var createUserId: Long? = null, // 创建人的用户id
    var coverImg: String? = null, // 封面图片
    var rebutUserId: Long? = null, // 驳回人的用户id
    var lastUpdateDate: String? = null, // 最后更新日期
    var kid: Long? = null, // 主键
    var passTime: String? = null, // 通过时间
    var checkUserId: Long? = null, // 审核人用户id
    var delFlag: Int? = null, // 删除标志
    var title: String? = null, //标题
    var content: String? = null, //内容
    var duration: Int? = null, //时长
    var resourceUrl: String? = null, //资源地址
    var merchantId: Long? = null, //商家id
    var likeFlag: Int? = null, //是否点赞
    var applyTime: String? = null, //申请时间
    var views: Long? = null, //浏览量
    var createDate: String? = null, //创建日期
    var likes: Long? = null, //点赞数
    var images: String? = null, //图片
    var comments: Long? = null, //评论数
    var lastUpdateUserId: Long? = null, //最后更新用户ID
    var commentFlag: Int? = null, //是否允许评论
    var texts: String? = null, //文本
    var cancelTime: String? = null, //取消时间
    var recommondFlag: Int? = null, //是否推荐
    var rebutReason: String? = null, //驳回原因
    var shelveFlag: Int? = null, //是否上架
    var auditStatus: Int? = null, //审核状态
    var imagesList: MutableList<String>? = null, //图片url list
    var rebutTime: String? = null, //驳回时间
    var resourceType: Int? = null, // 资源类型
)
