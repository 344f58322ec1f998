/*
 * Renders image and video chat messages as a sized thumbnail and opens the matching viewer when
 * tapped. bindContentView picks the thumbnail source (local path, remote url or video cover). It
 * scales the attachment's width and height with ImageUtils, within imageMinEdge and imageMaxEdge,
 * and loads the result with a bubble-shaped mask. On tap, onItemClick either starts a video player
 * through an intent or opens PhotoX over every image message in the adapter, using imageUrl from
 * the last bind as a guard. previewAnchor is shared between the click and the load-more callback,
 * so each history query continues from the first message of the previous batch.
 */
package com.caldezo.chat.viewholder

import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.caldezo.chat.R
import com.caldezo.chat.attachment.ChatVideoAttachment
import com.caldezo.chat.common.ChatCache
import com.caldezo.chat.common.Dimensions
import com.caldezo.chat.common.ImageUtils
import com.caldezo.chat.common.debugLog
import com.caldezo.chat.common.isFileExists
import com.caldezo.chat.model.ChatMessageModel
import com.caldezo.chat.widget.ChatMsgDraweeView
import com.netease.nimlib.sdk.msg.attachment.FileAttachment
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.valdaren.module_ui.widget.fresco_helper.photoview.OnPictureBrowseLoadListener
import com.valdaren.module_ui.widget.fresco_helper.photoview.OnPictureBrowseLoadResultListener
import com.valdaren.module_ui.widget.fresco_helper.photoview.PhotoX
import com.valdaren.module_ui.widget.fresco_helper.photoview.entity.PhotoInfo
import ydk.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import ydk.ui.recyclerview.holder.BaseViewHolder

/**
 * 图片
 */
