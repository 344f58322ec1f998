/*
 * Lets the user pick up to nine images or videos from the gallery and sends each one as a
 * peer-to-peer chat message. A click opens the picture selector with a request code built by
 * makeRequestCode(4) and collapses the input panel. The selector's answer comes back through
 * onActivityResult, which acts only when the code it receives equals plain 4.
 * onPickImageActivityResult then hands every picked item to onPicked, which chooses a video or
 * image message from the file extension and sends it through the inherited sendMessage.
 */
package com.caldezo.chat.input

import android.content.Intent
import android.webkit.MimeTypeMap
import android.widget.Toast

import com.growingio.android.sdk.autoburry.VdsAgent
import com.caldezo.chat.R
import com.caldezo.chat.attachment.ChatVideoAttachment
import com.caldezo.chat.common.GalleryImageEngine
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.valdaren.module_common.business.media.album.thumbPath
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

import java.io.File
import java.util.Locale

/**
 * 发送图片、视频的Action
 */
class PickImageAction @JvmOverloads constructor(
    iconResId: Int = R.drawable.chat_message_plus_photo_selector,
    titleId: Int = R.string.chat_input_panel_photo
) : BaseChatAction(iconResId, titleId) {

    override fun onClick() {
        // onActivityResult compares the incoming code against plain 4, so results reach this
        // action only if the code is passed back in that form.
        val requestCode: Int = makeRequestCode(4)
        showSelector(titleId, requestCode)
        container.proxy.shouldCollapseInputPanel()
    }

    private fun showSelector(titleId: Int, requestCode: Int) {
        // The selector allows at most nine items and videos up to 90 seconds, compresses the
        // picks, hides the camera and GIFs, and returns its result under requestCode.
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofAll())//全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .imageEngine(GalleryImageEngine)
            .theme(com.caldezo.chat.R.style.picture_style)
            .maxSelectNum(9)// 最大图片选择数量 int
            .videoMaxSecond(90)
            .compress(true)//是否压缩 true or false
            .isCamera(false)//是否使用拍照功能
            .isGif(false)//是否显示gif图片 true or false
            .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
            .isZoomAnim(true)//图片列表点击 缩放效果 默认true
            .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
            .freeStyleCropEnabled(false)//是否开启矩形裁剪
            .hideBottomControls(true)//显示uCrop工具栏，默认不显示 true or false
            .forResult(requestCode)//结果回调onActivityResult code
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 4) {
            onPickImageActivityResult(requestCode, data)
        }
    }

    private fun onPickImageActivityResult(requestCode: Int, data: Intent?) {
        // A null result intent shows a toast, reports it to VdsAgent, and sends nothing.
        if (data == null) {
            val toast = Toast.makeText(container.activity, "获取图片出错", Toast.LENGTH_SHORT)
            toast.show()
            VdsAgent.showToast(toast)
            return
        }
        if (requestCode == 4) {
            val list =
                PictureSelector.obtainMultipleResult(data)
            // Each picked item becomes its own message, so nine picks send nine messages and
            // collapse the panel nine times.
            for (media in list) {
                onPicked(media)
            }
        }
    }

    private fun onPicked(media: LocalMedia) {
        // The compressed copy is preferred when the selector produced one; otherwise the original
        // path is used.
        val file = if (media.isCompressed) File(media.compressPath) else File(media.path)
        // A file whose extension maps to a video MIME type becomes a video message; every other file
        // is sent as an image message.
        val imMessage: IMMessage =
            if (MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase(Locale.ROOT))
                    ?.startsWith("video/") == true) {//视频
                //新建一个视频消息
                MessageBuilder.createVideoMessage(
                    account,
                    SessionTypeEnum.P2P,
                    file,
                    media.duration,
                    media.width,
                    media.height,
                    file.name
                ).apply {
                    // 将附件逐项复制为自定义视频附件
                    val videoAttachment = attachment as VideoAttachment
                    // thumImage is the only field not taken from the SDK attachment; it comes from
                    // the picked media's thumbPath.
                    val chatVideoAttachment = ChatVideoAttachment().apply {
                        thumImage = media.thumbPath //视频缩略图地址
                        path = videoAttachment.path
                        displayName = videoAttachment.displayName
                        size = videoAttachment.size
                        width = videoAttachment.width
                        height = videoAttachment.height
                        extension = videoAttachment.extension
                        duration = videoAttachment.duration
                    }
                    // Replacing the attachment before sending makes the message carry the custom
                    // video attachment with its thumbnail path.
                    attachment = chatVideoAttachment
                }
            } else {
                //构建一个图片消息
                MessageBuilder.createImageMessage(
                    account,
                    SessionTypeEnum.P2P,
                    file,
                    file.name
                )
            }
        // For example, a picked file "clip.MP4" is lowercased to "mp4", resolves to a video MIME
        // type and is sent as a video, while "photo.jpg" is sent as an image.
        sendMessage(imMessage)
        container.proxy.shouldCollapseInputPanel()
    }
}
