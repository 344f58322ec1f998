/*
 * Plain holder for one service record; every property is nullable and mutable, so partially known
 * data fits.
 */
package com.valdaren.module_chat.model.none_chat

/**
 * Null defaults allow a no-argument constructor; equality compares all eleven properties.
 */
data class Service(
    var createDate: String?= null,
    var createUserId: Long? = null,
    var dietitianId: Long? = null,
    var kid: Long? = null,
    var lastUpdateDate: String? = null,
    var lastUpdateUserId: Long? = null,
    var servicePeriod: Int? = null,
    var servicePrice: Int? = null,
    var serviceStatus: Int? = null,
    var serviceTimeUnit: Int? = null,
    var serviceType: Int? = null
)
