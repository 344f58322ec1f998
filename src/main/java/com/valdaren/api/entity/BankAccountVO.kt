/*
 * Carries a bank account's bank, holder name and number, each nullable and null by default.
 */
package com.valdaren.api.entity

data class BankAccountVO(
    var bank: String? = null,
    var accountName: String? = null,
    var accountNumber: String? = null,
)
