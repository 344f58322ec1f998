package com.valdaren.api.entity

/**
 * 搜索热点
 */
data class SearchHotWord (
	var createUserId :Long? = null,
	var lastUpdateDate :String? = null,
	var lastUpdateUserId :Long? = null,
	var kid :Long? = null,   /* kid */
	var wordText :String? = null,   /* 热点词 */
	var shelveFlag :Int? = null,   /* 是否上架 */
	var clickNum :Long? = null,   /* 点击数 */
	var sortNum :Int? = null,   /* 排序号 */
	var delFlag :Int? = null,
	var createDate :String? = null
)
