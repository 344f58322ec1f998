/*
 * Holds eight nullable vars that default to null; being a data class, its equals() and copy()
 * cover all eight fields.
 */
package com.valdaren.api.entity

data class HealthNeedOrderDTO(
    var importKid:String? = null,
    var thirdServerId:Long? = null,
    var importType:Int? = null,
    var importCode:Long? = null,
    var kid:Long? = null,
    var transferDesc:String? = null,
    var orderDesc:String? = null,  //订单备注
    var resourceList:List<HealthNeedOrderDetail>? = null
)
