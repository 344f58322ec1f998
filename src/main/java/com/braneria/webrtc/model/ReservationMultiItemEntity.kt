/*
 * Pairs a Reservation with the row type that a multi-type list adapter reads through getItemType.
 */
package com.braneria.webrtc.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 嘉宾列表的一行：itemType 为页面状态（0 空闲，1、2 通话中），data 为预约
 */
class ReservationMultiItemEntity(private val type: Int, val data: Reservation) : MultiItemEntity {
    override fun getItemType(): Int = type
}
