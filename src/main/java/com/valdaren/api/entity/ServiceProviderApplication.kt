package com.valdaren.api.entity

/**
 * 服务商申请
 */
data class ServiceProviderApplication (
	var processFlag :Int? = null,   /* 记录处理状态
0未处理1已处理 */
	var createUserId :Long? = null,
	var lastUpdateDate :String? = null,
	var lastUpdateUserId :Long? = null,
	var kid :Long? = null,   /* kid */
	var applicantName :String? = null,   /* 申请人姓名 */
	var services :String? = null,   /* 申请服务项目 */
	var applicantPhone :String? = null,   /* 申请人电话 */
	var enterpriseName :String? = null,   /* 企业名称 */
	var createDate :String? = null
)
