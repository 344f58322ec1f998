/*
 * Holds one banner record: display settings, click-through target, view count and audit fields,
 * with dates kept as plain strings.
 */
package com.valdaren.api.entity

/**
 * Every property defaults to null, so instances can start empty and be filled piecemeal.
 */
data class BannerInfoVO(
        var devType : Int? = null,
        var createUserId : Long? = null,
        var lastUpdateDate : String? = null,
        var lastUpdateUserId : Long? = null,
        var kid : Long? = null,
        var remark : String? = null,
        var sort : Int? = null,
        var viewNumber : Long? = null,
        var delFlag : Int? = null,
        var duration : Int? = null,
        var imageSource : String? = null,
        var gotoSource : String? = null,
        var name : String? = null,
        var position : Int? = null,
        var gotoType : Int? = null,
        var createDate : String? = null,
        var status : Int? = null
)
