package com.valdaren.api.entity

/**
 * Every field is nullable and defaults to null, so a partly filled category can be built; both
 * dates are plain strings, not parsed.
 */
data class MerchantProductCategory(
    
    /**
    * 创建用户id
    */
    var createUserId : Long?=null,
    
    /**
    * 商家id
    */
    var merchantId : Long?=null,
    
    /**
    * 最后更新时间
    */
    var lastUpdateDate : String?=null,
    
    /**
    * 最后更新用户id
    */
    var lastUpdateUserId : Long?=null,
    
    /**
    * 主键
    */
    var kid : Long?=null,
    
    /**
    * 上下架标识（此标识无实际功能，做为预留字段）： 0-上架 1-下架
    */
    var shelveFlag : Int?=null,
    
    /**
    * 排序号
    */
    var sortNum : Int?=null,
    
    /**
    * 删除标识： 0-默认 1-为删除
    */
    var delFlag : Int?=null,
    
    /**
    * 分类名称
    */
    var categoryName : String?=null,
    
    /**
    * 创建时间
    */
    var createDate : String?=null)
