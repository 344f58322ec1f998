/*
 * Lists three user modes: housekeeper, dietitian and normal.
 */
package com.valdaren.module_chat.yyjz

enum class UserMode{
    /*
    *管家模式
    */
    HOUSEKEEPER,
    /*
    *营养师模式
    */
    DIETITIAN,

    /*
    *普通模式
    */
    NORMAL
}
