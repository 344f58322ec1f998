package com.melmedor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.Utils;
import com.braneria.webrtc.ui.dialog.VideoDialogFragment;
import com.facebook.soloader.SoLoader;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melmedor.dagger.DaggerAppComponent;
import com.valdaren.database.DAOManager;
import com.valdaren.database.entity.AuthToken;
import com.valdaren.database.entity.UserInfo;
import com.valdaren.discover.widget.DemandGuideManager;
import com.valdaren.im.NIMClient;
import com.valdaren.module_chat.ChatHelper;
import com.valdaren.module_core.dagger.module.BaseGlobalModule;
import com.valdaren.module_ui.utils.CommonCacheHelper;
import com.valdaren.module_ui.widget.fresco_helper.Phoenix;
import com.valdaren.module_video.shuyu.gsyvideoplayer.utils.Debuger;
import com.valdaren.network.http.token.DeviceUUID;
import com.valdaren.shopping.cache.CacheHelper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.FoundationRoutes;
import ydk.core.Ydk;
import ydk.navigation.Navigation;

/**
 * The tests' application: the real MainApplication with what its onCreate does after the signature check, in
 * the same order, with the config naming a BackendServer on this machine and SoLoader in test mode. The lazy
 * React page is left out: no JS bridge runs on the JVM.
 */
public class TestApplication extends MainApplication {
    private static BackendServer server;

    /** The backend the running application talks to. */
    public static BackendServer server() {
        return server;
    }

    /** Logs the user in (with the role, if any), on the server and in the app's login store. */
    public static void login(long userId, String nickName, String role) {
        server.put("session", JsonParser.parseString("{userId:" + userId + ",token:'tk',refreshToken:'rt'}").getAsJsonObject());
        Gson gson = new Gson();
        DAOManager.getInstance().getLoginServ().saveLoginInfo(
                gson.fromJson("{userId:" + userId + ",token:'tk',refreshToken:'rt',expireAt:4102444800000}", AuthToken.class),
                gson.fromJson("{kid:" + userId + ",userId:" + userId + ",userNickName:'" + nickName + "',touristFlag:0,roles:["
                        + (role == null ? "" : "{role:'" + role + "'}") + "]}", UserInfo.class));
    }

    /** Runs the main looper until the condition holds (requests and the IM run on other threads); false after 10 s. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** A finger's tap at the view's middle, sent through its window: a view of 0 px, or off the window, gets none. */
    public static void tap(View view) {
        layOut(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        touch(view.getRootView(), at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0);
    }

    /**
     * A pull-down drag from the list's top through its window. When it sets the list's SwipeRefreshLayout refreshing,
     * the spinner's move animation is ended as its last frame would end it (Robolectric draws no frames): that calls
     * the refresh listener.
     */
    public static void pull(View list) throws ReflectiveOperationException {
        layOut(list);
        int[] at = new int[2];
        list.getLocationInWindow(at);
        touch(list.getRootView(), at[0] + list.getWidth() / 2f, at[1] + 10, 300);
        ViewGroup refresh = (ViewGroup) list.getParent();
        if (refresh instanceof SwipeRefreshLayout && ((SwipeRefreshLayout) refresh).isRefreshing()) {
            Method end = View.class.getDeclaredMethod("onAnimationEnd");
            end.setAccessible(true);
            end.invoke(refresh.getChildAt(0) == list ? refresh.getChildAt(1) : refresh.getChildAt(0));
        }
    }

    /** Lays the view out where its window puts it again, as a test may have measured it by hand. */
    private static void layOut(View view) {
        view.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View window, float x, float y, int drag) {
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; drag > 0 && i <= 10; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + drag * i / 10f, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + drag, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Override
    public void onCreate() {
        startServer();
        setMainField("instance", this);
        DeviceUUID.INSTANCE.init(this);
        // env "test": the JPUSH_CHANNEL step (prod and mo only) keeps the default channel
        Ydk.setup(this, config(server.baseUrl()));
        SoLoader.setInTestMode();
        DaggerAppComponent.builder().baseGlobalModule(new BaseGlobalModule(this)).build().inject(this);
        Phoenix.init(this);
        Utils.init(this);
        DAOManager.getInstance().prepare(this);
        Debuger.disable();
        NIMClient.init(this, "YYYS");
        ChatHelper.chatInit(this);
        Navigation.init(this, this);
        callMain("initHttp");
        CommonCacheHelper.getInstance().prepare(this);
        CacheHelper.getInstance().prepare(this);
        VideoDialogFragment.registerActivityLifecycle(this);
        DemandGuideManager.getInstance().registerActivityLifecycle(this);
        registerActivityStack();
        callMain("initOkhttp");
    }

    /** MainApplication's own callbacks: the live activities getCurrentActivity() answers from. */
    @SuppressWarnings("unchecked")
    private void registerActivityStack() {
        List<Activity> stack = (List<Activity>) getMainField("activitieStack");
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                stack.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                stack.remove(activity);
            }
        });
    }

    private Object getMainField(String name) {
        try {
            Field field = MainApplication.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void setMainField(String name, Object value) {
        try {
            Field field = MainApplication.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(this, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void callMain(String method) {
        try {
            Method m = MainApplication.class.getDeclaredMethod(method);
            m.setAccessible(true);
            m.invoke(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void startServer() {
        try {
            if (server != null) {
                server.shutdown();
            }
            server = FoundationRoutes.install(new BackendServer()).start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** MainApplication's config JSON with every address pointing at the local server. */
    static String config(String base) {
        String host = base.replaceFirst("^https?://", "").replaceFirst(":\\d+$", "");
        JsonObject json = new JsonObject();
        json.addProperty("name", "nutrition-plan");
        json.addProperty("appVersion", "5.3.8");
        json.addProperty("apiVersion", "v5.3");
        JsonObject deviceInfo = new JsonObject();
        deviceInfo.addProperty("appId", "1.0.0");
        deviceInfo.addProperty("devType", "14");
        json.add("deviceInfo", deviceInfo);
        JsonObject oss = new JsonObject();
        oss.addProperty("accessKeyId", "YOUR_OSS_ACCESS_KEY_ID");
        oss.addProperty("secretAccessKey", "YOUR_OSS_SECRET_ACCESS_KEY");
        oss.addProperty("bucketName", "app-prod");
        oss.addProperty("cdn", base + "/oss/");
        json.add("oss", oss);
        json.addProperty("nimKey", "YOUR_NIM_KEY");
        json.addProperty("httpBaseUrl", base);
        json.addProperty("webBaseUrl", base);
        json.addProperty("universalLink", base + "/");
        JsonObject codepush = new JsonObject();
        codepush.addProperty("key", "YOUR_CODEPUSH_KEY");
        codepush.addProperty("url", base);
        json.add("codepush", codepush);
        JsonObject bugly = new JsonObject();
        bugly.addProperty("appId", "YOUR_BUGLY_APP_ID");
        json.add("bugly", bugly);
        JsonObject mqtt = new JsonObject();
        mqtt.addProperty("addr", host + ":1883");
        json.add("mqtt", mqtt);
        json.addProperty("env", "test");
        return json.toString();
    }
}
