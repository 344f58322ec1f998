// Stub: replaces the NetEase NIM SDK class com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder.
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.impl.Attachments;
import com.netease.nimlib.sdk.impl.ChatRoomMessageImpl;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import java.io.File;

public class ChatRoomMessageBuilder {
    public static ChatRoomMessage createChatRoomTextMessage(String roomId, String text) {
        ChatRoomMessage message = new ChatRoomMessageImpl(roomId, MsgTypeEnum.text);
        message.setContent(text);
        return message;
    }

    public static ChatRoomMessage createChatRoomImageMessage(String roomId, File file, String displayName) {
        ChatRoomMessage message = new ChatRoomMessageImpl(roomId, MsgTypeEnum.image);
        message.setAttachment(Attachments.image(file, displayName));
        return message;
    }

    public static ChatRoomMessage createChatRoomAudioMessage(String roomId, File file, long duration) {
        ChatRoomMessage message = new ChatRoomMessageImpl(roomId, MsgTypeEnum.audio);
        message.setAttachment(Attachments.audio(file, duration));
        return message;
    }

    public static ChatRoomMessage createChatRoomCustomMessage(String roomId, MsgAttachment attachment) {
        ChatRoomMessage message = new ChatRoomMessageImpl(roomId, MsgTypeEnum.custom);
        message.setAttachment(attachment);
        return message;
    }

    public static ChatRoomMessage createTipMessage(String roomId) {
        return new ChatRoomMessageImpl(roomId, MsgTypeEnum.tip);
    }
}
