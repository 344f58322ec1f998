/*
 * Adds a capture entry to the chat input panel. A click opens CameraActivity, and the returned
 * intent's type, path and thumbpath extras become a video or image IMMessage that is then sent.
 * For a video, the thumbnail's decoded bounds and the length read by MediaMetadataRetriever fill
 * the message. After a result with data is handled, the input panel is asked to collapse, whether
 * or not a message was built.
 */
package com.bravavel.module_imui.message.actions

import android.content.Intent
import android.media.MediaMetadataRetriever
import android.widget.Toast
import com.growingio.android.sdk.autoburry.VdsAgent
import com.bravavel.module_imui.R
import com.valdaren.im.db.datatable.IMMessage
import com.valdaren.im.engine.message.MessageBuilder
import com.valdaren.im.utils.BitmapDecoder
import com.valdaren.module_camera.CameraActivity
import java.io.File

class TakePhotoOrCaptureVideoAction : BaseAction(R.drawable.chat_message_plus_take_photo_selector, R.string.chat_input_panel_capture) {
    override fun onClick() {
        val intent = Intent(activity, CameraActivity::class.java)
        // The limit is passed as the Int 60 * 1000 = 60000 under the key "duration".
        intent.putExtra("duration", 60 * 1000)
        // The camera's result comes back through onActivityResult below.
        activity.startActivityForResult(intent, makeRequestCode(15))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A null result intent only shows a failure toast and returns, whatever the resultCode;
        // the same toast is then passed to VdsAgent.showToast after show().
        if (data == null) {
            var toast = Toast.makeText(activity, "获取资源失败", Toast.LENGTH_SHORT)
            toast.show()
            VdsAgent.showToast(toast)
            return
        }
        if (requestCode == 15) {
            // When the extra is absent, type defaults to 0. That matches neither branch in
            // sendMessage, so nothing is sent, but the panel still collapses.
            val type = data.getIntExtra("type",0)
            var path = data.getStringExtra("path");
            // A missing path is replaced so sendMessage always receives a non-null String.
            if (path == null) {
                path = ""
            }
            var thumbPath = ""
            // Only videos read a thumbpath extra; for photos thumbPath stays empty and is never
            // used.
            if (type == 1) {
                thumbPath = data.getStringExtra("thumbpath") ?: ""
            }
            sendMessage(type, path, thumbPath)
        }
    }

    // type 1 is a video with a thumbnail, type 2 is a photo
    private fun sendMessage(type: Int, path: String, thumbPath: String) {

        var message: IMMessage? = null
        val file = File(path)
        if (type == 1) {
            // The first two entries of the thumbnail's decoded bounds are passed after the
            // duration to createVideoMessage.
            val bound = BitmapDecoder.decodeBound(thumbPath)
            val duration = getLocalVideoDuration(path)
            message = MessageBuilder.create(
                account,
                container.toType,
                container.sessionType,
                container.fromType
            ).createVideoMessage(
                file,
                duration,
                bound[0],
                bound[1],
                thumbPath
            ).build()
        } else if (type == 2) {
            message = MessageBuilder.create(
                account,
                container.toType,
                container.sessionType,
                container.fromType
            ).createImageMessage(file).build()
        }
        if (message != null) {
            sendMessage(message)
        }

        container.proxy.shouldCollapseInputPanel()
    }

    private fun getLocalVideoDuration(videoPath: String): Long {
        var duration = 0L
        val mmr = MediaMetadataRetriever()
        try {
            // Any failure here leaves duration at 0, including a null metadata value hitting !! or
            // a non-numeric string.
            mmr.setDataSource(videoPath)
            duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()

        }catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // release() has its own try, so an error there cannot escape and the duration is still
            // returned.
            try {
                mmr.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return duration
    }

}
