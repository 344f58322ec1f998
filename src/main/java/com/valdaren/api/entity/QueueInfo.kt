package com.valdaren.api.entity

/**
 * **队列**
 */
data class QueueInfo(
        /** **队列描述** */
        var queueDescribe: String? = null,
        /** **创建人ID** */
        var createUserId: Long? = null,
        /** **更新时间** */
        var lastUpdateDate: String? = null,
        /** **更新人ID** */
        var lastUpdateUserId: Long? = null,
        /** **主键Id** */
        var kid: Long? = null,
        /** **删除标记** */
        var delFlag: Int? = null,
        /** **队列** */
        var queue: String? = null,
        /** **创建时间** */
        var createDate: String? = null)
