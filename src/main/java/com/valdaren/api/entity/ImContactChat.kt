/*
 * Describes a contact chat target by relation type and id, target user and channel code, all
 * nullable strings.
 */
package com.valdaren.api.entity

data class ImContactChat(
        /**关系类型*/
        var relationType: String? = null,
        /**群id*/
        var relationId: String? = null,
        /**用户id*/
        var targetUserId: String? = null,
        /**用户类型*/
        var targetUserType: String? = null,
        /**通道code*/
        var channelCode: String? = null
)
