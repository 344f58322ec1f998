/*
 * Lets the user pick one video from the gallery and sends it as a video message. onClick opens the
 * PictureSelector gallery for request 2, limited to videos, with the camera hidden and at most one
 * selection. onActivityResult takes the first selected item and builds a video message from its
 * path, duration and dimensions. The message is then sent through the container's proxy.
 */
package com.netease.nim.uikit.business.session.actions;

import com.caldezo.chat.common.GalleryImageEngine;
import android.content.Intent;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.valdaren.module_chat.R;

import java.io.File;
import java.util.List;

public class SelectVideoAction extends BaseAction {

    public SelectVideoAction() {
        super(R.drawable.chat_message_plus_photo_selector, R.string.input_panel_video);
    }

    @Override
    public void onClick() {
        PictureSelector.create(getContainer().activity)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(GalleryImageEngine.INSTANCE)
                .theme(R.style.picture_style)
                .maxSelectNum(1)
                .compress(true)
                .isCamera(false)
                .maxSelectNum(1)
                .freeStyleCropEnabled(false)
                .hideBottomControls(true)
                .forResult(makeRequestCode(2), PictureSelectionConfig.windowAnimationStyle.activityEnterAnimation, com.luck.picture.lib.R.anim.picture_anim_fade_in);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The null check runs before the request code check, so a missing intent shows the failure
        // toast for any request routed here.
        if (data == null) {
            ToastHelper.showToastLong(getActivity(), "获取视频失败");
            return;
        }
        if (requestCode == 2) {//Video
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // An empty selection sends nothing; with only one pick allowed, only the first item is
            // used.
            if (selectList == null || selectList.isEmpty()) return;
            LocalMedia media = selectList.get(0);
            // The message is always built for a P2P session to the container's account, with
            // "video" as its display name.
            IMMessage message = MessageBuilder.createVideoMessage(getContainer().account, SessionTypeEnum.P2P,
                    new File(media.getPath()), media.getDuration(), media.getWidth(), media.getHeight(), "video");
            getContainer().proxy.sendMessage(message);
        }
    }
}
