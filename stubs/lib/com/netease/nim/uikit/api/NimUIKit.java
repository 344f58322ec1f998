// Stub: replaces the NetEase UIKit class com.netease.nim.uikit.api.NimUIKit (facade over NimUIKitImpl).
package com.netease.nim.uikit.api;

import android.content.Context;

import com.netease.nim.uikit.api.model.ObserverRegistry;
import com.netease.nim.uikit.api.model.chatroom.ChatRoomProvider;
import com.netease.nim.uikit.api.model.chatroom.RoomMemberChangedObserver;
import com.netease.nim.uikit.api.model.chatroom.RoomMuteChangedObserver;
import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.api.model.robot.RobotInfoProvider;
import com.netease.nim.uikit.api.model.user.UserInfoObserver;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

public class NimUIKit {
    public static void init(Context context, UIKitOptions options) {
        NimUIKitImpl.init(context, options);
    }

    public static Context getContext() {
        return NimUIKitImpl.getContext();
    }

    public static String getAccount() {
        return NimUIKitImpl.getAccount();
    }

    public static void setCustomPushContentProvider(CustomPushContentProvider provider) {
        NimUIKitImpl.setCustomPushContentProvider(provider);
    }

    /**
     * Returns nothing in this stub, while the UIKit's login returns the SDK's AbortableFuture for
     * the pending login.
     */
    public static void login(LoginInfo loginInfo, RequestCallback<LoginInfo> callback) {
        NimUIKitImpl.login(loginInfo, callback);
    }

    public static void enterChatRoomSuccess(EnterChatRoomResultData data, boolean independent) {
        NimUIKitImpl.enterChatRoomSuccess(data, independent);
    }

    public static void exitedChatRoom(String roomId) {
        NimUIKitImpl.exitedChatRoom(roomId);
    }

    public static ObserverRegistry<RoomMemberChangedObserver> getChatRoomMemberChangedObservable() {
        return NimUIKitImpl.getChatRoomMemberChangedObservable();
    }

    public static ObserverRegistry<RoomMuteChangedObserver> getChatRoomMuteChangedObservable() {
        return NimUIKitImpl.getChatRoomMuteChangedObservable();
    }

    public static ObserverRegistry<ContactChangedObserver> getContactChangedObservable() {
        return NimUIKitImpl.getContactChangedObservable();
    }

    public static ObserverRegistry<UserInfoObserver> getUserInfoObservable() {
        return NimUIKitImpl.getUserInfoObservable();
    }

    public static RobotInfoProvider getRobotInfoProvider() {
        return NimUIKitImpl.getRobotInfoProvider();
    }

    public static ChatRoomProvider getChatRoomProvider() {
        return NimUIKitImpl.getChatRoomProvider();
    }
}
