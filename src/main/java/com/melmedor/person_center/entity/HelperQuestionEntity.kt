/*
 * Holds one help question record: its title, content, type ID, delete and disabled flags, and
 * creation and update dates and user IDs.
 */
package com.melmedor.person_center.entity

data class HelperQuestionEntity(
    var createDate: String?,
    var createUserId: Long?,
    var delFlag: Int?,
    var disabledFlag: Int?,
    var helpContent: String?, //内容
    var helpTitle: String?,
    var kid: Long?, //帮助信息ID
    var lastUpdateDate: String?,
    var lastUpdateUserId: Long?,
    var typeId: Long?
)
