/*
 * Shows an image or video message as a sized thumbnail and handles taps on it. bindContentView
 * picks a source, preferring a local file over a remote url, and stores it in imageUrl. It sizes
 * the thumbnail from the attachment's width and height and loads it with a bubble mask that
 * depends on direction. onItemClick relies on the stored imageUrl, so it depends on a prior bind.
 * A tap on a video opens VideoPlayerActivity. A tap on an image opens a PhotoX browser over every
 * image message in the adapter, each converted by transformMessageIntoPhotoInfo.
 */
package com.bravavel.module_imui.viewholder

import android.content.Intent
import android.view.View
import android.widget.ImageView

import com.blankj.utilcode.util.FileUtils
import com.bravavel.module_imui.R
import com.bravavel.module_imui.common.SCREEN_WIDTH
import com.bravavel.module_imui.common.debugLogI
import com.bravavel.module_imui.common.getThumbnail
import com.bravavel.module_imui.message.activity.VideoPlayerActivity
import com.bravavel.module_imui.message.utils.ImageUtils
import com.bravavel.module_imui.widgets.ChatMsgDraweeView
import com.valdaren.im.constant.MsgTypeEnum
import com.valdaren.im.db.datatable.IMMessage
import com.valdaren.im.model.FileAttachment
import com.valdaren.im.model.ImageAttachment
import com.valdaren.im.model.VideoAttachment
import com.valdaren.module_ui.widget.fresco_helper.photoview.OnPictureBrowseLoadListener
import com.valdaren.module_ui.widget.fresco_helper.photoview.OnPictureBrowseLoadResultListener
import com.valdaren.module_ui.widget.fresco_helper.photoview.PhotoX
import com.valdaren.module_ui.widget.fresco_helper.photoview.entity.PhotoInfo

import ydk.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import ydk.ui.recyclerview.holder.BaseViewHolder

class ChatMsgViewHolderPicture(adapter: BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder>) : ChatMsgViewHolderBase(adapter) {

    private var imageUrl: String = ""
    /**
     * Thumbnail edge limits as fractions of the screen width. On a 1080px-wide screen they
     * truncate to 556px and 256px.
     */
    private val imageMaxEdge: Int = (0.515625 * SCREEN_WIDTH()).toInt()
    private val imageMinEdge: Int = (0.237500 * SCREEN_WIDTH()).toInt()
    private lateinit var thumbnail:ChatMsgDraweeView
    private lateinit var video: ImageView

    override fun getContentResId(): Int {
        return R.layout.chat_message_item_picture_imui
    }

    override fun inflateContentView() {
        thumbnail = findViewById(R.id.chat_message_item_thumb_thumbnail)
        video = findViewById(R.id.chat_message_item_thumb_video)
    }

