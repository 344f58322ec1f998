// Stub: replaces the NetEase UIKit class com.netease.nim.uikit.impl.NimUIKitImpl (the UIKit's state).
package com.netease.nim.uikit.impl;

import android.content.Context;

import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.api.model.ObserverRegistry;
import com.netease.nim.uikit.api.model.chatroom.ChatRoomProvider;
import com.netease.nim.uikit.api.model.chatroom.RoomMemberChangedObserver;
import com.netease.nim.uikit.api.model.chatroom.RoomMuteChangedObserver;
import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.api.model.main.OnlineStateChangeObservable;
import com.netease.nim.uikit.api.model.robot.RobotInfoProvider;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.api.model.user.UserInfoObserver;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.impl.LocalIM;

/**
 * Only keeps the context and options, unlike the UIKit's init, which also sets up its caches and
 * providers.
 */
public class NimUIKitImpl {
    private static Context context;
    private static UIKitOptions options = new UIKitOptions();
    private static CustomPushContentProvider customPushContentProvider;
    private static SessionEventListener sessionListener;
    private static String roomId;
    private static final ChatRoomProvider chatRoomProvider = new ChatRoomProvider();
    private static final RobotInfoProvider robotInfoProvider = new RobotInfoProvider();
    private static final ObserverRegistry<RoomMemberChangedObserver> memberChanged = new ObserverRegistry<>();
    private static final ObserverRegistry<RoomMuteChangedObserver> muteChanged = new ObserverRegistry<>();
    private static final ObserverRegistry<ContactChangedObserver> contactChanged = new ObserverRegistry<>();
    private static final ObserverRegistry<UserInfoObserver> userInfoChanged = new ObserverRegistry<>();
    private static final OnlineStateChangeObservable onlineStateChanged = new OnlineStateChangeObservable();

    public static void init(Context context, UIKitOptions options) {
        NimUIKitImpl.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        NimUIKitImpl.options = options != null ? options : new UIKitOptions();
    }

    public static Context getContext() {
        return context;
    }

    public static UIKitOptions getOptions() {
        return options;
    }

    public static String getAccount() {
        return LocalIM.get().account;
    }

    /**
     * Runs the callback before returning and gives no future, unlike the UIKit, whose login
     * returns an AbortableFuture and reports later.
     */
    public static void login(LoginInfo loginInfo, RequestCallback<LoginInfo> callback) {
        int code = LocalIM.get().login(loginInfo);
        if (callback == null) {
            return;
        }
        if (code == ResponseCode.RES_SUCCESS) {
            callback.onSuccess(loginInfo);
        } else {
            callback.onFailed(code);
        }
    }

    public static void setCustomPushContentProvider(CustomPushContentProvider provider) {
        customPushContentProvider = provider;
    }

    public static CustomPushContentProvider getCustomPushContentProvider() {
        return customPushContentProvider;
    }

    public static void setSessionListener(SessionEventListener listener) {
        sessionListener = listener;
    }

    public static SessionEventListener getSessionListener() {
        return sessionListener;
    }

    /** Remembers the entered room and tells the member observers that this account came in. */
    public static void enterChatRoomSuccess(EnterChatRoomResultData data, boolean independent) {
        roomId = data.getRoomId();
        ChatRoomMember member = data.getMember();
        for (RoomMemberChangedObserver o : memberChanged.observers()) {
            o.onRoomMemberIn(member);
        }
    }

    public static void exitedChatRoom(String roomId) {
        if (roomId == null || !roomId.equals(NimUIKitImpl.roomId)) {
            return;
        }
        ChatRoomMember member = chatRoomProvider.getChatRoomMember(roomId, getAccount());
        NimUIKitImpl.roomId = null;
        for (RoomMemberChangedObserver o : memberChanged.observers()) {
            o.onRoomMemberExit(member);
        }
    }

    public static String getRoomId() {
        return roomId;
    }

    public static ChatRoomProvider getChatRoomProvider() {
        return chatRoomProvider;
    }

    public static RobotInfoProvider getRobotInfoProvider() {
        return robotInfoProvider;
    }

    public static ObserverRegistry<RoomMemberChangedObserver> getChatRoomMemberChangedObservable() {
        return memberChanged;
    }

    public static ObserverRegistry<RoomMuteChangedObserver> getChatRoomMuteChangedObservable() {
        return muteChanged;
    }

    public static ObserverRegistry<ContactChangedObserver> getContactChangedObservable() {
        return contactChanged;
    }

    public static ObserverRegistry<UserInfoObserver> getUserInfoObservable() {
        return userInfoChanged;
    }

    /** No online-state subscription service runs here. */
    public static boolean enableOnlineState() {
        return false;
    }

    public static OnlineStateChangeObservable getOnlineStateChangeObservable() {
        return onlineStateChanged;
    }
}
