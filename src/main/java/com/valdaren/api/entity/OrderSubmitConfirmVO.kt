/*
 * Holds the nullable invoice-type list and total shipping fee, both defaulting to null.
 */
package com.valdaren.api.entity

data class OrderSubmitConfirmVO(var invoiceTypeList: List<Int>? = null, // 发票类型list
                                var expressFee: Long? = null // 总运费
)
