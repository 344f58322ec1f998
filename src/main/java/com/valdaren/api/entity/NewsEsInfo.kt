/*
 * Holds one news record as a flat set of nullable, mutable fields, keeping dates as plain strings
 * and recommendation targets as lists of IDs.
 */
package com.valdaren.api.entity

/**
 * Every property defaults to null, so an instance can be built with no arguments and filled in
 * field by field. The generated equals, hashCode and copy cover all of these properties, including
 * both lists.
 */
data class NewsEsInfo (
    var typeSetting:Int? = null,
    var recommendDests:List<Int>? = null,
    var author:String? = null,
    var lastUpdateDate: String? = null,
    var shaveFlag:Int? = null,
    var description:String? = null,
    var topFlag:Int? = null,
    var sort:Int? = null,
    var source:String? = null,
    var title:String? = null,
    var type:Int? = null,
    var content:String? = null,
    var url:String? = null,
    var hotFlag:Int? = null,
    var tags:String? = null,
    var coverImgUrl:String? = null,
    var duration:Int? = null,
    var commentsNumber:Long? = null,
    var classifyKid:Long? = null,
    var id:Long? = null,
    var recommendTags:List<Long>? = null,
    var classifyName:String? = null,
    var createDate:String? = null
)
