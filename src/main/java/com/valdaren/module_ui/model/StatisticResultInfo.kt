/*
 * Holds the engagement counters for one target, identified by targetKid and targetType, along with
 * a custom mapper, as a Serializable value.
 */
package com.valdaren.module_ui.model

import java.io.Serializable

/**
 * Fields are nullable but default to zero, empty or a new CustomMapperInfo.
 */
data class StatisticResultInfo(
    var commentCount: Long? = 0L,
    var customMapper: CustomMapperInfo? = CustomMapperInfo(),
    var favoriteCount: Long? = 0L,
    var finishCount: Long? = 0L,
    var followCount: Long? = 0L,
    var joinCount: Long? = 0L,
    var likeCount: Long? = 0L,
    var shareCount: Long? = 0L,
    var targetKid: String? = "",
    var targetType: String? = "",
    var viewCount: Long? = 0L
) : Serializable
