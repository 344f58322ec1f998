/*
 * Carries nullable pay account, bank and merchant account period id fields.
 */
package com.valdaren.api.entity

data class MechantPayAccountDTO(
    var merchantAccountPeriodId: Long? = null,
    var kid: Long? = null,
    var payAccount: String? = null,
    var payBank: String? = null
)
