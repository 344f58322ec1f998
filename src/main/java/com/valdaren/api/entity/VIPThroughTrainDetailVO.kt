/*
 * Aggregates a VIP through-train, its card and rights lists, and user base info, all nullable.
 */
package com.valdaren.api.entity

data class VIPThroughTrainDetailVO(
        var cardList: List<VipThroughTrainCard>? = null,
        var userBaseInfo: UserBaseInfo? = null,
        var rightsList: List<VipThroughTrainRights>? = null,
        var vipThroughTrain: VipThroughTrain? = null
)
