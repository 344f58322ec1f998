/*
 * Serializable report details holding reportKid, share parameters, share role type and a from
 * string, all nullable.
 */
package com.caldezo.chat.model

import java.io.Serializable

data class ReviceReport (

        var reportKid: Long? = null,
        var shareParams: ShareParams? = null,
        var shareRoleType: Int? = null,
        var from: String? = null
): Serializable
