/*
 * Groups a pay number, receipt and transaction ID as nullable strings that default to null.
 */
package com.valdaren.api.entity

data class IospayNotifyVO(

    var payNo: String? = null,
    var receipt: String? = null,
    var transactionId: String? = null)
