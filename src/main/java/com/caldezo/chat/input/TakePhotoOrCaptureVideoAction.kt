/*
 * Opens the in-app camera screen to shoot a photo or video and sends the result as a peer-to-peer
 * image or video message. onClick starts CameraActivity for a result. onActivityResult reads the
 * returned type, path and, for videos, the thumbnail path, and sendMessage builds the matching
 * message. Type 1 is a video and type 2 is a photo. Any other type sends nothing but still
 * collapses the input panel.
 */
package com.caldezo.chat.input

import android.content.Intent
import android.media.MediaMetadataRetriever
import android.widget.Toast

import com.growingio.android.sdk.autoburry.VdsAgent
import com.caldezo.chat.R
import com.caldezo.chat.attachment.ChatVideoAttachment
import com.caldezo.chat.common.BitmapDecoder
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.valdaren.module_camera.CameraActivity

import java.io.File

/**
 * 拍摄图片和视频的Action
 */
class TakePhotoOrCaptureVideoAction : BaseChatAction(R.drawable.chat_message_plus_take_photo_selector, R.string.chat_input_panel_capture) {

    override fun onClick() {
        val intent = Intent(activity, CameraActivity::class.java)
        // Passes 60000 (1000 * 60) as the duration extra read by CameraActivity.
        intent.putExtra("duration", 1000 * 60)
        activity.startActivityForResult(intent, makeRequestCode(15))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The null check runs before the request code test, so a null intent shows the toast
        // whatever code arrived.
        if (data == null) {
            val toast = Toast.makeText(activity, "获取资源失败", Toast.LENGTH_SHORT)
            toast.show()
            VdsAgent.showToast(toast)
            return
        }
        if (requestCode == 15) {
            val type = data.getIntExtra("type", 0)
            // Missing extras become empty strings instead of stopping the flow, and a photo result
            // never reads a thumbnail path.
            val path: String = data.getStringExtra("path") ?: ""
            var thumbPath: String = ""
            if (type == 1) {//拍摄视频
                thumbPath = data.getStringExtra("thumbpath") ?: ""
            }
            sendMessage(type, path, thumbPath)
        }
    }

    private fun sendMessage(type: Int, path: String, thumbPath: String) {
        var imMessage: IMMessage? = null
        val file = File(path)
        if (type == 1) {
            // The video's width and height come from the thumbnail's decoded bounds, with size[0]
            // used as the width and size[1] as the height.
            val size = BitmapDecoder.decodeBound(thumbPath)
            //拍摄视频
            //新建一个视频消息
            imMessage = MessageBuilder.createVideoMessage(
                account,
                SessionTypeEnum.P2P,
                file,
                getLocalVideoDuration(path),
                size[0],
                size[1],
                file.name
            ).apply {
                // 将附件逐项复制为自定义视频附件
                val videoAttachment = attachment as VideoAttachment
                // The fields are copied with setters so the custom attachment matches the SDK one,
                // plus the captured thumbnail path.
                val chatVideoAttachment = ChatVideoAttachment().apply {
                    thumImage = thumbPath//视频缩略图地址
                    setPath(videoAttachment.path)
                    setDisplayName(videoAttachment.displayName)
                    setSize(videoAttachment.size)
                    setWidth(videoAttachment.width)
                    setHeight(videoAttachment.height)
                    setExtension(videoAttachment.extension)
                    setDuration(videoAttachment.duration)
                }
                attachment = chatVideoAttachment
            }
        } else if (type == 2) {
            //拍摄照片
            //构建一个图片消息
            imMessage = MessageBuilder.createImageMessage(
                account,
                SessionTypeEnum.P2P,
                file,
                file.name
            )
        }
        // imMessage stays null when the type is neither 1 nor 2.
        if (imMessage != null) {
            sendMessage(imMessage)
        }
        // The panel is collapsed even when no message was built.
        container.proxy.shouldCollapseInputPanel()
    }

    /**
     * 获取本地视频时长
     */
    private fun getLocalVideoDuration(videoPath: String): Long {
        // The retriever is released in finally, so it is freed on both the success and the failure
        // path.
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(videoPath)
            val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // The duration metadata is a millisecond string. A null value throws at !!, and that
            // exception, like a bad path, falls into the catch and yields 0.
            return duration!!.toLong();
        } catch (e: Exception) {
            e.printStackTrace()
            return 0;
        } finally {
            retriever.release()
        }
    }
}
