/*
 * Carries integer behavior flags for one target identified by targetKid.
 */
package com.valdaren.discover.model

/**
 * Every field has a default, so a no-argument instance can be built.
 */
data class BehaviorResult(
        var commentFlag: Int = 0,
        var customMapper: CustomMapper = CustomMapper(),
        var favoriteFlag: Int = 0,
        var finishFlag: Int = 0,
        var followFlag: Int = 0,
        var joinFlag: Int = 0,
        var likeFlag: Int = 0,
        var shareFlag: Int = 0,
        var targetKid: String = "",
        var viewFlag: Int = 0
)
