/*
 * Lets the user take a photo with the camera and send it as an image message. onClick launches the
 * image picker's camera capture for request 4 with cropping turned off, then collapses the input
 * panel. onActivityResult passes the returned intent to SendImageHelper. Its callback builds
 * either a chat-room image message or a regular image message from the file and sends it.
 */
package com.netease.nim.uikit.business.session.actions;

import android.content.Intent;

import com.netease.nim.uikit.business.session.helper.SendImageHelper;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.media.imagepicker.ImagePicker;
import com.netease.nim.uikit.common.media.imagepicker.ImagePickerLauncher;
import com.netease.nim.uikit.common.media.imagepicker.option.ImagePickerOption;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.valdaren.module_chat.R;

import java.io.File;

public class TakePhotoAction extends BaseAction {

    public TakePhotoAction() {
        super(R.drawable.nim_message_plus_take_photo_selector, R.string.input_panel_take_photo);
    }

    @Override
    public void onClick() {
        ImagePickerOption option = ImagePicker.getInstance().getOption().setCrop(false);
        ImagePickerLauncher.takePicture(getActivity(), makeRequestCode(4), option);
        getContainer().proxy.shouldCollapseInputPanel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null intent shows the picker error toast and returns before the request code is
        // checked.
        if (data == null) {
            ToastHelper.showToastLong(getActivity(), R.string.picker_image_error);
            return;
        }

        if (requestCode == 4) {
            // Only request 4 leads to sending; other request codes with a non-null intent are
            // ignored.
            sendImageAfterSelfImagePicker(data);
        }
    }

    /**
     * 发送拍摄的图片（通过云信SDK自带的图片选择器获取）
     */
    private void sendImageAfterSelfImagePicker(Intent data) {
        SendImageHelper.sendImageAfterSelfImagePicker(getActivity(), data, new SendImageHelper.Callback() {
            @Override
            public void sendImage(File file, boolean isOriginal) {
                IMMessage message;
                // Chat rooms need ChatRoomMessageBuilder; every other session type, or a missing
                // container, uses MessageBuilder with the current session type.
                if (getContainer() != null && getContainer().sessionType == SessionTypeEnum.ChatRoom) {
                    // In both branches the file's name is passed as the image's display name.
                    message = ChatRoomMessageBuilder.createChatRoomImageMessage(getAccount(), file, file.getName());
                } else {
                    message = MessageBuilder.createImageMessage(getAccount(), getSessionType(), file, file.getName());
                }
                sendMessage(message);
            }
        });
    }
}
