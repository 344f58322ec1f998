/*
 * Holds chosen and automatic addresses as mutable process-wide state; LocationActivity sets
 * userChooseLocation when a pick completes.
 */
package com.valdaren.module_ui.location

/*************************************************************************
 * @description: 获取收货地址
 **************************************************************************
 */

object LocationInfo {

    var userChooseLocation: LInfo? = null //用户选择的地址

    //自动定位的地址
    var autoLocation: LInfo? = null
}
