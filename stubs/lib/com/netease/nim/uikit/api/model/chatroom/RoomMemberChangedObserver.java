// Stub: replaces the NetEase UIKit interface com.netease.nim.uikit.api.model.chatroom.RoomMemberChangedObserver.
package com.netease.nim.uikit.api.model.chatroom;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

public interface RoomMemberChangedObserver {
    void onRoomMemberIn(ChatRoomMember member);

    void onRoomMemberExit(ChatRoomMember member);
}
