/*
 * A chat input action that takes a photo with the camera and sends it in a P2P chat. onClick turns
 * off cropping, opens the camera with request code 4 passed through makeRequestCode, and collapses
 * the input panel. When the result arrives, SendImageHelper processes the intent and calls back
 * with a file. The callback turns that file into an image message and sends it.
 */
package com.valdaren.module_chat.fake_chat;

import android.content.Intent;

import com.caldezo.chat.input.BaseChatAction;
import com.netease.nim.uikit.business.session.helper.SendImageHelper;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.media.imagepicker.ImagePicker;
import com.netease.nim.uikit.common.media.imagepicker.ImagePickerLauncher;
import com.netease.nim.uikit.common.media.imagepicker.option.ImagePickerOption;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.valdaren.module_chat.R;

import java.io.File;

public class TakePhotoAction extends BaseChatAction {
    public TakePhotoAction(){
        super(R.drawable.nim_message_plus_take_photo_selector, R.string.input_panel_take_photo);
    }

    @Override
    public void onClick() {
        ImagePickerOption option = ImagePicker.getInstance().getOption();
        // Cropping is turned off, so the camera result goes straight to sending without a crop
        // step.
        option.setCrop(false);
        // open the camera to take a photo
        ImagePickerLauncher.takePicture(getActivity(), this.makeRequestCode(4), option);
        getContainer().getProxy().shouldCollapseInputPanel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Null data shows the picker error toast and stops, whatever resultCode is.
        if (data == null) {
            ToastHelper.showToastLong(getActivity(), R.string.picker_image_error);
            return;
        }

        if (requestCode == 4) {
            sendImageAfterSelfImagePicker(data);
        }
    }

    private void sendImageAfterSelfImagePicker(final Intent data) {
        SendImageHelper.sendImageAfterSelfImagePicker(getActivity(), data, new SendImageHelper.Callback() {
            @Override
            public void sendImage(File file, boolean isOrig) {
                // The file name becomes the image's display name, and the session type is always
                // P2P with the action's account.
                IMMessage message = MessageBuilder.createImageMessage(getAccount(), SessionTypeEnum.P2P, file, file.getName());
                sendMessage(message);
            }
        });
    }
}
