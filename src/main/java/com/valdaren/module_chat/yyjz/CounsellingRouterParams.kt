/*
 * Holds the arguments used to open a chat, and every field is nullable with a null default.
 */
package com.valdaren.module_chat.yyjz

import com.caldezo.chat.model.ShareReportModel

data class CounsellingRouterParams(var chatType: Int? = null,
                                   var contactId: Double? = null,
                                   var reviceReport: ShareReportModel? = null,
                                   var sessionId: Double? = null)
