/*
 * Hosts the home screen. On the first start after install it shows a splash layout once; a later
 * initialPage pass builds HomePageLayout, checks for updates, offers the notification permission
 * dialog, switches to a requested tab and opens a pending deep link. When a stored login exists,
 * it also logs the user into the IM service and starts the live manager, and it tears both down on
 * logout or destroy. IM login results and auth-failed connection events go to
 * requestCallbackWrapper. On a 500 or 401 that handler either reconnects with the stored token or,
 * for an MQTT security error, renews the HTTP token once in the background and logs in again,
 * logging the user out if renewal fails. Login events from the event bus drive the same login and
 * teardown paths and reopen pages that were waiting for login.
 */
package com.melmedor.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.facebook.react.bridge.UiThreadUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.bravavel.module_imui.notification.NotificationUtils;
import com.braneria.webrtc.LiveManager;
import com.melmedor.MainApplication;
import com.melmedor.R;
import com.melmedor.bugly.BuglyConfig;
import com.melmedor.react.module.LoginCallModule;
import com.melmedor.ui.dialog.PermissionOnNoticeDialog;
import com.valdaren.discover.model.AdInfo;
import com.melmedor.ui.module.HomePageLayout;
import com.melmedor.ui.module.SplashPageLayout;
import com.melmedor.update.UpdateManager;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.tencent.bugly.Bugly;
import com.valdaren.database.DAOManager;
import com.valdaren.database.entity.AuthToken;
import com.valdaren.database.entity.UserInfo;
import com.valdaren.discover.widget.AdManager;
import com.valdaren.im.NIMClient;
import com.valdaren.im.db.datatable.IMChat;
import com.valdaren.im.engine.RequestCallbackWrapper;
import com.valdaren.im.engine.serve.AuthService;
import com.valdaren.im.engine.serve.IMChatService;
import com.valdaren.im.engine.serve.MsgServiceObserve;
import com.valdaren.im.engine.serve.Observer;
import com.valdaren.im.http.AccountAttach;
import com.valdaren.im.mqtt.ConnectionStatus;
import com.valdaren.im.utils.LogUtil;
import com.valdaren.module_core.common.EB;
import com.valdaren.module_ui.EVENT_CODE;
import com.valdaren.module_ui.LoginChangeEvent;
import com.valdaren.module_ui.utils.BannerLinkUtil;
import com.valdaren.module_ui.utils.GrowingIOUtil;
import com.valdaren.module_ui.utils.TrackPageStatistics;
import com.valdaren.module_video.shuyu.gsyvideoplayer.GSYVideoManager;
import com.valdaren.network.http.HttpClient;
import com.valdaren.network.http.model.BaseModel;
import com.valdaren.network.http.model.RefreshTokenVo;
import com.valdaren.network.http.token.HttpHeader;
import com.valdaren.network.http.token.TokenCache;
import com.valdaren.network.http.token.TokenIllegalStateException;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.eclipse.paho.client.mqttv3.MqttSecurityException;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import ydk.core.YdkConfigManager;
import ydk.navigation.react.NativePageLinker;
import ydk.share.YdkShareSDK;

import static com.valdaren.module_core.common.ConstantsKt.HOME_FRAGMENT_NEXT;
import static com.valdaren.module_core.common.ConstantsKt.UPDATE_DIALOG_NO_SHOW;

public class HomePageActivity extends BasePageActivity implements SplashPageLayout.ActionCallback {

