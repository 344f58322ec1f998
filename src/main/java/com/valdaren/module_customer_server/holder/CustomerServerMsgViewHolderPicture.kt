/*
 * Shows an image message as a thumbnail with the sender's head image and no bubble. A tap opens
 * the full image in a `PhotoX` viewer.
 */
package com.valdaren.module_customer_server.holder

import com.valdaren.module_chat.R
import com.valdaren.module_ui.widget.fresco_helper.photoview.PhotoX

import ydk.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import ydk.ui.recyclerview.holder.BaseViewHolder

/**
 * 图片消息项
 */
class CustomerServerMsgViewHolderPicture(adapter: BaseMultiItemFetchLoadAdapter<*, *>) : CustomerServerMsgViewHolderThumbBase(adapter) {
	private var mHolder: BaseViewHolder? = null
	override fun isShowBubble(): Boolean {
		return false
	}

	/**
	 * Overrides the thumb base, which hides head images, so picture messages show the avatar.
	 */
	override fun isShowHeadImage():Boolean {
		return true
	}

	/**
	 * Keeps the holder passed by the adapter after the base class has bound it.
	 */
	override fun bindHolder(holder: BaseViewHolder) {
		super.bindHolder(holder)
		mHolder = holder
	}

	/**
	 * A null or empty URL ends the tap silently. Otherwise the thumbnail view is passed to the
	 * viewer as its animation source, opened at position 0 of a one-image set.
	 */
	override fun onItemClick() {
		val getImageUrl = message.imageUrl
		if (getImageUrl.isNullOrEmpty())
			return

		PhotoX.with(context)
				.setOriginalUrl(message.imageUrl)
				.setThumbnailView(thumbnail)
				.setCurrentPosition(0)
				.enabledAnimation(true)
				.toggleLongClick(true)
				.start()
	}

	override fun contentResId(): Int {
		return R.layout.nim_message_item_picture
	}
}
