package com.valdaren.api.entity

/**
 * Biunique 服务类
 *
 * @property kid Long?
 * @property createDate String?
 * @property createUserId Long?
 * @property lastUpdateDate String?
 * @property lastUpdateUserId Long?
 * @property nutritistId Long? 营养师id
 * @property shopId Long?
 * @property transferNutritistId Long?
 * @property orderId Long?
 * @property orderNo String?
 * @property productId Long?
 * @property productName String?
 * @property productSkuId Long?
 * @property productSkuName String?
 * @property userId Long?
 * @property userName String?
 * @property closeDate String?
 * @property payTime String?
 * @property productSkuPic String?
 * @property serviceStartDate String?
 * @property serviceStatus Int?
 * @property serviceEndDate String?
 */
data class HealthBiuniqueService(

        var createUserId: Long? = null,

        //产品skuId
        var productSkuId: Long? = null,

        //订单号
        var orderNo: String? = null,

        //产品id
        var productId: Long? = null,

        //订单Id
        var orderId: Long? = null,

        //支付时间
        var payTime: String? = null,

        var lastUpdateDate: String? = null,

        var lastUpdateUserId: Long? = null,

        //产品SKu名称
        var productSkuName: String? = null,

        var kid: Long? = null,

        //用户姓名
        var userName: String? = null,

        //用户Id
        var userId: Long? = null,

        var nutritistId: Long? = null,

        var productName: String? = null,

        var productSkuPic: String? = null,

        //关闭时间
        var closeDate: String? = null,

        var serviceStartDate: String? = null,

        var serviceStatus: Int? = null,

        var shopId: Long? = null,
        var transferNutritistId: Long? = null,
        var serviceEndDate: String? = null,

        var createDate: String? = null

) {
    /**
     * This replaces the toString that the data class would generate, and keeps the same layout and
     * constructor order. Unlike the generated one, it does not pick up new properties, so any
     * property added to the constructor must also be added here or it will be missing from logs.
     * Null fields print as the text null, so a default instance with only kid = 5 prints kid=5 and
     * every other field as null.
     */
    override fun toString(): String {
        return "HealthBiuniqueService(createUserId=$createUserId, productSkuId=$productSkuId, orderNo=$orderNo, productId=$productId, orderId=$orderId, payTime=$payTime, lastUpdateDate=$lastUpdateDate, lastUpdateUserId=$lastUpdateUserId, productSkuName=$productSkuName, kid=$kid, userName=$userName, userId=$userId, nutritistId=$nutritistId, productName=$productName, productSkuPic=$productSkuPic, closeDate=$closeDate, serviceStartDate=$serviceStartDate, serviceStatus=$serviceStatus, shopId=$shopId, transferNutritistId=$transferNutritistId, serviceEndDate=$serviceEndDate, createDate=$createDate)"
    }
}
