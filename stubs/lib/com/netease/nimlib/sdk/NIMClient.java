// Stub: replaces the NetEase NIM SDK class com.netease.nimlib.sdk.NIMClient (entry point of the in-process IM).
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.impl.LocalChatRoom;
import com.netease.nimlib.sdk.impl.LocalIM;
import com.netease.nimlib.sdk.impl.LocalUsers;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.uinfo.UserService;

public class NIMClient {
    private static final UserService USERS = new LocalUsers();

    /** Keeps the context and options; a non-null loginInfo logs in at once. */
    public static void init(Context context, LoginInfo loginInfo, SDKOptions options) {
        LocalIM im = LocalIM.get();
        im.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        im.options = options != null ? options : new SDKOptions();
        if (loginInfo != null) {
            im.login(loginInfo);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        if (clazz == MsgService.class || clazz == MsgServiceObserve.class) {
            return (T) LocalIM.get();
        }
        if (clazz == ChatRoomService.class || clazz == ChatRoomServiceObserver.class) {
            return (T) LocalChatRoom.get();
        }
        if (clazz == UserService.class) {
            return (T) USERS;
        }
        // Any other service class, such as AuthService, throws here, unlike the NIM SDK, which
        // also serves its other service interfaces.
        throw new IllegalArgumentException("no such service: " + clazz.getName());
    }

    public static void toggleNotification(boolean on) {
        LocalIM.get().notificationEnabled = on;
    }
}
