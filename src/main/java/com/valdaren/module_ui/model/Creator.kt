/*
 * Serializable user profile record; only userNickName is non-nullable, and the nullable fields
 * default to empty strings.
 */
package com.valdaren.module_ui.model

import java.io.Serializable

data class Creator(
    var headImgUrl: String? = "",
    var userId: String? = "",
    var userNickName: String = "",
    var userRole: String? = "",
    var userRoleTitle: String? = ""
) : Serializable
