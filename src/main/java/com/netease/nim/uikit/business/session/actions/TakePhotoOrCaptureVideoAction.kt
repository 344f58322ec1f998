/*
 * Lets the user take a photo or video in CameraActivity and turns the returned file into an
 * outgoing chat message. onClick starts the camera for a result, onActivityResult reads the media
 * type and paths from the returned Intent, and sendMessage builds a video or image message for the
 * current account and session type. For a video, the duration is read from the file itself.
 */
package com.netease.nim.uikit.business.session.actions

import android.content.Intent
import android.media.MediaMetadataRetriever
import com.netease.nim.uikit.common.ToastHelper
import com.netease.nim.uikit.common.util.media.BitmapDecoder
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.valdaren.module_camera.CameraActivity
import com.valdaren.module_chat.R
import java.io.File

/**
 * 摄像
 */
class TakePhotoOrCaptureVideoAction : BaseAction(R.drawable.nim_message_plus_take_photo_selector, R.string.input_panel_take) {

    override fun onClick() {
        val intent = Intent(activity, CameraActivity::class.java)
        intent.putExtra("duration", 60 * 1000)
        activity.startActivityForResult(intent, makeRequestCode(15))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A result without an Intent shows the picker error toast and sends nothing.
        if (data == null) {
            ToastHelper.showToastLong(activity, R.string.picker_image_error)
            return
        }

        if (requestCode == 15) {
            val type = data.getIntExtra("type", 0)
            val path = data.getStringExtra("path")
            // Only videos (type 1) get a thumbnail path. Images pass an empty string, which the
            // image branch never reads.
            val imgPath = if (type == 1) data.getStringExtra("thumbpath") else ""
            sendMessage(type, path!!, imgPath!!)
        }

    }

    // type 1 is a video, type 2 an image; anything else sends nothing
    private fun sendMessage(type: Int, path: String, imgPath: String) {
        val message: IMMessage?
        val file = File(path)
        when (type) {
            1 -> {
                // The first two values decodeBound returns for the thumbnail are passed as the
                // video's size arguments.
                val option = BitmapDecoder.decodeBound(imgPath)
                message = MessageBuilder.createVideoMessage(account, sessionType, file, getLocalVideoDuration(path), option[0], option[1], file.name)
                // The thumbnail path is kept in the message's local extension under "thumImage".
                message.setLocalExtension(mapOf("thumImage" to imgPath))
            }
            2 -> message = MessageBuilder.createImageMessage(account, sessionType, file, file.name)
            else -> return
        }

        sendMessage(message)
    }

    /**
     * Reads the duration metadata, which MediaMetadataRetriever reports in milliseconds. Any
     * failure, including missing metadata reaching the !!, is logged and yields 0.
     */
    private fun getLocalVideoDuration(videoPath: String): Long {
        var mediaPlayer: MediaMetadataRetriever? = null
        var duration: Long = 0
        try {
            mediaPlayer = MediaMetadataRetriever()
            mediaPlayer.setDataSource(videoPath)
            duration = mediaPlayer.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Release is wrapped separately so that a failure there cannot lose the duration
            // already read.
            try {
                mediaPlayer?.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return duration
    }
}
