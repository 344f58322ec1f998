package com.valdaren.api.entity

/**
 * @param cardName 卡名称
 * @param delFlag 删除标识
 * @param unit 期
 */

data class VipThroughTrainCard (
    var createUserId: kotlin.Long? = null,
    /* 卡名称 */
    var cardName: kotlin.String? = null,
    var salePrice: kotlin.Double? = null,
    var lastUpdateDate: kotlin.String? = null,
    var lastUpdateUserId: kotlin.Long? = null,
    var kid: kotlin.Long? = null,
    var orginPrice: kotlin.Double? = null,
    /* 删除标识 */
    var delFlag: kotlin.Int? = null,
    /* 期 */
    var unit: kotlin.Int? = null,
    var tipsImg: kotlin.String? = null,
    var sortNum: kotlin.Int? = null,
    var state: kotlin.Int? = null,
    var createDate: kotlin.String? = null
) {

}
