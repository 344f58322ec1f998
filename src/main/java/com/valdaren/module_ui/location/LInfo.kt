package com.valdaren.module_ui.location

/*************************************************************************
 * @description:收货地址 （省名称，省id， 市名称，市id）
 **************************************************************************
 */
data class LInfo(var provinceName: String? = null, var provinceCode: Long? = null, var cityName: String? = null, var cityCode: Long? = null)
