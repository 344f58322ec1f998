/*
 * Holds only the like and favorite flags, both defaulting to zero.
 */
package com.valdaren.discover.model

data class BehaviorResultInfo(
        var likeFlag: Int = 0,
        var favoriteFlag: Int = 0
)
