/*
 * Carries only the ID of the user being followed in a relation request.
 */
package com.valdaren.api.entity

data class UserRelationDTO(
        /**
         *被关注小U号
         */
        var targetUserId: Long? = null
)
