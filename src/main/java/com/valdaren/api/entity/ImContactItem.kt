/*
 * Mutable record tying a contact's user and admin IDs to its session, account wrapper and pay tag,
 * all nullable.
 */
package com.valdaren.api.entity

data class ImContactItem(
    var adminUserId: String? = null,
    var session: ImSessionStatus? = null,
    var userAccount: ChatUserAccountWrapper? = null,
    var userId: String? = null,
    var payTag: String? = null

)
