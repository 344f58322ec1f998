/*
 * Opens the gallery for up to nine still images, with no camera and no GIFs, and asks the proxy to
 * collapse the input panel straight away. When the result comes back, it builds and sends one
 * image message per picked item.
 */
package com.bravavel.module_imui.message.actions

import com.caldezo.chat.common.GalleryImageEngine
import android.content.Intent
import android.widget.Toast
import com.bravavel.module_imui.R
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.valdaren.im.engine.message.MessageBuilder
import java.io.File

/**
 * 从相册选择图片并发送图片消息
 */
class ImageAction : BaseAction(R.drawable.chat_message_plus_photo_selector, R.string.chat_input_panel_photo) {

    override fun onClick() {
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GalleryImageEngine)
            .maxSelectNum(9)
            .isCamera(false)
            .isGif(false)
            .forResult(makeRequestCode(PICK_IMAGE))
        container.proxy.shouldCollapseInputPanel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the bare code 4 is matched here, not the tagged value that makeRequestCode
        // produced.
        if (requestCode != PICK_IMAGE) return
        if (data == null) {
            Toast.makeText(activity, "获取图片出错", Toast.LENGTH_SHORT).show()
            return
        }
        // 每张图片一条消息，按选择的顺序发送
        for (media in PictureSelector.obtainMultipleResult(data)) {
            // A compressed copy is used first; otherwise realPath, falling back to path when
            // realPath is null.
            val path = if (media.isCompressed) media.compressPath else (media.realPath ?: media.path)
            val message = MessageBuilder.create(account, container.toType, container.sessionType, container.fromType)
                .createImageMessage(File(path)).build()
            sendMessage(message)
        }
    }

    companion object {
        private const val PICK_IMAGE = 4
    }
}
