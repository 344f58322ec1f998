/*
 * Holds one global, nullable callback through which message item clicks are reported with their
 * IMMessage.
 */
package com.bravavel.module_imui.common

import com.valdaren.im.db.datatable.IMMessage

/**
 * Holder 容器 接口事件处理回调
 */
var holderContainerClickEvent : HolderContainerClickEvent ?= null

interface HolderContainerClickEvent {

    //item点击事件=event 根据实际情况进行定义
    fun onItemClick(message: IMMessage):Boolean
}
