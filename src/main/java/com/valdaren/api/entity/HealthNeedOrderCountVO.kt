/*
 * Holds three order counts as nullable Ints, each null until it is set.
 */
package com.valdaren.api.entity

data class HealthNeedOrderCountVO(
    var closeCount:Int? = null,  //关闭订单数量
    var pendingCount:Int? = null,  //待处理数量
    var counsellingCount:Int? = null  //辅导中数量
)
