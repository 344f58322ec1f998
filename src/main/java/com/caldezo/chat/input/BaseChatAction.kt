package com.caldezo.chat.input

import android.app.Activity
import android.content.Intent
import com.caldezo.chat.ChatContainer
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * One button of the "+" panel. The panel sets index and container before the first click.
 */
abstract class BaseChatAction(val iconResId: Int, val titleId: Int) {
    var index: Int = 0

    lateinit var container: ChatContainer

    val activity: Activity
        get() = container.activity

    val account: String
        get() = container.account

    abstract fun onClick()

    /**
     * requestCode is the action's own code, as given to makeRequestCode.
     */
    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    /**
     * Bits 8..15 hold the action's position plus one and the low 8 bits its own code, as
     * ChatInputPanel.onActivityResult decodes them.
     */
    protected fun makeRequestCode(requestCode: Int): Int = ((index + 1) shl 8) + (requestCode and 0xff)

    protected fun sendMessage(message: IMMessage) {
        container.proxy.sendMessage(message)
    }
}
