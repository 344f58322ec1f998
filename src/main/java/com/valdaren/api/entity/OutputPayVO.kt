/*
 * Payment output with an untyped ext payload and a Double amount, all nullable.
 */
package com.valdaren.api.entity

data class OutputPayVO(var ext: Any? = null,
                       var payNo: String? = null,
                       var amount: Double? = null,
                       var createDate: String? = null
)
