package com.valdaren.api.entity

/**
 * Every property defaults to null, so Kotlin also generates a no-argument constructor and any
 * field may be missing. Dates stay as unparsed strings. equals and hashCode cover every mutable
 * field, so changing one changes the hash.
 */
data class ShopExpertInfoVO(
     //创建人ID
     var createUserId: Long? = null,

	 //擅长话题
     var goodAt: String? = null,

	 //驳回人ID
     var rebutUserId: Long? = null,

	 //最后更新时间
     var lastUpdateDate: String? = null,

	 //专家ID
     var kid: Long? = null,

	 //审核通过时间
     var passTime: String? = null,

	 //del_flag
     var delFlag: Int? = null,

	 //操作账号
     var operator: String? = null,

	 //商户名称
     var merchantName: String? = null,

	 //来源地区
     var fromArea: Int? = null,

	 //合作受邀单id
     var cooperationId: Long? = null,

	 //联系方式
     var expertPhone: String? = null,

	 //申请时间
     var applyTime: String? = null,

	 //创建日期
     var createDate: String? = null,

	 //专家名称
     var expertName: String? = null,

	 //专家头像
     var expertImg: String? = null,

	 //达人介绍
     var expertIntroduction: String? = null,

	 //最后更新人ID
     var lastUpdateUserId: Long? = null,

	 //取消合作时间
     var cancelTime: String? = null,

	 //专家头衔
     var expertTitle: String? = null,

	 //驳回原因
     var rebutReason: String? = null,

	 //上架状态
     var shelveFlag: Int? = null,

	 //排序
     var topValue: Int? = null,

	 //审核状态
     var auditStatus: Int? = null,

	 //列表推荐
     var recommendStatus: Int? = null,

	 //驳回时间
     var rebutTime: String? = null
)
