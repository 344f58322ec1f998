/*
 * Shows an image message bubble and, on tap, opens a full-screen gallery of the session's image
 * messages. onItemClick resolves a URL it can show, collects the image messages loaded in the
 * adapter, starts the PhotoX browser at the tapped one, and registers a listener that pages in
 * older images from the message service. The previewAnchor field is shared between the tap handler
 * and that paging callback. Each tap resets it to the first loaded image, and each non-empty page
 * moves it to the last message returned.
 */
package com.netease.nim.uikit.business.session.viewholder

import com.caldezo.chat.common.debugLog
import com.caldezo.chat.viewholder.transformMessageIntoPhotoInfo
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.valdaren.module_chat.R
import com.valdaren.module_chat.model.none_chat.CounsellingHistoryModel
import com.valdaren.module_ui.widget.fresco_helper.photoview.OnPictureBrowseLoadListener
import com.valdaren.module_ui.widget.fresco_helper.photoview.OnPictureBrowseLoadResultListener
import com.valdaren.module_ui.widget.fresco_helper.photoview.PhotoX
import com.valdaren.module_ui.widget.fresco_helper.photoview.entity.PhotoInfo
import ydk.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import ydk.ui.recyclerview.holder.BaseViewHolder

class MsgViewHolderPicture(adapter: BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder>) : MsgViewHolderThumbBase(adapter) {

    override fun getContentResId(): Int {
        return R.layout.nim_message_item_picture
    }

    override fun onItemClick() {
        val msgAdapter = msgAdapter
        val image = message.attachment as ImageAttachment
        // Counselling history records take their URL from the remote extension's "resourceUrl".
        // Other messages use the local file path when it is non-empty and fall back to the remote
        // URL. An image with neither is not opened.
        val url = when (message) {
            is CounsellingHistoryModel -> (message.remoteExtension?.get("resourceUrl") as String?).orEmpty()
            else -> {
                image.path?.takeIf(String::isNotEmpty) ?: image.url.orEmpty()
            }
        }

        if (!url.isNullOrEmpty()) {
            // Only image messages from the adapter's loaded data go into the gallery, kept in
            // adapter order.
            val imgMessages = msgAdapter.data.filter { (it as IMMessage).msgType === MsgTypeEnum.image }.map { it as IMMessage }

            previewAnchor = imgMessages.first()

            // Matched by uuid rather than by reference. Yields -1 when the tapped message is not
            // in the list.
            val diffIndex = imgMessages.indexOfFirst {
                it.uuid == message.uuid
            }

            val pictures = ArrayList<PhotoInfo>().apply { addAll(imgMessages.map { transformMessageIntoPhotoInfo(it) }) }

            PhotoX.with(context)
                    .setPhotoList(pictures)
                    .setCurrentPosition(diffIndex)
                    .enabledAnimation(false)
                    .toggleLongClick(true)
                    .setOnPictureBrowseLoadListener(object : OnPictureBrowseLoadListener {
                        // loads up to 15 older image messages before the current anchor
                        override fun onWillLoadLastMorePhoto(listener: OnPictureBrowseLoadResultListener?) {
                            debugLog("image_preview", "onWillLoadLastMorePhoto")
                            NIMClient.getService(MsgService::class.java)
                                    .queryMessageListByType(MsgTypeEnum.image, previewAnchor, 15)
                                    .setCallback(object : RequestCallback<List<IMMessage>> {
                                override fun onSuccess(list: List<IMMessage>?) {
                                    // A null or empty page calls no listener method, so the
                                    // browser gets no result for that request.
                                    if (!list.isNullOrEmpty()) {
                                        // Moving the anchor to the last returned message makes the
                                        // next request start where this page ended.
                                        previewAnchor = list.last()

                                        val morePictures = list.map { transformMessageIntoPhotoInfo(it) }
                                        // The page is reversed before it is passed on, so [A, B,
                                        // C] arrives as [C, B, A]. The flag is true only for a
                                        // full page of 15; 14 passes false.
                                        listener?.onLastResult(morePictures.reversed(), morePictures.size >= 15)
                                    }
                                }

                                // Failures and exceptions are only logged, and the listener is not
                                // told, just as with an empty page.
                                override fun onFailed(code: Int) {
                                    debugLog("image_preview", "onFailed: $code")
                                }

                                override fun onException(exception: Throwable?) {
                                    debugLog("image_preview", "onException: $exception")
                                }
                            })
                        }

                        override fun onWillLoadNextMorePhoto(listener: OnPictureBrowseLoadResultListener?) {

                        }

                    })
                    .start()
        }
    }

    /**
     * Stays null until the first tap. The paging query uses it as its anchor.
     */
    private var previewAnchor: IMMessage? = null

    /**
     * Uses the source path itself as the thumbnail and maps null to an empty string.
     */
    override fun thumbFromSourceFile(path: String?): String = path.orEmpty()
}
