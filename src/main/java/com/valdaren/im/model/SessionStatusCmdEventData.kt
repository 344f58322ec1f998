/*
 * Holds one session status command event as a mutable record of nullable fields, with
 * AccountAttach objects for the user, relation and admin accounts alongside the plain ids.
 */
package com.valdaren.im.model

import com.valdaren.im.http.AccountAttach

/**
 * All parameters default to null, so it builds with no arguments; generated equals and hashCode
 * read every field, so mutating one changes its hash.
 */
data class SessionStatusCmdEventData(
        var id : Long ?= null,
        var kid : Long ?= null,
        var createDate : String ?= null,
        var lastUpdateDate : String ?= null,
        var lastUpdateUserId : Long ?= null,
        var createUserId : Long ?= null,
        var statusKid : Long ?= null,
        var sessionId : String ?= null,
        var sessionType : String ?= null,
        var actionType : String ?= null,
        var batchNo : Long ?= null,
        var userId : String ?= null,
        var srcAdminUserType : String ?= null,
    var srcAdminUserId : String ?= null,
    var destAdminUserType : String ?= null,
    var destAdminUserId  : String?= null,
    var description : String?= null,
    var tags : String ?= null,
    var ext : String ?= null,
    var userAccount: AccountAttach?= null,
    var srcAdminAccount: AccountAttach?= null,
    var relationAccount: AccountAttach?= null,
    var destAdminAccount: AccountAttach?= null
)
