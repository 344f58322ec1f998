/*
 * Holds one comment as a mutable record whose fields all default to null, so it can be created
 * empty and filled in field by field. Replies nest through subs, which holds instances of this
 * same type, so one instance can carry a whole reply tree.
 */
package com.valdaren.api.entity

import java.io.Serializable

/**
 * Being a data class, equals and hashCode cover every constructor field, including the nested subs
 * list, so comparing two instances also compares all their nested replies.
 */
data class CommentContentDTO(
        var parent: CommentUserDTO? = null,
        var createUserId: String? = null,
        var subs: List<CommentContentDTO>? = null,
        var rootKid: Long? = null,
        var kid: Long? = null,
        var delFlag: Int? = null,
        var hotValue: Long? = null,
        var content: String? = null,
        var auditFlag: Int? = null,
        var statisticResult: StatisticResult? = null,
        var targetKid: String? = null,
        var commentType: String? = null,
        var subTotalCount: Long? = null,
        var createUserType: String? = null,
        var parentKid: Long? = null,
        var createDate: String? = null,
        var creator: CommentUserDTO? = null,
        var parentUserType: String? = null,
        var relationalWithMerchant: CommentUserDTO? = null,
        var parentUserId: String? = null,
        var targetType: String? = null,
        var targetUserId: String? = null,
        var tenantId: String? = null,
        var relationKid: String? = null,
        var behaviorResult: UserBehaviorResult? = null
) : Serializable
