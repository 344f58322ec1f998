/*
 * Holds one news list entry as a mutable data class whose fields all default to null, so an
 * instance can be created with no arguments and filled field by field.
 */
package com.valdaren.api.entity

/**
 * Because it is a data class, equals, hashCode and copy use every constructor field, including
 * both the falseViewNumber and realViewNumber counters.
 */
data class NewsListVO(
    var createUserId:Long ?= null,
    var lastUpdateUserId: Long ?= null,
    var shaveFlag:Int ?= null,
    var kid:Long ?= null,
    var description:String ?= null,
    var topFlag:Int ?= null,
    var falseViewNumber:Long ?= null,
    var source:String ?= null,
    var delFlag:Int ?= null,
    var title:String ?= null,
    var type:Int ?= null,
    var url:String ?= null,
    var hotFlag:Int ?= null,
    var coverImgUrl:String ?= null,
    var duration:Int ?= null,
    var lockFlag:Int ?= null,
    var commentsNumber:Long ?= null,
    var viewFlag:Int ?= null,
    var thumbupNumber:Long ?= null,
    var foodKid:Long ?= null,
    var realViewNumber:Long ?= null,
    var collectNumber:Long ?= null,
    var createDate:String ?= null,
    //可能为空
    var resourceType:String ?= null
) {

}
