package com.valdaren.module_course.model

/**
 * Describe: 禁言body
 */
data class MuteBody(
    //是否禁言
   var mute:Boolean? = false,
   //是否通知
   var needNotify:String? = "",
   //禁言提示
   var notifyExt:String? = "",
   //用户ID 操作人
   var operator:Long? = 0L,
   //房间ID
   var roomid:Long? = 0L,
   //租户Id
   var tenantId:String? = ""

)