    private AdInfo.AlertAd mAlertAd;
    /**
     * Built once in initialPage after the splash and null while only the splash is shown, so every
     * use checks for null.
     */
    private HomePageLayout homePageLayout;
    /**
     * Deep link from the launching intent, held until the home layout is up. initialPage opens it
     * and then clears it, and onSaveInstanceState carries it across recreation so a link that
     * arrived during the splash is kept.
     */
    private Uri pendingUri = null;
    /**
     * Set on the first MQTT security failure so that only one token renewal runs. Only loginOutIm
     * clears it, so later security failures in the same session are ignored until logout or
     * destroy.
     */
    private boolean isRefreshToken = false;
    /**
     * Shared handler for IM login results and for auth-failed connection events. It acts only on
     * codes 500 and 401 and ignores every other code.
     */
    private RequestCallbackWrapper<Boolean> requestCallbackWrapper = new RequestCallbackWrapper<Boolean>() {
        @Override
        @SuppressLint("CheckResult")
        public void onResult(int i, Boolean aBoolean, Throwable throwable) {
            if (i == 500 || i == 401) {
                // A security error means IM rejected the token, so the HTTP token is renewed
                // first. Any other 500 or 401 just retries with the stored token.
                if (throwable instanceof MqttSecurityException) {
                    if (isRefreshToken) {
                        return;
                    } else {
                        isRefreshToken = true;
                    }
                    // Renewal runs on the IO scheduler and ends in one of two ways: a token pair,
                    // or a TokenIllegalStateException. A response code of "1000", an empty token
                    // or refresh token, and any exception from the call all become that exception,
                    // so the error handler below sees a single type.
                    Observable.create((ObservableOnSubscribe<RefreshTokenVo>) emitter -> {
                        try {
                            BaseModel<RefreshTokenVo> refreshToken = HttpClient.INSTANCE.getClient().renewToken();
                            if ("1000".equals(refreshToken.getCode())) {
                                emitter.onError(new TokenIllegalStateException(refreshToken.getMsg(), "1000"));
                            } else {
                                RefreshTokenVo data = refreshToken.getData();
                                if (TextUtils.isEmpty(data.getToken()) || TextUtils.isEmpty(data.getRefreshToken())) {
                                    emitter.onError(new TokenIllegalStateException("登录信息过期", "1000"));
                                } else {
                                    emitter.onNext(data);
                                    emitter.onComplete();
                                }
                            }
                        } catch (Exception e) {
                            emitter.onError(new TokenIllegalStateException("登录信息过期", "1000"));
                        }
                    }).compose(bindToLifecycle())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(refreshTokenVo -> {
                                // On success the new pair goes to the token cache and to the
                                // stored login, then IM logs in again with the new token. The null
                                // callback means a failure of that login does not re-enter this
                                // handler.
                                HttpHeader httpHeader = new HttpHeader(refreshTokenVo.getToken(),
                                        refreshTokenVo.getRefreshToken());
                                httpHeader.setUserId("" + refreshTokenVo.getUserId());
                                TokenCache.Companion.refreshToken(httpHeader);
                                DAOManager.getInstance().getLoginServ().refreshToken(refreshTokenVo);
                                NIMClient.getService(AuthService.class).rLogin(refreshTokenVo.getToken(), null);
                            }, throwable1 -> {
                                // Only an expired login ends the session. The user is logged out
                                // and home is started again from the application context, which
                                // needs FLAG_ACTIVITY_NEW_TASK because that context is not an
                                // activity. Other errors are dropped.
                                if (throwable1 instanceof TokenIllegalStateException) {
                                    LoginCallModule.loginOut();
                                    UiThreadUtil.runOnUiThread(() -> {
                                        Intent intent = new Intent(MainApplication.getInstance(), HomePageActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        MainApplication.getInstance().startActivity(intent);
                                    });
                                }
                            });
                } else {
                    // Without a security error the stored token is kept, and IM reconnects with it
                    // if a login is stored. The null callback keeps this retry from looping.
                    AuthToken loginAuthInfo = DAOManager.getInstance().getLoginServ().getLoginAuthInfo();
                    boolean login = DAOManager.getInstance().getLoginServ().isLogin();
                    if (loginAuthInfo != null && login) {
                        NIMClient.getService(AuthService.class).rLogin(loginAuthInfo.getToken(), null);
                    }
                }
            }
        }
    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs on every creation, including a restore, so todayRemindFlag reads "0" after each
        // one.
        SPUtils.getInstance("yyjh_video_setting").put("todayRemindFlag", "0");

        // A fresh start takes the link from the launching intent. A restored start takes the saved
        // link instead, because a saved null means the link was already opened.
        pendingUri = savedInstanceState == null ? getIntent().getData() : savedInstanceState.getParcelable("pending_uri");
        // A restored activity keeps the tab it had: the start's "index" is applied on a new start only.
        initialPage(savedInstanceState == null ? this.getIntent() : new Intent());

        //app 开启时就登录Im
        loginIM();

        NotificationUtils.Companion.buildNotification(this
                , getString(R.string.app_name)
                , R.mipmap.np_launcher_notice, null)
                .initNotification();
        //webRTC
        initLiveManager();
        initBugly();

        String appChannel = MainApplication.channel;
        // Analytics is configured with the channel held by MainApplication.
        GrowingIOUtil.initConfig(this.getApplication(),appChannel,false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the link that has not been opened yet. Once initialPage has opened it, this stores
        // null.
        outState.putParcelable("pending_uri", pendingUri);
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        // Reports the new intent to the analytics agent before the normal handling.
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // A re-delivered start runs the same page setup, so its "index" extra switches tabs. Its
        // link is then opened directly by parseSchema rather than through pendingUri.
        initialPage(intent);
        parseSchema(intent);

        //app 开启时就登录Im
        loginIM();

        //webRTC
        initLiveManager();

        // The share SDK is initialised with the application context on every new intent.
        YdkShareSDK.init(getApplicationContext());
    }

    private void initBugly() {
        Bugly.init(this, YdkConfigManager.getConfig(BuglyConfig.class).getAppId(), false);
    }

    /**
     * Logs into IM from the stored login. If IM already counts as logged in, it only reconnects
     * when disconnected and then returns early, so the observers below are attached only on the
     * other path. If the stored user, token or login flag is missing, nothing logs in, but the
     * observers are still attached.
     */
    private void loginIM() {

        //判断当前是否 IM 已经登录
        if (NIMClient.getService(AuthService.class).isLogin()) {
            if (!NIMClient.getService(AuthService.class).isConnected()) {
                AuthToken authInfo = DAOManager.getInstance().getLoginServ().getLoginAuthInfo();
                boolean isLogin = DAOManager.getInstance().getLoginServ().isLogin();
                if (authInfo != null && isLogin) {
                    // The reconnect result goes to the shared handler, so a rejected token starts
                    // the renewal path.
                    NIMClient.getService(AuthService.class).rLogin(authInfo.getToken(), new RequestCallbackWrapper<Boolean>() {
                        @Override
                        public void onResult(int i, Boolean aBoolean, Throwable throwable) {
                            requestCallbackWrapper.onResult(i, aBoolean, throwable);
                        }
                    });
                }
            }
            return;
        } else {
            UserInfo userInfo = DAOManager.getInstance().getLoginServ().getLoginUserInfo();
            AuthToken authInfo = DAOManager.getInstance().getLoginServ().getLoginAuthInfo();
            boolean isLogin = DAOManager.getInstance().getLoginServ().isLogin();
            if (userInfo != null && authInfo != null && isLogin) {
                AccountAttach attach = new AccountAttach();
                attach.setUserName(userInfo.getUserName());
                attach.setUserAccount(String.valueOf(userInfo.getUserId()));
                attach.setAvatar(userInfo.getUserImg());
                // A fresh login sends the token with the account details, and its result also goes
                // to the shared handler.
                NIMClient.getService(AuthService.class).login(authInfo.getToken(), attach, new RequestCallbackWrapper<Boolean>() {
                    @Override
                    public void onResult(int i, Boolean aBoolean, Throwable throwable) {
                        requestCallbackWrapper.onResult(i, aBoolean, throwable);
                    }
                });
                // The NetEase chat logs in as LiveDetailActivity.loginYunXin does (the user id as account and
                // token); the id is kept where ChatHelper.chatInit reads it, so the next start logs in at once.
                String chatAccount = String.valueOf(authInfo.getUserId());
                NimUIKit.login(new LoginInfo(chatAccount, chatAccount), new com.netease.nimlib.sdk.RequestCallbackWrapper<LoginInfo>() {
                    @Override
                    public void onResult(int code, LoginInfo result, Throwable exception) {
                        // Only a successful login caches the account; a failed one leaves any
                        // earlier value in place.
                        if (code == ResponseCode.RES_SUCCESS) SPUtils.getInstance("chat_account_cache").put("account", chatAccount);
                    }
                });
            }
        }

        // An auth-failed connection state is passed to the shared handler as a 401 security error,
        // which starts token renewal.
        NIMClient.getService(MsgServiceObserve.class).attachOnlineStatusObserve("home_customer",new Observer<ConnectionStatus>() {
            @Override
            public void onEvent(ConnectionStatus connectionStatus) {
                if (connectionStatus == ConnectionStatus.AYUTHFAILED) {
                    LogUtil.e("ConnectionStatus.AYUTHFAILED ");
                    requestCallbackWrapper.onFailed(401, new MqttSecurityException(401));
                }
            }
        });

        // After a session sync, recomputes the customer-service unread count from the "Customer"
        // chat whose session id is the user's id. Being logged out, or having no such chat, gives
        // 0, which clears the dot.
        NIMClient.getService(MsgServiceObserve.class).attchSynchronizedSessionStatusObserve("home_customer",new Observer<Boolean>() {
            @Override
            public void onEvent(Boolean aBoolean) {
                Log.i("---------------", aBoolean+"");
                int unReadCount = 0;
                if (DAOManager.getInstance().getLoginServ().isLogin()) {
                    Long userId = DAOManager.getInstance().getLoginServ().getLoginAuthInfo().getUserId();
                    IMChat chat = NIMClient.getService(IMChatService.class).queryChatBySessionIdAndSessionType(String.valueOf(userId), "Customer");
                    if (chat != null) {
                        unReadCount = chat.getUnReadCount();
                    }
                }
                if (homePageLayout != null){
                    homePageLayout.refreshCustomerServiceDot(unReadCount);
                }
            }
        });
    }

    /**
     * Clears the renewal guard before logging out, so the next session may renew its token once
     * again.
     */
    private void loginOutIm() {
        isRefreshToken = false;
        NIMClient.getService(AuthService.class).logOut();
    }

    /**
     * Live setup needs the stored user id. With no stored login it does nothing, and the login
     * change event calls it again later.
     */
    private void initLiveManager() {
        AuthToken authInfo = DAOManager.getInstance().getLoginServ().getLoginAuthInfo();
        boolean isLogin = DAOManager.getInstance().getLoginServ().isLogin();
        if (authInfo != null && isLogin) {
            LiveManager.Companion.get().initLiveManager(this, String.valueOf(authInfo.getUserId()));
        }
    }

    /**
     * Opens the intent's link at once, unlike the pendingUri path, which waits for the home
     * layout. An intent without data does nothing.
     */
    private void parseSchema(Intent intend) {
        Uri uri = intend.getData();
        if (uri != null) {
            NativePageLinker.getInstance().open(this, uri);
        }
    }

    /**
     * Read again from storage on each initialPage call; true makes that call show the splash.
     */
    private boolean showSplash = true;
    /**
     * Flipped on every isLogined call.
     */
    private boolean isLogined = false;

    public HomePageActivity() {
    }

    /**
     * Chooses between the splash and home. The first pass after install shows the splash, stores
     * show_splash false and returns before tabs or links are handled, so pendingUri waits. Later
     * passes build the home layout once, then offer the notice dialog, switch the tab and open the
     * pending link.
     */
    private void initialPage(Intent intent) {
        SPUtils instance = SPUtils.getInstance("splash_setting");
        showSplash = instance.getBoolean("show_splash", true);
        if (showSplash) {
            setContentView((SplashPageLayout) getLayoutInflater().inflate(SplashPageLayout.getLayoutResId(), null));
            //展现启动页埋点
            GrowingIOUtil.track("enter_guide",new JSONObject());
            // Stored before the splash is dismissed, so a start after the app was killed during
            // the splash goes straight to home.
            instance.put("show_splash", false);
            return;
        }
        // Stops onNewIntent's later calls from building a second home layout or running a second
        // update check.
        if (!isInitialized) {
            isInitialized = true;
            homePageLayout = new HomePageLayout(this);
            // The layout also acts as the tab switcher, so tab requests take effect only from here
            // on.
            tabListener = homePageLayout;
            setContentView(homePageLayout);
            // Clears the pause flag that onPause sets; this is the only place it is cleared, on
            // the first build.
            UpdateManager.mIsPause = false;
            checkUpdate();
        }

        // Always true at this point. The dialog's own stored flag limits it to one showing.
        if (isInitialized) {
            showNoticePermissionDialog();
        }

        // -1 means no tab was requested. For example, an index of 3 selects the tab that
        // isInShoppingMall checks for.
        int index = intent.getIntExtra("index", -1);
        if (index != -1) {
            if (tabListener != null){
                tabListener.switchTab(index);
            }
        }

        // Opened once and then cleared, so a repeated initialPage call or a saved state does not
        // open it again.
        if (pendingUri != null) {
            NativePageLinker.getInstance().open(this, pendingUri);
            pendingUri = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Tells the update manager that home is paused.
        UpdateManager.mIsPause = true;
    }

    private void checkUpdate() {
        // When no update is found, sends HOME_FRAGMENT_NEXT with UPDATE_DIALOG_NO_SHOW so
        // listeners learn that no update dialog will show.
        UpdateManager.checkUpdate(this, hasUpdate -> {
            if (!hasUpdate) {
                EB.INSTANCE.send(HOME_FRAGMENT_NEXT, UPDATE_DIALOG_NO_SHOW);
            }
        });
    }

    public boolean isFeatureShown() {
        return false;
    }

    /**
     * Shows at most once per install, and only while notifications are off. The stored flag is set
     * to false before the dialog appears, so closing the app with the dialog open still counts as
     * shown.
     */
    private void showNoticePermissionDialog() {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
        boolean isOpened = notificationManagerCompat.areNotificationsEnabled();
        if (isOpened) return;

        SPUtils sp = SPUtils.getInstance();
        boolean showNoticeDialog = sp.getBoolean("show_permission_notice", true);
        if (!showNoticeDialog) return;
        sp.put("show_permission_notice",false,false);

        // Three actions: the first opens the settings page, and the other two both show the same
        // long toast asking the user to enable the permission later.
        PermissionOnNoticeDialog permissionOnNoticeDialog = new PermissionOnNoticeDialog(this, () -> {
            //去打开
            openNotifySetting(this);
            return null;
        }, () -> {
            Toast toast = Toast.makeText(this,"请稍后打开设置中心开启App权限",Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
            return null;
        },() -> {
            Toast toast = Toast.makeText(this,"请稍后打开设置中心开启App权限",Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
            return null;
        });
        permissionOnNoticeDialog.show();
        VdsAgent.showDialog((Dialog) permissionOnNoticeDialog);
    }

    private void openNotifySetting(Activity activity) {
        //第一选择打开系统消息管理界面
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
            intent.putExtra("android.intent.extra.CHANNEL_ID", activity.getApplicationInfo().uid);
            intent.putExtra("app_package", activity.getPackageName());
            intent.putExtra("app_uid", activity.getApplicationInfo().uid);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        }
    }

    private void initHomeAdDialog() {

        AdManager.getInstance().showAdDialogFirst(this,(it) -> {
                }
        );//显示广告
    }

    /**
     * A sticky subscription on the main thread, so a login event posted before this activity
     * registered is still delivered.
     */
    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handleEvent(LoginChangeEvent event) {
        if ("com.melmedor.login.sticky".equals(event.getType())) {

            // After a sticky login success, a pending banner jump is resumed. If both flags are
            // set, the dinner-table jump is taken.
            if (EVENT_CODE.CODE_LOGIN_STICKY_SUCCESS == (event.getCode())) {
                if (BannerLinkUtil.mIsJumpDinnerTable) {
                    LogUtils.e("===========HomePagemIsJumpDinnerTable");
                    BannerLinkUtil.jumpTo(this, 16, "", "");
                } else if (BannerLinkUtil.mIsJumpSelfQuestionScreen) {
                    BannerLinkUtil.jumpTo(this, 17, BannerLinkUtil.mCurrentGoToSrc, "");
                }
                // A page that asked for login is opened now if it is marked as waiting and has a
                // stored URI. Its status, path and current-page name are then reset so it opens
                // only once.
                String needLoginPage = NativePageLinker.getInstance().getCurrentNeedLoginPage();
                if (needLoginPage != null && !needLoginPage.isEmpty()) {
                    Boolean statusOfNeedLoginPage = NativePageLinker.needLoginPagesStatus.get(needLoginPage);
                    Uri uriOfNeedLoginPage = NativePageLinker.needLoginPagesPaths.get(needLoginPage);
                    if (statusOfNeedLoginPage != null && statusOfNeedLoginPage && uriOfNeedLoginPage != null) {
                        NativePageLinker.getInstance().open(this, uriOfNeedLoginPage);

                        NativePageLinker.needLoginPagesStatus.put(needLoginPage, false);
                        NativePageLinker.needLoginPagesPaths.put(needLoginPage, null);
                        NativePageLinker.getInstance().setCurrentNeedLoginPage("");
                    }
                }
            }
        } else if ("com.melmedor.login.change".equals(event.getType())) {
            // Login sets up IM and live. Logout tears them down, forgets the chat account and clears the dot.
            if (EVENT_CODE.CODE_LOGIN_SUCCESS == (event.getCode())) {
                loginIM();
                initLiveManager();
            } else if (EVENT_CODE.CODE_LOGIN_OUT == (event.getCode())) {
                SPUtils.getInstance("chat_account_cache").remove("account");
                // Teardown errors are only printed. A failure in one step skips the remaining
                // steps without crashing the event handler.
                try {
                    LiveManager.Companion.get().destroyLiveManager();
                    loginOutIm();
                    if (homePageLayout != null){
                        homePageLayout.refreshCustomerServiceDot(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Flips the field and returns the value it had before: false on the first call, true on the
     * second, and so on.
     */
    public boolean isLogined() {
        return !(isLogined = !isLogined);
    }

    @Override
    public void onDismiss() {
        // Called when the splash ends. Starting this activity again runs initialPage, which now
        // finds show_splash false and builds home.
        startActivity(new Intent(this, HomePageActivity.class));
    }

    @Override
    public void onOpenAD(String url) {
    }

    /**
     * HomePageLayout implements this interface and is stored as tabListener once home is built.
     */
    public interface TabListener {
        void switchTab(int index);
        int getCurrentTab();
    }

    /**
     * Null until the home layout exists, so during the splash tab requests do nothing and
     * isInShoppingMall returns false.
     */
    private TabListener tabListener = null;

    /**
     * 返回键控制逻辑，
     * 增加处理视频全屏状态下，点击返回退出全屏逻辑
     */
    @Override
    public void onBackPressed() {
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        // When no fullscreen video takes the press, the task moves to the background instead of
        // finishing, so the IM and live sessions stay open.
        moveTaskToBack(false);
    }

    /**
     * Tab index 3 counts as the mall.
     */
    public boolean isInShoppingMall() {
        if (tabListener != null) {
            return tabListener.getCurrentTab() == 3;
        }

        return false;
    }

    @Override
    protected void onDestroy() {
        // Ends the ad subscriptions, the live session, the IM login and page tracking. The IM
        // logout also clears the renewal guard.
        super.onDestroy();
        AdManager.getInstance().disposableClose();

        LiveManager.Companion.get().destroyLiveManager();
        loginOutIm();
        TrackPageStatistics.INSTANCE.disposeAllTrack();
    }

    /**
     * An instance field, so a recreated activity builds its home layout again.
     */
    private boolean isInitialized = false;

}
