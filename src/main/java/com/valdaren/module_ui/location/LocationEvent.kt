/*
 * Carries address results from the React bridge to LocationActivity over EventBus; type picks
 * close (1) or chosen data (2), with ids and names in matching order.
 */
package com.valdaren.module_ui.location

/*************************************************************************
 * @description: 地址1-取消，2-发送地址信息
 **************************************************************************
 */
const val EVENT_CLOSE = 1
const val EVENT_LOCATION_DATA = 2

data class LocationEvent(var type: Int, var message: String? = null,
                         var ids: List<Long>? = null, var names: List<String>? = null)
