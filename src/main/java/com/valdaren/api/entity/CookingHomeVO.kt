/*
 * Carries one cooking home entry, nesting a StatisticResult and a UserBehaviorResult beside its
 * media and title fields.
 */
package com.valdaren.api.entity

/**
 * Every parameter defaults to null, so an empty instance can be built and filled later.
 */
data class CookingHomeVO(var duration: Int? = null,
                         var classifyKid: Long? = null,
                         var coverImg: String? = null,
                         var resourceUrl: String? = null,
                         var statisticResult: StatisticResult? = null,
                         var kid: Long? = null,
                         var title: String? = null,
                         var type: Int? = null,
                         var behaviorResult: UserBehaviorResult? = null)
