/*
 * Wraps a single nullable Int refund type for a refund entry.
 */
package com.valdaren.api.entity

data class RefundEntryVO(

        /**
         * 退款类型
         */

        var refundType: Int? = null

)
