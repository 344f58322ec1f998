/*
 * Base for image-style messages, which show a sized thumbnail with a progress overlay and no
 * bubble. `inflateContentView` finds the thumb views and moves the content container to the
 * sender's side of the body row. `bindContentView` then sizes the thumbnail from the image bounds
 * and loads it, masked with a bubble shape for that side. Subclasses supply the layout and tap
 * handling.
 */
package com.valdaren.module_customer_server.holder

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.netease.nim.uikit.common.ui.imageview.MsgThumbImageView
import com.netease.nim.uikit.common.util.media.BitmapDecoder
import com.netease.nim.uikit.common.util.media.ImageUtil
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.valdaren.module_chat.R
import com.valdaren.module_customer_server.model.MessageType

import java.io.File

import ydk.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter

abstract class CustomerServerMsgViewHolderThumbBase(adapter: BaseMultiItemFetchLoadAdapter<*, *>) : CustomerServerMsgViewHolderBase(adapter) {

	protected lateinit var thumbnail: MsgThumbImageView

	protected lateinit var progressCover: View
	protected lateinit var progressLabel: TextView

	override fun isShowBubble(): Boolean {
		return false
	}

	override fun isShowHeadImage(): Boolean {
		return  false
	}

	/**
	 * Runs before binding, so every view used by `loadThumbnailImage` is set by then.
	 */
	override fun inflateContentView() {
		thumbnail = findViewById(R.id.message_item_thumb_thumbnail)
		progressBar = findViewById(R.id.message_item_thumb_progress_bar)
		progressCover = findViewById(R.id.message_item_thumb_progress_cover)
		progressLabel = findViewById(R.id.message_item_thumb_progress_text)

		val bodyLayout = view.findViewById<View>(R.id.message_item_body) as LinearLayout

		// 收到的消息内容放在最前，发出的放在第4位之后
		val index = if (isReceivedMessage()) 0 else 4
		// Holders are reused, so the container is moved only when it is not already at the index
		// for this direction. Received content goes first (index 0); sent content goes at index 4,
		// after the other children.
		if (bodyLayout.getChildAt(index) !== contentContainer) {
			bodyLayout.removeView(contentContainer)
			bodyLayout.addView(contentContainer, index)
		}

		if (isReceivedMessage()) {
			setGravity(bodyLayout, Gravity.LEFT)
		} else {
			setGravity(bodyLayout, Gravity.RIGHT)
		}
	}

	/**
	 * A missing URL becomes an empty string, so `loadThumbnailImage` always takes its path branch
	 * here.
	 */
	override fun bindContentView() {
		val path = message.imageUrl
		loadThumbnailImage(path ?:"", false, "")
	}

	// 显示缩略图
	private fun loadThumbnailImage(thumbPath: String?, isOriginal: Boolean, ext: String) {
		// Sizes the view before loading, so the thumbnail is drawn into its final bounds.
		setImageSize(thumbPath)
		if (thumbPath != null) {
			thumbnail.loadAsPath(thumbPath, getImageMaxEdge(), getImageMaxEdge(), maskBg(), ext)
		} else {
			thumbnail.loadAsResource(R.drawable.nim_image_default, maskBg())
		}
	}

	private fun setImageSize(thumbPath: String?) {
		var size: IntArray? = null
		if (thumbPath != null) {
			size = BitmapDecoder.decodeBound(File(thumbPath))
		}
		// For type 3, the stored temporary width and height are used when the file yields no
		// bounds.
		if (size == null && message.messageType == MessageType.IMAGE.type) {
			// These stored dimensions apply only when reading the bounds gave nothing and the
			// message is an image.
			size = intArrayOf(message.tempImgWidth, message.tempImgHeight)
		}
		if (size != null) {
			// The size is scaled to fit the screen-based edges. On a 1080 px wide screen the
			// maximum edge is 556 px (0.515625 × 1080 = 556.875, truncated) and the minimum edge
			// is 256 px (0.2375 × 1080 = 256.5).
			val displaySize = ImageUtil.getThumbnailDisplaySize(size[0], size[1],
					getImageMaxEdge(), getImageMinEdge())
			val width = displaySize.width
			val height = displaySize.height
			setLayoutParams(width, height, thumbnail)
		}
	}

	/**
	 * The mask gives the thumbnail a bubble outline that points left for received messages and
	 * right for sent ones.
	 */
	private fun maskBg(): Int {
		return if (isReceivedMessage()) R.drawable.talk_bubble_green_left else R.drawable.talk_bubble_green_right
	}

	private fun getImageMaxEdge(): Int {
		return (0.515625 * ScreenUtil.screenWidth).toInt()
	}

	private fun getImageMinEdge(): Int {
		return (0.2375 * ScreenUtil.screenWidth).toInt()
	}
}
