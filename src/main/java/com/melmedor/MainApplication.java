/*
 * Sets up the app process at start and then acts as the shared provider for React Native, Dagger
 * activity injection and the navigation layer. onCreate stops at once if SignCheck.checkReal
 * fails. Otherwise it stores the instance, loads the JSON app config into Ydk and derives the
 * channel. It then initializes native libraries, Dagger, images, database, chat, navigation, HTTP,
 * caches and lifecycle hooks in a fixed order, before warming a React root view and building the
 * HTTP client. Navigation events go to React Native through an EventEmitter, created on first use
 * around the same ReactNativeHost.
 */
package com.melmedor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.multidex.MultiDex;

import cn.jiguang.plugins.push.JPushPackage;

import com.BV.LinearGradient.LinearGradientPackage;
import com.blankj.utilcode.util.Utils;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.soloader.SoLoader;
import com.growingio.android.plugin.rn.GrowingIOPackage;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.horcrux.svg.SvgPackage;
import com.braneria.webrtc.ui.dialog.VideoDialogFragment;
import com.melmedor.codepush.CodePushConfig;
import com.melmedor.dagger.DaggerAppComponent;
import com.melmedor.react.module.lottie.LottiePackage;
import com.melmedor.react.pack.NativeMainPackage;
import com.melmedor.sign.SignCheck;
import com.melmedor.ui.HomePageActivity;
import com.reactnativecommunity.cameraroll.CameraRollPackage;
import com.reactnativecommunity.netinfo.NetInfoPackage;
import com.reactnativecommunity.viewpager.RNCViewPagerPackage;
import com.reactnativecommunity.webview.RNCWebViewPackage;
import com.swmansion.gesturehandler.react.RNGestureHandlerPackage;
import com.swmansion.reanimated.ReanimatedPackage;
import com.valdaren.database.DAOManager;
import com.valdaren.discover.widget.DemandGuideManager;
import com.valdaren.im.NIMClient;
import com.valdaren.module_chat.ChatHelper;
import com.valdaren.module_core.common.utils.IpUtils;
import com.valdaren.module_core.dagger.module.BaseGlobalModule;
import com.valdaren.module_ui.utils.CommonCacheHelper;
import com.valdaren.module_ui.utils.LogUtil;
import com.valdaren.module_ui.widget.fresco_helper.Phoenix;
import com.valdaren.module_video.shuyu.gsyvideoplayer.GSYVideoManager;
import com.valdaren.module_video.shuyu.gsyvideoplayer.utils.Debuger;
import com.valdaren.network.NetworkConfig;
import com.valdaren.network.http.HttpClient;
import com.valdaren.network.http.config.DefHttpConfiguration;
import com.valdaren.network.http.token.DeviceUUID;
import com.valdaren.network.http.token.HttpHeader;
import com.valdaren.network.http.token.TokenCache;
import com.valdaren.network.react.YdkNetworkPackage;
import com.valdaren.shopping.cache.CacheHelper;
import com.valdaren.verify.SlideCaptchaHelper;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import fr.greweb.reactnativeviewshot.RNViewShotPackage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import ydk.album.react.YdkAlbumPackage;
import ydk.audio.react.YdkAudioPackage;
import ydk.captcha.react.YdkCaptchaPackage;
import ydk.core.Ydk;
import ydk.core.YdkConfigManager;
import ydk.location.react.YdkLocationPackage;
import ydk.navigation.Navigation;
import ydk.navigation.event.EventEmitter;
import ydk.navigation.event.IEmitComponent;
import ydk.navigation.provider.NavigationProvider;
import ydk.navigation.react.YdkNavigationPackage;
import ydk.payment.YdkPaymentPackage;
import ydk.react.YdkReactPackage;
import ydk.share.qq.QQLogin;
import ydk.share.react.YdkSharePackage;
import ydk.ui.pickview.react.NativePickerPackage;

/**
 * Plays four roles at once: ReactApplication hands out the host, HasActivityInjector supplies
 * Dagger's activity injector, and IEmitComponent plus NavigationProvider let the navigation layer
 * ask for the home screen, secure screens, back handling and activity results.
 */
