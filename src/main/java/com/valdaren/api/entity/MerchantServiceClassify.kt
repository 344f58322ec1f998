package com.valdaren.api.entity

/**
 * Description 服务分类
 *
 */
data class MerchantServiceClassify(
        var createUserId: Long? = null,
        var lastUpdateDate: String? = null,
        var lastUpdateUserId: Long? = null,
        var kid: Long? = null,
        var icon: String? = null,
        var shelveFlag: Int? = null,
        var delFlag: Int? = null,
        var serviceName: String? = null,
        var introduction: String? = null,
        var createDate: String? = null)
