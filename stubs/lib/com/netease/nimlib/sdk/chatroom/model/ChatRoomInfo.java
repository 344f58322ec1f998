// Stub: replaces the NetEase NIM SDK class com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo.
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;

/**
 * Holds only id, online count and mute flag, unlike the SDK's ChatRoomInfo, which also has name,
 * creator and announcement.
 */
public class ChatRoomInfo implements Serializable {
    private final String roomId;
    private int onlineUserCount;
    private boolean mute;

    public ChatRoomInfo(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() { return roomId; }
    public int getOnlineUserCount() { return onlineUserCount; }
    public void setOnlineUserCount(int onlineUserCount) { this.onlineUserCount = onlineUserCount; }
    public boolean isMute() { return mute; }
    public void setMute(boolean mute) { this.mute = mute; }
}
