package com.valdaren.module_chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melmedor.TestApplication;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.valdaren.database.DAOManager;
import com.valdaren.database.entity.AuthToken;
import com.valdaren.database.entity.UserInfo;
import com.valdaren.module_chat.paltform_service.PlatformServiceActivity;
import com.valdaren.module_chat.paltform_service.PlatformServicePresenter;
import com.valdaren.module_chat.yyjz.ChatApiService;
import com.valdaren.module_chat.yyjz.CounsellingChatFragment;
import com.valdaren.module_chat.yyjz.CounsellingChatFragment_MembersInjector;
import com.valdaren.module_chat.yyjz.CounsellingServiceActivity;
import com.valdaren.module_chat.yyjz.CounsellingServiceActivity_MembersInjector;
import com.valdaren.module_chat.yyjz.CounsellingServicePresenter;
import com.valdaren.module_chat.yyjz.CounsellingServicePresenter_Factory;
import com.valdaren.module_chat.yyjz.dagger.ChatModule;
import com.valdaren.module_chat.yyjz.dagger.ChatModule_ProvideChatApiServiceFactory;
import com.valdaren.module_chat.yyjz.history.CounsellingHistoryActivity;
import com.valdaren.module_chat.yyjz.history.CounsellingHistoryActivity_MembersInjector;
import com.valdaren.module_chat.yyjz.history.CounsellingHistoryFragment;
import com.valdaren.module_chat.yyjz.history.CounsellingHistoryFragment_MembersInjector;
import com.valdaren.module_core.base.activity.BaseActivity_MembersInjector;
import com.valdaren.module_core.base.activity.BaseInjectActivity;
import com.valdaren.module_core.base.activity.BaseInjectActivity_MembersInjector;
import com.valdaren.network.http.token.HttpHeader;
import com.valdaren.network.http.token.TokenCache;

import org.robolectric.Robolectric;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.inject.Provider;

import backend.ChatRoutes;
import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.HasActivityInjector;
import ydk.navigation.react.NativePageLinker;

/**
 * TestApplication plus the chat routes and the
 * chat screens' injection, done with the generated members injectors in the way DaggerAppComponent
 * does it.
 */
public class ChatTestApplication extends TestApplication implements HasActivityInjector {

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

    /** Runs the main looper until the condition holds (the requests run on other threads). */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** Opens the page as the message list does, and starts the activity it asked for. */
    public static <A extends Activity> A open(Class<A> type, String page, Bundle bundle) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NativePageLinker.getInstance().directOpen(host, page, bundle);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static CounsellingServicePresenter presenter() {
        ChatApiService api = ChatModule_ProvideChatApiServiceFactory.proxyProvideChatApiService(new ChatModule());
        return CounsellingServicePresenter_Factory.newCounsellingServicePresenter(api);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <F extends Fragment> Provider<AndroidInjector.Factory<? extends Fragment>> bind(MembersInjector<F> injector) {
        return () -> (AndroidInjector.Factory) fragment -> instance -> injector.injectMembers((F) instance);
    }

    private static DispatchingAndroidInjector<Fragment> fragmentInjector() {
        Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> map = new LinkedHashMap<>();
        map.put(CounsellingChatFragment.class, bind(CounsellingChatFragment_MembersInjector.create(ChatTestApplication::presenter)));
        map.put(CounsellingHistoryFragment.class, bind(CounsellingHistoryFragment_MembersInjector.create(ChatTestApplication::presenter)));
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(map);
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activity -> {
            if (activity instanceof CounsellingServiceActivity) {
                CounsellingServiceActivity_MembersInjector.create(ChatTestApplication::fragmentInjector, ChatTestApplication::presenter)
                        .injectMembers((CounsellingServiceActivity) activity);
            } else if (activity instanceof CounsellingHistoryActivity) {
                CounsellingHistoryActivity_MembersInjector.create(ChatTestApplication::fragmentInjector, ChatTestApplication::presenter)
                        .injectMembers((CounsellingHistoryActivity) activity);
            } else if (activity instanceof PlatformServiceActivity) {
                BaseInjectActivity_MembersInjector.injectMFragmentInjector((BaseInjectActivity) activity, fragmentInjector());
                BaseActivity_MembersInjector.injectMPresenter((PlatformServiceActivity) activity, new PlatformServicePresenter());
            } else if (activity instanceof BaseInjectActivity) {
                BaseInjectActivity_MembersInjector.injectMFragmentInjector((BaseInjectActivity) activity, fragmentInjector());
            }
        };
    }
}
