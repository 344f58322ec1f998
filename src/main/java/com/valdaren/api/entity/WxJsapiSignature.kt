package com.valdaren.api.entity

//微信JS接口签名
data class WxJsapiSignature(
        var signature: String? = null,
//公众号id
        var appid: String? = null,
/**
 * noncestr	随机字符串
 */
        var noncestr: String? = null,
        var url: String? = null,
/**
 * timestamp	时间戳
 */
        var timestamp: Long? = null)