class ChatMsgViewHolderPicture(adapter: BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder>) :
    ChatMsgViewHolderBase(adapter) {

    private lateinit var thumbnail: ChatMsgDraweeView
    private lateinit var video: ImageView

    /**
     * Both limits are fractions of the screen width, computed once per holder; on a 1080 px wide
     * screen the max is 556 and the min is 256.
     */
    private val imageMaxEdge: Int = (0.515625 * Dimensions.getScreenWidth()).toInt()
    private val imageMinEdge: Int = (0.2375 * Dimensions.getScreenWidth()).toInt()

    //图片地址
    private var imageUrl: String = ""
    //预览时的锚点
    var previewAnchor: ChatMessageModel? = null
        /**
         * Set from outside this holder is not possible; it is reset on each image click and then
         * moved by each history page.
         */
        private set

    override fun getContentResId(): Int {
        return R.layout.chat_message_item_picture
    }

    override fun inflateContentView() {
        thumbnail = findViewById(R.id.chat_message_item_thumb_thumbnail) as ChatMsgDraweeView
        video = findViewById(R.id.chat_message_item_thumb_video) as ImageView
    }

    override fun bindContentView() {
        // The nullable cast lets the path and url checks below fall through to an empty imageUrl
        // when there is no attachment.
        val attachment = message.attachment as FileAttachment?
        var isFileExists = false
        if (message.msgType == MsgTypeEnum.image) {
            // A local path wins over the remote url and is treated as an on-disk file without a
            // check. With neither set, imageUrl is cleared.
            if (!attachment?.path.isNullOrEmpty()) {
                imageUrl = attachment?.path ?: ""
                isFileExists = true
            } else if (!attachment?.url.isNullOrEmpty()) {
                imageUrl = attachment?.url ?: ""
            } else {
                imageUrl = ""
            }
            video.visibility = View.GONE

        } else if (message.msgType == MsgTypeEnum.video) {
            // The cover path is checked on disk so the loader knows whether to read a file or
            // fetch a url.
            val videoAttachment = message.attachment as ChatVideoAttachment
            val thumImage = videoAttachment.thumImage
            isFileExists = isFileExists(thumImage)
            imageUrl = thumImage
            video.visibility = View.VISIBLE
        }

        // size stays null for any other message type, and then loadImage is skipped.
        var size: IntArray? = null

        if (message.msgType == MsgTypeEnum.image) {
            val imageAttachment = (message.attachment as? ImageAttachment)!!
            size = intArrayOf(imageAttachment.width, imageAttachment.height)

        } else if (message.msgType == MsgTypeEnum.video) {
            val videoAttachment = (message.attachment as? ChatVideoAttachment)!!
            size = intArrayOf(videoAttachment.width, videoAttachment.height)
        }

        if (size != null) {
            // Raw attachment dimensions go in with the two edge limits, and the returned width and
            // height are the load size.
            val bounds = ImageUtils.getThumbnailDisplaySize(
                size[0],
                size[1],
                imageMaxEdge,
                imageMinEdge
            )
            // 设置图片参数
            thumbnail.loadImage(imageUrl, isFileExists, bounds.width, bounds.height, maskBg())
        }
    }


    // 点击处理
    override fun onItemClick() {
        // 视频类型
        if (message.msgType == MsgTypeEnum.video) {
            playVideo()

        } else if (message.msgType == MsgTypeEnum.image) {

            // An empty imageUrl from the last bind means the image had neither path nor url, so no
            // viewer opens.
            if (imageUrl.isEmpty()) {
                return
            }

            // Only image messages from the adapter's current data are kept, so indices here line
            // up with photoList.
            val messageList = chatMsgAdapter.data.filter {
                it.msgType == MsgTypeEnum.image
            }

            // The first image in the list becomes the anchor for fetching earlier images when the
            // viewer reaches the start.
            previewAnchor = messageList.first() as? ChatMessageModel

            val photoList = arrayListOf<PhotoInfo>()

            photoList.addAll(messageList.map { transformMessageIntoPhotoInfo(it) })

            // Matched by uuid; if the message is not found the position is -1.
            val startPosition = messageList.indexOfFirst {
                it.uuid == message.uuid
            }

            // 图片查看器预览
            PhotoX.with(context)
                .setPhotoList(photoList)
                .setCurrentPosition(startPosition)
                .enabledAnimation(false)
                .toggleLongClick(true)
                .setOnPictureBrowseLoadListener(object : OnPictureBrowseLoadListener {

                    // Left empty, so the viewer gets nothing past the end of the list.
                    override fun onWillLoadNextMorePhoto(listener: OnPictureBrowseLoadResultListener?) {
                        // 上拉加载
                    }

                    override fun onWillLoadLastMorePhoto(listener: OnPictureBrowseLoadResultListener?) {
                        // 下拉加载
                        debugLog("image_preview", "onWillLoadLastMorePhoto")
                        // Asks for up to 15 local image messages relative to previewAnchor. On
                        // success the anchor moves to the first returned message, and the mapped
                        // photos go to the viewer, with "more available" reported when a full page
                        // of 15 came back. An empty result changes nothing and does not call the
                        // listener.
                        ChatCache.messageService?.queryHistoryMessageFromLocalByMessageType(
                            ChatCache.kid,
                            ChatCache.type,
                            previewAnchor,
                            1,
                            15,
                            true,
                            ArrayList<MsgTypeEnum>().apply {
                                add(MsgTypeEnum.image)
                            },
                            {
                                if (it.isNotEmpty()) {
                                    previewAnchor = it.first()
                                    val photos = it.map { transformMessageIntoPhotoInfo(it as IMMessage) }
                                    debugLog("image_preview", "size:photos:${photos.size}  thread；${Thread.currentThread().name}")
                                    listener?.onLastResult(photos, photos.size >= 15)
                                }
                            },
                            {
                                // Failures are only logged and the listener is not called.
                                debugLog("image_preview", "error:$it")
                            }
                        )
                    }
                })
                .start()
        }
    }

    // 播放视频
    private fun playVideo() {

        val videoAttachment = message.attachment as ChatVideoAttachment
        val videoPath = videoAttachment.path ?: ""

        // The player is found by intent action alone, so any activity registered for this action
        // receives it.
        val intent = Intent("nutrition.page.videoplayer.detail")

        if (isFileExists(videoPath)) {
            intent.putExtra("url", "file://$videoPath")
        } else {
            intent.putExtra("url", videoAttachment.url)
        }
        // With a null context nothing is started.
        context?.startActivity(intent)
    }

    // 图片背景
    private fun maskBg(): Int {
        // Received messages mask the thumbnail with the white left bubble, sent ones with the
        // green right bubble.
        return if (isReceivedMessage()) {
            R.drawable.chat_bubble_white_left
        } else {
            R.drawable.chat_bubble_green_right
        }
    }

    /**
     * Both sides return 0 as the background, leaving the bubble shape to the mask passed in
     * bindContentView.
     */
    override fun leftBackground(): Int {
        return 0
    }

    override fun rightBackground(): Int {
        return 0
    }
}
