/*
 * Carries purchase report fields, all nullable with null defaults, so none is required at
 * construction.
 */
package com.valdaren.api.entity

data class TableReportBuyDTO(var amount: Double?= null,
                             var bookInfoId: Long?= null,
                             var payChannel: Int?= null,
                             var commodityId: Long?= null,
                             var commodityType: Int?= null) {
}
