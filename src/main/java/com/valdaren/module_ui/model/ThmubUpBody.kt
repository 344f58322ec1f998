/*
 * Carries one action on a target and its user, plus a sync flag, as a Serializable body.
 */
package com.valdaren.module_ui.model

import java.io.Serializable

data class ThmubUpBody(
    var actionType: String? = "",
    var sync: Boolean? = false,
    var targetKid: String? = "",
    var targetType: String? = "",
    var targetUserId: String? = ""
) : Serializable
