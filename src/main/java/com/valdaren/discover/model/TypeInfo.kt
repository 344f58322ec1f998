package com.valdaren.discover.model

/**
 *  @message 分类对象
 */
data class TypeInfo(
        var classifyCode: String? = "",
        var classifyName:String = "",
        var classifyType: String? = "",
        var createDate: String? = "",
        var createUserId: Long? = 0,
        var delFlag: Int? = 0,
        var hotFlag: Int? = 0,
        var id: Any? = Any(),
        var imgUrl: String? = "",
        var kid: Long = 0,
        var lastUpdateDate: String? = "",
        var lastUpdateUserId: Long? = 0,
        var parentKid: Long? = 0,
        var recommendFlag: Int? = 0,
        var shaveFlag: Int? = 0,
        var sort: Int? = 0,
        var imgResoure:Int = 0
)
