/*
 * Its one method is called whenever the message list starts dragging or settling.
 */
package com.valdaren.module_customer_server

/**
 * 消息列表面板的回调接口
 */
interface PanelProxy {
    fun shouldCollapseInputPanel()
}
