/*
 * Converts an IMMessage into a PhotoInfo entry for the picture browser opened by
 * ChatMsgViewHolderPicture.
 */
package com.bravavel.module_imui.viewholder

import com.blankj.utilcode.util.FileUtils
import com.valdaren.im.constant.MsgTypeEnum
import com.valdaren.im.db.datatable.IMMessage
import com.valdaren.im.model.ImageAttachment
import com.valdaren.module_ui.widget.fresco_helper.photoview.entity.PhotoInfo

fun transformMessageIntoPhotoInfo(message: IMMessage):PhotoInfo{
    var photoInfo = PhotoInfo()

    // Non-image messages give an empty PhotoInfo. For images, an existing local path wins over the
    // url and fills both the original and thumbnail fields. If neither is usable, both stay unset.
    // A missing attachment gives a width and height of 0.
    if (message.msgTypeEnum == MsgTypeEnum.image) {
        val attachment = message.attachment as ImageAttachment?
        if (!attachment?.path.isNullOrEmpty() && FileUtils.isFileExists(attachment?.path)) {
            // path不为空时，判断文件是否存在
            photoInfo.originalUrl = attachment!!.path
            photoInfo.thumbnailUrl = attachment.path
        } else if (!attachment?.url.isNullOrEmpty()){

            photoInfo.originalUrl = attachment!!.url
            photoInfo.thumbnailUrl = attachment.url
        }
        photoInfo.width = attachment?.width ?: 0
        photoInfo.height = attachment?.height ?: 0
    }
    return photoInfo
}
