/*
 * Pairs a product identifier with an amount and shell count, all nullable.
 */
package com.valdaren.api.entity

data class ShellValueVO(
        var amount: Long? = null,

        var productIdentifier: String? = null,
        var shellNum: Int? = null
)
