package com.valdaren.api.entity

/**
 * Every field defaults to null, so the no-argument constructor works and callers must null-check
 * each value before use.
 */
data class LecturerSearchVO(var recommendFlag: Int? = null,
		   var userUnit: String? = null,//工作单位
		   var userImg: String? = null,//用户头像
		   var userSpecial: String? = null,//专业
		   var kid: Long? = null,//用户id
		   var followFlag: Int? = null,//是否支持
		   var userDesc: String? = null,//简介
		   var userName: String? = null,//用户姓名
		   var userId: Long? = null,//用户id
		   var createDate: String? = null)//创建时间
