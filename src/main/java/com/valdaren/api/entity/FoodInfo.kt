/*
 * Holds one food record as a mutable data class whose fields all default to null, so an instance
 * can be built empty and filled in field by field.
 */
package com.valdaren.api.entity

/**
 * Equality, hashCode and copy cover all 29 constructor properties, and every one is a var, so
 * changing a field after storing an instance in a hash-based set or map changes its hash and can
 * make it unfindable.
 */
data class FoodInfo(
         var createUserId:Long?=null,
         var normalSort:Int?=null,
         var lastUpdateDate:String?=null,
         var kid:Long?=null,
         var description:String?=null,
         var forbid:String?=null,
         var delFlag:Int?=null,
         var classifyKid:Long?=null,
         var enName:String?=null,
         var chName:String?=null,
         var classifyName:String?=null,
         var createDate:String?=null,
         var aliasName:String?=null,
         var lastUpdateUserId:Long?=null,
         var normalType:Int?=null,
         var shaveFlag:Int?=null,
         var firstSpell:String?=null,
         var preserve:String?=null,
         var sort:Int?=null,
         var suggest:String?=null,
         var hotFlag:Int?=null,
         var tags:String?=null,
         var coverImgUrl:String?=null,
         var usageInfo:String?=null,
         var detailImgUrls:String?=null,
         var effect:String?=null,
         var suitable:String?=null,
         var detail:String?=null,
         var foodCode:String?=null
)
