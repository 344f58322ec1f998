/*
 * Serializable data holder for a comment record that nests further CommentEntity instances in its
 * subs list and carries behaviorResult and statisticResult objects alongside plain text, id and
 * flag fields.
 */
package com.valdaren.module_ui.model

import java.io.Serializable

/**
 * Every property has a default, so a no-argument instance can be built; creator is the only
 * non-nullable property, while subs starts as an empty list but may be set to null.
 */
data class CommentEntity(

        var auditFlag: Int? = 0,
        var behaviorResult: BehaviorResultInfo? = BehaviorResultInfo(),
        var commentType: String? = "",
        var content: String? = "",
        var createDate: String? = "",
        var createUserId: String? = "",
        var createUserType: String? = "",
        var creator: Creator = Creator(),
        var delFlag: Int? = 0,
        var hotValue: Long? = 0,
        var kid: Long? = 0,
        var parent: Any? = null,
        var parentKid: Long? = 0,
        var parentUserId: String? = "",
        var parentUserType: String? = "",
        var rootKid: Long? = 0,
        var statisticResult: StatisticResultInfo? = StatisticResultInfo(),
        var subTotalCount: Long? = 0,
        var subs: ArrayList<CommentEntity>? = ArrayList(),
        var targetKid: String? = "",
        var targetType: String? = "",
        var targetUserId: String? = "",
        var tenantId: String? = ""
) : Serializable
