// Stub: replaces the NetEase UIKit interface com.netease.nim.uikit.api.model.chatroom.RoomMuteChangedObserver.
package com.netease.nim.uikit.api.model.chatroom;

public interface RoomMuteChangedObserver {
    void onRoomMuted();

    void onRoomDeMuted();
}
