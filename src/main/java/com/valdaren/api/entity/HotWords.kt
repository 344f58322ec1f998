package com.valdaren.api.entity

/**
 * 功能描述：热搜词实体类
 */
data class HotWords (
        /**
         * 创建人
         */
        var createUserId:Long?=null ,
        /**
         * 最后修改日期
         */
        var lastUpdateDate:String?=null,/**
         * 最后修改人
         */
        var lastUpdateUserId:Long?=null ,/**
         * 主键
         */
        var kid:Long?=null,
        /**
         * 删除标志
         */
        var delFlag:Int?=null ,
        /**
         * 热搜词
         */
        var word:String?=null ,/**
         * 创建时间
         */
        var createDate:String?=null
)