public class MainApplication extends Application
        implements
        ReactApplication
        , HasActivityInjector
        , IEmitComponent
        , NavigationProvider {

    /**
     * Keeps "developer-default" unless onCreate finds env "prod" or "mo" and a non-empty
     * JPUSH_CHANNEL meta-data value; being public static, it can be read before onCreate, when it
     * still holds the default.
     */
    public static String channel = "developer-default";

    /**
     * Set in onCreate only after the signature check passes, so getInstance returns null before
     * that or when the check has thrown.
     */
    private static MainApplication instance;

    /**
     * Component names handed to the navigation layer by getSecureRNComponent; the list from
     * Arrays.asList has a fixed size, so callers cannot add or remove entries.
     */
    private static final List<String> secureRNComponent = Arrays.asList(
            "Login",
            "Register",
            "FindPwd",
            "SettingPwd",
            "BindTelOne",
            "BindTelTwo",
            "WalletPassword",
            "VipPayScreen",
            "MemberThroughScreen");


    public static MainApplication getInstance() {
        return instance;
    }

    /**
     * Filled by the Dagger component's inject(this) in onCreate through
     * MainApplication_MembersInjector, which is why it is package-private; it stays null until
     * then.
     */
    @Inject
    DispatchingAndroidInjector<Activity> mDispatchingAndroidInjector;

    /**
     * Created on first use by getEventEmitter, not in onCreate.
     */
    private EventEmitter eventEmitter;

    /**
     * A single host serves the whole process; with developer support off, the JavaScript comes
     * from the bundle rather than a development server.
     */
    private final ReactNativeHost mReactNativeHost =
            new ReactNativeHost(this) {
                @Override
                public boolean getUseDeveloperSupport() {
                    return false;
                }

                @Override
                protected List<ReactPackage> getPackages() {
                    // Each package registers its native modules and view managers with the host; a
                    // module that JavaScript calls but that is not listed here is not available to
                    // it.
                    return Arrays.asList(
                            new MainReactPackage(),
                            new NetInfoPackage(),
                            new RNCViewPagerPackage(),
                            new RNViewShotPackage(),
                            new RNCWebViewPackage(),
                            new SvgPackage(),
                            new LinearGradientPackage(),
                            new NativeMainPackage(),
                            new YdkNavigationPackage(),
                            new YdkReactPackage(),
                            new YdkNetworkPackage(),
                            new YdkAlbumPackage(),
                            new YdkAudioPackage(),
                            new YdkLocationPackage(),
                            new NativePickerPackage(),
                            new JPushPackage(),
                            new YdkSharePackage(),
                            new RNGestureHandlerPackage(),
                            new CameraRollPackage(),
                            new YdkPaymentPackage(),
                            new ReanimatedPackage(),
                            new GrowingIOPackage(),
                            new YdkCaptchaPackage(),
                            new LottiePackage()
                    );
                }

                @Override
                protected String getJSMainModuleName() {
                    return "index";
                }
            };

    @Override
    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }

    /**
     * Every emit method goes through here, so the emitter exists only after the first navigation
     * event and wraps the same host as the rest of the app.
     */
    private EventEmitter getEventEmitter() {
        if (eventEmitter == null) {
            eventEmitter = new EventEmitter(getReactNativeHost());
        }
        return eventEmitter;
    }

    /**
     * Live activities in creation order, added in onActivityCreated and removed in
     * onActivityDestroyed; the last entry is the most recently created activity still alive, not
     * necessarily the one in the foreground.
     */
    private List<Activity> activitieStack = new ArrayList<>();

    public Activity getCurrentActivity() {
        // Null when no activity is alive, for example before the first one is created.
        if (activitieStack.size() <= 0) {
            return null;
        }
        return activitieStack.get(activitieStack.size() - 1);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 签名校验
        if (!SignCheck.checkReal(this)) {
            // On failure the toast is shown and the exception then aborts onCreate, so nothing
            // below runs and instance stays null.
            Toast toast = Toast.makeText(this, "APP已被篡改，请前往应用市场下载正版APP", Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
            throw new IllegalStateException("非法的应用");
        }
        instance = this;
        DeviceUUID.INSTANCE.init(this);

        // 应用配置
        Ydk.setup(this, "{\"desc\":\"自动生成的配置文件，不要编辑本文件！！！\",\"name\":\"nutrition-plan\","
                + "\"displayName\":\"营养e生\",\"output\":\"android/app/src/main/assets\",\"appVersion\":\"5.3.8\","
                + "\"apiVersion\":\"v5.3\",\"deviceInfo\":{\"appId\":\"1.0.0\",\"devType\":\"14\"},"
                + "\"bugly\":{\"appId\":\"YOUR_BUGLY_APP_ID\"},"
                + "\"share\":{\"sinaAppKey\":\"YOUR_SINA_APP_KEY\",\"sinaAppSecret\":\"YOUR_SINA_APP_SECRET\","
                + "\"sinaRedirectUrl\":\"https://www.vendor.example/\",\"wechatAppId\":\"YOUR_WECHAT_APP_ID\","
                + "\"wechatMiniProgramId\":\"YOUR_WECHAT_MINI_PROGRAM_ID\",\"miniProgramType\":0,"
                + "\"qqAppId\":\"YOUR_QQ_APP_ID\",\"qqAppKey\":\"YOUR_QQ_APP_KEY\","
                + "\"mobAppKey\":\"YOUR_MOB_APP_KEY\",\"mobAppSecret\":\"YOUR_MOB_APP_SECRET\"},"
                + "\"oss\":{\"accessKeyId\":\"YOUR_OSS_ACCESS_KEY_ID\",\"secretAccessKey\":\"YOUR_OSS_SECRET_ACCESS_KEY\","
                + "\"bucketName\":\"app-prod\",\"cdn\":\"https://cdn.app.example/\"},"
                + "\"showFunctionMonitorView\":false,\"zhugeAppKey\":\"YOUR_ZHUGE_APP_KEY\","
                + "\"jpushAppKey\":\"YOUR_JPUSH_APP_KEY\",\"nimKey\":\"YOUR_NIM_KEY\","
                + "\"map\":{\"appKey\":\"YOUR_MAP_APP_KEY\"},\"umeng\":{\"appKey\":\"YOUR_UMENG_APP_KEY\"},"
                + "\"updateInfo\":{\"cleanCache\":true,\"logOut\":true},\"unifiedPlatform\":false,"
                + "\"universalLink\":\"https://m.app.example/\",\"cusService\":{\"cooperationId\":\"1\",\"authType\":\"app\"},"
                + "\"httpBaseUrl\":\"https://api.app.example/gateway\",\"webBaseUrl\":\"https://m.app.example\","
                + "\"codepush\":{\"key\":\"YOUR_CODEPUSH_KEY\",\"url\":\"https://codepush.app.example\"},"
                + "\"apsForProduction\":true,\"build\":\"prod\","
                + "\"socket\":{\"host\":\"socket.vendor.example\",\"port\":\"2020\"},"
                + "\"mqtt\":{\"addr\":\"socket.app.example:1883\"},\"env\":\"prod\"}");
        // Reads from the JSON given to Ydk.setup just above, so this must come after it; with env
        // "prod", as in that JSON, the branch below runs.
        CodePushConfig codePushConfig = YdkConfigManager.getConfig(CodePushConfig.class);
        if (codePushConfig.getEnv().equals("prod")
                || codePushConfig.getEnv().equals("mo")) {
            // Reset first so a failed or empty lookup always leaves the default.
            channel = "developer-default";
            try {
                ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                // metaData is null when the manifest declares no meta-data, so getString then
                // throws and the catch keeps the default; a missing key gives null, which the
                // isEmpty check also maps to the default.
                channel = appInfo.metaData.getString("JPUSH_CHANNEL");
                if (TextUtils.isEmpty(channel)) {
                    channel = "developer-default";
                }
            } catch (Exception e) {
                LogUtil.e("channel", "获取渠道出错" + e.getMessage());
            }
        }

        /**
         * 第三方so库加载
         */
        SoLoader.init(this, /* native exopackage */ false);

        /**
         * dagger 初始化
         */
        DaggerAppComponent
                .builder()
                .baseGlobalModule(
                        new BaseGlobalModule(this)
                )
                .build()
                .inject(this);


        /**
         * 图片库初始化
         */
        Phoenix.init(this);

        //utilCode 工具类初始化
        Utils.init(this);
        //数据库初始化
        DAOManager.getInstance().prepare(this);

        //播放器初始化
        initBiliVideo();


        //网易云信初始化
        NIMClient.init(this, "YYYS");
        // Runs right after NIMClient.init, which has set up the chat client with the "YYYS"
        // argument.
        ChatHelper.chatInit(this);

        //导航初始化
        Navigation.init(this, this);

        // Runs after Navigation.init; initOkhttp, which builds the HTTP client itself, is called
        // only at the very end of onCreate.
        initHttp();

        //初始化 通用缓存帮助类
        CommonCacheHelper.getInstance().prepare(this);
        CacheHelper.getInstance().prepare(this);

        //注册viewVideo 的 activity生命周期
        VideoDialogFragment.registerActivityLifecycle(this);

        DemandGuideManager.getInstance().registerActivityLifecycle(this);

        //注册activity生命周期
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Appending keeps the newest activity at the end for getCurrentActivity.
                activitieStack.add(activity);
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
                // Activity does not override equals, so this removes by identity, even when the
                // destroyed activity is not the last entry.
                activitieStack.remove(activity);
            }
        });

        //懒加载RN
        lazyRNpage();

        //初始化okhttp
        initOkhttp();
    }

    /**
     * Puts the device's current IP into a fresh HttpHeader and passes it to
     * TokenCache.refreshToken; when IpUtils returns an empty or null address, no refresh happens.
     */
    private void initHttp() {
        String ip = IpUtils.getIPAddress(this);
        if (!TextUtils.isEmpty(ip)) {
            HttpHeader head = new HttpHeader();
            head.setIp(ip);
            TokenCache.Companion.refreshToken(head);
        }
    }

    private void initOkhttp() {
        HttpClient.INSTANCE.initHttpClient(new DefHttpConfiguration(), new InterceptorDelegate());

        NetworkConfig config = YdkConfigManager.getConfig(NetworkConfig.class);
        SlideCaptchaHelper.Companion.getHelper().init(this,
                config.getHttpBaseUrl() + "/platform-support/v1.0/pb/slide-images/action/doQueryRefresh",
                config.getHttpBaseUrl() + "/platform-support/v1.0/pb/slide-images/action/doCheck");
    }

    /**
     * Starts an off-screen ReactRootView on component "AndroidLazyPage" so the shared
     * ReactInstanceManager begins creating its React context during app start. The view is never
     * added to a window, and any exception is only logged, so a failure here does not stop
     * startup.
     */
    private void lazyRNpage() {
        try {
            ReactRootView lazyRNView = new ReactRootView(this);
            lazyRNView.setEventListener(new ReactRootView.ReactRootViewEventListener() {
                @Override
                public void onAttachedToReactInstance(ReactRootView rootView) {
                    Log.e("hh", "lazyRNpage setEventListener");
                }
            });
            lazyRNView.startReactApplication(
                    getReactNativeHost().getReactInstanceManager(),
                    "AndroidLazyPage");
        } catch (Exception e) {
            Log.e("hh", "lazyRNpage error" + e.getMessage());
        }
    }

    private void initBiliVideo() {
        // 关闭播放器调试日志
        Debuger.disable();
    }

    /**
     * MultiDex.install has to run here, before onCreate, so classes kept in secondary dex files
     * can load once onCreate uses them.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        // The injector set during onCreate; null if asked for before injection.
        return mDispatchingAndroidInjector;
    }

    @Override
    public void emitComponentDidDisappear(String componentId, String componentName) {
        // These four emit methods only forward to the emitter; providerEventEmitter returns this
        // object, so navigation code reaches them through IEmitComponent.
        getEventEmitter().emitComponentDidDisappear(componentId, componentName);
    }

    @Override
    public void emitComponentDidAppear(String componentId, String componentName) {
        getEventEmitter().emitComponentDidAppear(componentId, componentName);
    }

    @Override
    public void emitComponentReceiveResult(String componentId, Bundle result) {
        getEventEmitter().emitComponentReceiveResult(componentId, result);
    }

    @Override
    public void emitChangeLoginResult() {
        getEventEmitter().emitChangeLoginResult();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only QQ login results are handled and any other request code is ignored;
        // isActivityResult returns true for the same code, so callers can check first and then
        // deliver the result here.
        if (requestCode == QQLogin.Companion.getQQLoginRequestCode()) {
            QQLogin.Companion.onActivityResultData(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean isActivityResult(int requestCode, int resultCode) {
        if (requestCode == QQLogin.Companion.getQQLoginRequestCode()) {
            return true;
        }
        return false;
    }



    @Override
    public boolean onBackPressed() {
        // True means the video manager left full-window playback and the back press is consumed;
        // false lets normal back handling continue.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return true;
        }
        return false;
    }

    @Override
    public Class<? extends Activity> getHomeActivityClass() {
        return HomePageActivity.class;
    }

    @Override
    public List<String> getSecureRNComponent() {
        return secureRNComponent;
    }

    @Override
    public IEmitComponent providerEventEmitter() {
        return this;
    }


}
