/*
 * Pairs an optional plan detail with an optional payload of type T.
 */
package com.valdaren.api.entity

data class HealthServicePlanDetailVO<T>(
        var detailData: T? = null,
        var servicePlanDetail: HealthServicePlanDetail? = null
)
