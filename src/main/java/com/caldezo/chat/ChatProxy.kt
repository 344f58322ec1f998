package com.caldezo.chat

import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * The chat screen as its input panel and actions see it.
 */
interface ChatProxy {
    fun sendMessage(msg: IMMessage): Boolean

    fun onInputPanelExpand()

    fun shouldCollapseInputPanel()
}
