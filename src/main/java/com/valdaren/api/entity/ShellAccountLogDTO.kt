/*
 * Carries six optional values, each null by default, with data-class equality and copying.
 */
package com.valdaren.api.entity

data class ShellAccountLogDTO(
        var actionType: Int? = null,
        var amount: Double? = null,
        var bizDesc: String? = null,
        var bizType: Int? = null,
        var bizTitle: String? = null,
        var transactionTime: String? = null

)
