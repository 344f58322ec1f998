/*
 * Describes one user action on a target object, with an optional synchronous flag.
 */
package com.valdaren.api.entity

/**
 * Every field defaults to null.
 */
data class UserBehaviorInput  (

    // 动作类型
    var actionType   : String?  = null  ,
    // 对象ID
    var targetKid    : String?  = null  ,
    // 目标对象类型
    var targetType   : String?  = null  ,
    // 目标对象用户id
    var targetUserId : String?  = null  ,
    // 关联kid
    var relationKid  : String?  = null  ,
    // 是否同步处理
    var sync         : Boolean? = null


)
