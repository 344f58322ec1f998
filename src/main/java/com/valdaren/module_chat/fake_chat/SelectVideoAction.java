/*
 * A chat input action that opens a gallery picker limited to one video. When the picker returns,
 * it builds a P2P video message for the container's account and replaces its attachment with a
 * ChatVideoAttachment that also carries a thumbnail path. The message is then sent through the
 * container's proxy. onClick passes 2 to makeRequestCode, and onActivityResult handles request
 * code 2.
 */
package com.valdaren.module_chat.fake_chat;

import com.caldezo.chat.common.GalleryImageEngine;
import android.content.Intent;

import com.caldezo.chat.attachment.ChatVideoAttachment;
import com.caldezo.chat.input.BaseChatAction;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.valdaren.module_chat.R;
import com.valdaren.module_common.business.media.album.MyLocalMediaKt;

import java.io.File;
import java.util.List;

/**
 * 视频选择action
 */
public class SelectVideoAction extends BaseChatAction {
    public SelectVideoAction(){
        super(R.drawable.chat_message_plus_photo_selector, R.string.input_panel_video);
    }

    @Override
    public void onClick(){
        // The picker shows videos only, allows one selection, hides the camera entry and the
        // bottom controls, and uses the shared gallery image engine.
        PictureSelector.create(getContainer().getActivity())
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(GalleryImageEngine.INSTANCE)
                .theme(R.style.picture_style)
                .maxSelectNum(1)// 最大选择数量
                .compress(true)
                .isCamera(false)
                .maxSelectNum(1)
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .hideBottomControls(true)
                .forResult(makeRequestCode(2), PictureSelectionConfig.windowAnimationStyle.activityEnterAnimation, com.luck.picture.lib.R.anim.picture_anim_fade_in);//结果回调onActivityResult code
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Null result data shows the failure toast and sends nothing, whatever resultCode is;
        // resultCode is not checked anywhere else.
        if (data == null) {
            ToastHelper.showToastLong(getActivity(), "获取视频失败");
            return;
        }
        switch (requestCode) {
            case 2:
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // An empty or null selection sends nothing; with several items, only the first
                // would be used.
                if (selectList != null && !selectList.isEmpty()) {
                    LocalMedia media = selectList.get(0);
                    // The SDK message is built first because its attachment supplies the path,
                    // display name, size, dimensions, extension and duration that are copied
                    // below.
                    IMMessage message = MessageBuilder.createVideoMessage(getContainer().getAccount(), SessionTypeEnum.P2P
                            , new File(media.getPath()), media.getDuration(),
                            media.getWidth(), media.getHeight(), "video");
                    //自定义消息传递视频缩略图地址
                    VideoAttachment videoAttachment = (VideoAttachment) message.getAttachment();
                    ChatVideoAttachment attachment = new ChatVideoAttachment();
                    attachment.setThumImage(MyLocalMediaKt.getThumbPath(media));
                    attachment.setPath(videoAttachment.getPath());
                    attachment.setDisplayName(videoAttachment.getDisplayName());
                    attachment.setSize(videoAttachment.getSize());
                    attachment.setWidth(videoAttachment.getWidth());
                    attachment.setHeight(videoAttachment.getHeight());
                    attachment.setExtension(videoAttachment.getExtension());
                    attachment.setDuration(videoAttachment.getDuration());
                    // The replacement must happen before sendMessage, or the sent message would
                    // lack the thumbnail path.
                    message.setAttachment(attachment);
                    getContainer().getProxy().sendMessage(message);
                }
                break;
        }
    }
}
