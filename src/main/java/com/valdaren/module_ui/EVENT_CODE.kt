/*
 * Integer constants for login outcomes, with distinct values from 1001 to 1004.
 */
package com.valdaren.module_ui

object EVENT_CODE{
    const val CODE_LOGIN_SUCCESS = 1001           //普通登录
    const val CODE_LOGIN_KICKOUT = 1002             //强制退出
    const val CODE_LOGIN_OUT = 1003                 //退出登录
    const val CODE_LOGIN_STICKY_SUCCESS = 1004              //sticky登录
}
