/*
 * Carries the eleven fields of HealthNeedOrderDTO plus managerId, evaluateIds and userId, each a
 * nullable var defaulting to null, so it can be created empty and filled field by field.
 */
package com.valdaren.api.entity

data class HealthNeedOrderAdminDTO(
    var importKid:String? = null,
    var thirdServerId:Long? = null,
    var importType:Int? = null,
    var importCode:Long? = null,
    var kid:Long? = null,
    var transferDesc:String? = null,
    var managerId:Long? = null,
    var evaluateIds:List<Long>? = null,
    var userId:Long? = null,
    var orderDesc:String? = null,  //订单备注
    var resourceList:List<HealthNeedOrderDetail>? = null
)
