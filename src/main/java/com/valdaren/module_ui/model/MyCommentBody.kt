/*
 * Serializable record of comment fields; parentKid is a nullable Long that defaults to 0, and the
 * other nullable String fields default to empty strings.
 */
package com.valdaren.module_ui.model

import java.io.Serializable

data class MyCommentBody(
    var commentType: String? = "",
    var content: String? = "",
    var parentKid: Long? = 0,
    var targetKid: String? = "",
    var targetType: String? = "",
    var targetUserId: String? = ""
) :
    Serializable {
}
