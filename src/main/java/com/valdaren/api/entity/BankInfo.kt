/*
 * Holds a single bank name, which stays null unless set.
 */
package com.valdaren.api.entity

data class BankInfo(
    var bankName: String? = null
)
