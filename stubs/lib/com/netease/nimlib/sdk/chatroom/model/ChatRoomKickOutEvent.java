// Stub: replaces the NetEase NIM SDK class com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent.
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;

public class ChatRoomKickOutEvent implements Serializable {
    /**
     * Only CHAT_ROOM_INVALID here, while the SDK also gives reasons such as KICK_OUT_BY_MANAGER.
     */
    public enum ChatRoomKickOutReason {
        /** The room was closed. */
        CHAT_ROOM_INVALID
    }

    private final String roomId;
    private final ChatRoomKickOutReason reason;

    public ChatRoomKickOutEvent(String roomId, ChatRoomKickOutReason reason) {
        this.roomId = roomId;
        this.reason = reason;
    }

    public String getRoomId() { return roomId; }
    public ChatRoomKickOutReason getReason() { return reason; }
}
