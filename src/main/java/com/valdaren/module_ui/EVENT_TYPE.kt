/*
 * String tags that identify login-change and sticky-login event types.
 */
package com.valdaren.module_ui

object EVENT_TYPE {
    //登录状态改变
    const val TYPE_LOGIN_CHAGE = "com.melmedor.login.change"
    const val TYPE_LOGIN_STICKY = "com.melmedor.login.sticky"
}
