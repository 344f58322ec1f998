/*
 * Holds a merchant brand story; both dates are kept as plain strings, so nothing here parses or
 * checks them.
 */
package com.valdaren.api.entity

/**
 * Generated equality, hashCode and copy span all twelve properties.
 */
data class MerchantBrandStory (var auditFlag:Int?=null, var firstText:String?=null, var brandName:String?=null, var createUserId:Long?=null,
                               var merchantId:Long?=null, var lastUpdateDate:String?=null, var lastUpdateUserId:Long?=null, var kid:Long?=null,
                               var coverPhoto:String?=null, var storyContent:String?=null, var auditMsg:String?=null, var createDate:String?=null)
