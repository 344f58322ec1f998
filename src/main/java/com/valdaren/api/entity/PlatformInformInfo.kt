package com.valdaren.api.entity

/**
 * des:平台侧，举报内容 api
 */
data class PlatformInformInfo(
        var informerPhone: String? = null,//举报人电话
        var createUserId: Long? = null,//创建人id
        var lastUpdateDate: String? = null, //最后更新时间
        var lastUpdateUserId: Long? = null,//最后更新用户id
        var kid: Long? = null,
        var targetKid: String? = null, //目标 kid
        var targetType: String? = null, //目标类型
        var pic: String? = null,//上传的图片
        var userId: Long? = null, //被举报人id
        var content: String? = null,//举报内容
        var createDate: String? = null//创建时间

)