    override fun bindContentView() {
        // Tells loadImage whether imageUrl is a local path rather than a remote url.
        var loadFileExist = false
        val attachment = message.attachment as FileAttachment?
        if (message.msgTypeEnum == MsgTypeEnum.image) {
            // A local file is preferred over the remote url. If neither is set, imageUrl is empty.
            imageUrl = ""
            if (!attachment?.path.isNullOrEmpty() && FileUtils.isFileExists(attachment?.path)) {
                // path不为空时，判断文件是否存在
                imageUrl = attachment!!.path
                loadFileExist = true
            } else if (!attachment?.url.isNullOrEmpty()){

                imageUrl = attachment!!.url
            }
            video.visibility = View.GONE
        } else if (message.msgTypeEnum == MsgTypeEnum.video) {
            val vAttachment = message.attachment as VideoAttachment

            val thumPath = vAttachment.thumPath
            val thumUrl = vAttachment.thumImage
            // Video thumbnail order: the local thumPath if that file exists, then thumImage, then
            // a url derived from the video url and its dimensions, and otherwise an empty string.
            if (FileUtils.isFileExists(thumPath)) {
                imageUrl = thumPath
                loadFileExist = true
            } else if(!thumUrl.isNullOrEmpty()){
                imageUrl = thumUrl
            }else{
                imageUrl = vAttachment.url?.let { it.getThumbnail(vAttachment.width, vAttachment.height) } ?: ""
            }
            video.visibility = View.VISIBLE
        }
        // Only image and video messages get a size. For any other type nothing is loaded, and the
        // view keeps whatever image it had. The !! throws if the attachment is not the expected
        // subtype.
        val loadSize: IntArray? = when {
            message.msgTypeEnum == MsgTypeEnum.image -> {
                val imageAttachment = message.attachment as? ImageAttachment
                intArrayOf(imageAttachment!!.width, imageAttachment.height)
            }
            message.msgTypeEnum == MsgTypeEnum.video -> {
                val vAttachment = message.attachment as? VideoAttachment
                intArrayOf(vAttachment!!.width, vAttachment.height)
            }
            else -> null
        }
        if (loadSize != null) {
            // getThumbnailDisplaySize fits the attachment's width and height between the minimum
            // and maximum edges computed above.
            val displaySize = ImageUtils.getThumbnailDisplaySize(loadSize[0].toFloat(), loadSize[1].toFloat(), imageMaxEdge.toFloat(), imageMinEdge.toFloat())
            thumbnail.loadImage(imageUrl,loadFileExist,displaySize.width, displaySize.height,maskBg())
        }
    }

    /**
     * A white left-side mask for received messages and a green right-side mask for sent ones.
     */
    private fun maskBg(): Int {
        if(isReceivedMessage){
            return R.drawable.chat_bubble_white_left
        }else{
            return R.drawable.chat_bubble_green_right
        }
    }

    override fun onItemClick() {
        if (message.msgTypeEnum == MsgTypeEnum.video) {
            playVideo()
        } else if (message.msgTypeEnum == MsgTypeEnum.image) {
            // imageUrl is empty when the bind found neither an existing local file nor a url, so
            // there is nothing to preview.
            if (imageUrl.isEmpty()) {
                return
            }
            // The browser list covers every image message held by the adapter, in adapter order,
            // not just the tapped one.
            val allImage = msgAdapter.data.filter{ it.msgTypeEnum == MsgTypeEnum.image }
            previewAnchor = allImage.first()
            val photoInfos = allImage.map{transformMessageIntoPhotoInfo(it)}
            var photoList = ArrayList<PhotoInfo>()
            photoList.addAll(photoInfos)

            val currentLoadPosition =
                    allImage.indexOfFirst{it.uuid == message.uuid}

            PhotoX.with(context!!)
                    .setPhotoList(photoList)
                    .setCurrentPosition(currentLoadPosition)
                    .enabledAnimation(false)
                    .toggleLongClick(true)
                    .setOnPictureBrowseLoadListener(object : OnPictureBrowseLoadListener{
                        override fun onWillLoadLastMorePhoto(listener: OnPictureBrowseLoadResultListener?) {
                            debugLogI("image_preview","onWillLoadLastMorePhoto")
                        }

                        override fun onWillLoadNextMorePhoto(listener: OnPictureBrowseLoadResultListener?) {
                        }

                    })
                    .start()

        }
    }

    private var previewAnchor: IMMessage? = null

    private fun playVideo() {
        val vAttachment = message.attachment as VideoAttachment
        val videoPath = vAttachment.path ?: ""
        val videoIntent = Intent(context, VideoPlayerActivity::class.java)
        if (FileUtils.isFileExists(videoPath)) {
            videoIntent.putExtra("url", "file://$videoPath")
        } else {
            videoIntent.putExtra("url", vAttachment.url)
        }
        context?.startActivity(videoIntent)
    }

    /**
     * Returns 0 for both sides. This holder instead hands its bubble drawable to loadImage through
     * maskBg.
     */
    override fun leftBackground(): Int {
        return 0
    }

    override fun rightBackground():Int{
        return 0
    }
}
