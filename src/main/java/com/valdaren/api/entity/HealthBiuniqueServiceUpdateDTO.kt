/*
 * Holds the service start and end times to send in an update, both as optional strings that begin
 * as null.
 */
package com.valdaren.api.entity

data class HealthBiuniqueServiceUpdateDTO(
        /**
         * 服务结束时间
         */
        var serviceEndTime: String? = null,
        /**
         * 服务开始时间
         */
        var serviceStartTime: String? = null
)
