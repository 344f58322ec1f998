package com.valdaren.module_chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melmedor.TestApplication;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.valdaren.database.DAOManager;
import com.valdaren.database.entity.AuthToken;
import com.valdaren.database.entity.UserInfo;
import com.valdaren.network.http.token.HttpHeader;
import com.valdaren.network.http.token.TokenCache;

import org.robolectric.Robolectric;


import backend.ChatRoutes;
import ydk.navigation.react.NativePageLinker;

/** TestApplication plus the chat routes; the chat screens are injected by the app's own component. */
public class ChatTestApplication extends TestApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        ChatRoutes.install(server());
    }

    /** Logs the user in: on the server, in the HTTP header cache, in the IM and in the app's login store. */
    public static void login(long userId) {
        JsonObject session = new JsonObject();
        session.addProperty("userId", userId);
        session.addProperty("token", "t-" + userId);
        session.addProperty("refreshToken", "r-" + userId);
        server().put("session", session);
        HttpHeader header = new HttpHeader("t-" + userId, "r-" + userId);
        header.setUserId(String.valueOf(userId));
        TokenCache.Companion.refreshToken(header);
        NimUIKit.login(new LoginInfo(String.valueOf(userId), String.valueOf(userId)), null);
        Gson gson = new Gson();
        DAOManager.getInstance().getLoginServ().saveLoginInfo(
                gson.fromJson("{\"userId\":" + userId + ",\"token\":\"t-" + userId + "\",\"refreshToken\":\"r-" + userId
                        + "\",\"expireAt\":4102444800000}", AuthToken.class),
                gson.fromJson("{\"kid\":" + userId + ",\"userId\":" + userId + ",\"userName\":\"Lin\",\"touristFlag\":0,\"roles\":[{\"role\":\"1\",\"roleTitle\":\"user\"}]}", UserInfo.class));
    }

    /** Stores a record given as JSON text. */
    public static JsonObject put(String collection, String json) {
        return server().put(collection, JsonParser.parseString(json).getAsJsonObject());
    }

    /** Opens the page as the message list does, and starts the activity it asked for. */
    public static <A extends Activity> A open(Class<A> type, String page, Bundle bundle) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NativePageLinker.getInstance().directOpen(host, page, bundle);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
