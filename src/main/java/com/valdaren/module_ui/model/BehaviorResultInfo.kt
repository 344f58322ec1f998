/*
 * Serializable holder of two integer flags, both defaulting to zero.
 */
package com.valdaren.module_ui.model

import java.io.Serializable

data class BehaviorResultInfo(

        var likeFlag: Int = 0,
        var favoriteFlag: Int = 0

) : Serializable
