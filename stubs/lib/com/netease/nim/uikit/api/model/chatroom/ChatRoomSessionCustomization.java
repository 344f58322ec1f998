// Stub: replaces the NetEase UIKit class com.netease.nim.uikit.api.model.chatroom.ChatRoomSessionCustomization.
package com.netease.nim.uikit.api.model.chatroom;

import com.netease.nim.uikit.api.model.session.SessionCustomization;

public class ChatRoomSessionCustomization extends SessionCustomization {
}
