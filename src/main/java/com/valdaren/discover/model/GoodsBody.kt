/*
 * Goods query parameters whose defaults request page 1 with 4 items and set every type flag to 1.
 */
package com.valdaren.discover.model

data class GoodsBody(var destType: Int = 1,var kol: Int = 1,var orderByType: Int = 1,var pageNO: Int = 1,var pageSize: Int = 4)
