/*
 * Order submission input: openid, VIP card id and payment channel, each nullable.
 */
package com.valdaren.api.entity

data class VIPThroughTrainOrderSubmitDTO(
        var openid: String? = null,
        var vipCardId: Long? = null,
        var payChannel: Int? = null
)
