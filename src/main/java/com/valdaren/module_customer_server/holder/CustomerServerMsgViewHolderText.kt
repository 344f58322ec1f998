/*
 * Renders a plain text message inside a bubble with a head image. On each bind it sets the colours
 * for the message's direction and the padding, then fills the body with emoji-aware text and
 * enables link clicks and long-press handling.
 */
package com.valdaren.module_customer_server.holder

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.widget.TextView

import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.business.session.emoji.MoonUtil
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.valdaren.module_chat.R

import ydk.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter

/**
 * 文本消息
 */
class CustomerServerMsgViewHolderText(adapter: BaseMultiItemFetchLoadAdapter<*, *>) : CustomerServerMsgViewHolderBase(adapter) {
	/**
	 * Set by `inflateContentView`, which must run before `bindContentView`.
	 */
	protected lateinit var bodyTextView: TextView

	override fun bindContentView() {
		val isReceived = isReceivedMessage()

		// Received messages get black text and sent ones white, matching the bubble backgrounds
		// for each side.
		if (isReceived) {
			bodyTextView.setTextColor(Color.BLACK)
		} else {
			bodyTextView.setTextColor(Color.WHITE)
		}

		// 10 dp left and right and 6 dp top and bottom, converted to pixels for the current
		// screen.
		bodyTextView.setPadding(ScreenUtil.dip2px(10f), ScreenUtil.dip2px(6f), ScreenUtil.dip2px(10f), ScreenUtil.dip2px(6f))

		val context = NimUIKit.getContext()
		// Turns emoji codes in the text into inline images before setting it on the view.
		MoonUtil.identifyFaceExpression(context, bodyTextView, displayText, 0)
		// Without this movement method, links in the text would not respond to taps.
		bodyTextView.movementMethod = LinkMovementMethod.getInstance()
		bodyTextView.setOnLongClickListener(longClickListener)
	}

	override fun inflateContentView() {
		bodyTextView = findViewById(R.id.nim_message_item_text_body)
	}

	override fun contentResId(): Int {
		return R.layout.nim_message_item_text
	}

	override fun isShowBubble(): Boolean {
		return true
	}

	override fun isShowHeadImage(): Boolean {
		return true
	}

	/**
	 * A null message text becomes an empty string, so the body is cleared instead of failing.
	 */
	protected val displayText: String
		get() {
			return message.messageText?:""
		}
}
