/*
 * Pairs a payment number with its password; both default null.
 */
package com.valdaren.api.entity

data class PayVO(var payNo: String? = null, var payPassword: String? = null)
