/*
 * Holds one followed circle's nullable fields, each defaulting to null.
 */
package com.valdaren.module_group.model

data class MyFollowedCircleEntity(
        var circleKid: Long? = null,

        var circleName: String? = null,

        var imgUrl: String? = null
)
