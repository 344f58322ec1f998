/*
 * Converts an image or video message into a PhotoInfo for the picture viewer; it serves both the
 * initial list and pages loaded from history. For images, the local path is preferred over the
 * remote url for both original and thumbnail. For videos, the cover image fills both, and any
 * missing dimensions become 0.
 */
@file:JvmName("ChatMsgViewHolderPictureKt")

package com.caldezo.chat.viewholder

import com.caldezo.chat.attachment.ChatVideoAttachment
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.valdaren.module_ui.widget.fresco_helper.photoview.entity.PhotoInfo

fun transformMessageIntoPhotoInfo(message: IMMessage): PhotoInfo {
    val photoInfo = PhotoInfo()
    // Any other message type returns a PhotoInfo with its default fields.
    if (message.msgType == MsgTypeEnum.image) {
        val attachment = message.attachment as ImageAttachment?
        if (!attachment?.path.isNullOrEmpty()) {
            photoInfo.originalUrl = attachment?.path ?: ""
            photoInfo.thumbnailUrl = attachment?.path ?: ""
        } else if (!attachment?.url.isNullOrEmpty()) {
            photoInfo.originalUrl = attachment?.url ?: ""
            photoInfo.thumbnailUrl = attachment?.url ?: ""
        }
        photoInfo.width = attachment?.width ?: 0
        photoInfo.height = attachment?.height ?: 0

    } else if (message.msgType == MsgTypeEnum.video) {
        // A safe cast here, so a mismatched attachment gives an empty url and zero size instead of
        // throwing.
        val videoAttachment = message.attachment as? ChatVideoAttachment
        val thumImage = videoAttachment?.thumImage ?: ""
        photoInfo.width = videoAttachment?.width ?: 0
        photoInfo.height = videoAttachment?.height ?: 0
        photoInfo.originalUrl = thumImage
        photoInfo.thumbnailUrl = thumImage
    }
    return photoInfo
}
