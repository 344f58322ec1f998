/*
 * Base activity for native pages. It carries out navigation requests received on the event bus: it
 * opens native pages directly or starts React Native pages, hosts one React Native modal, and
 * reacts to login and token events. Each instance registers with EventBus in onCreate and
 * unregisters in onDestroy. Pushes, modals and token loss are handled only by the instance held in
 * the static shown field, which onResume sets. Results of pages started by push come back through
 * REQUEST_CODE and are posted again as HomePagePushResultEvent.
 */
package com.melmedor.ui;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.valdaren.database.DAOManager;
import com.valdaren.module_core.base.activity.BaseInjectActivity;
import com.valdaren.module_ui.BaseEvent;
import com.valdaren.module_ui.EVENT_CODE;
import com.valdaren.module_ui.LoginChangeEvent;
import com.valdaren.module_ui.utils.RNUtil;
import com.valdaren.network.http.EventBusRefreshToken;
import com.valdaren.network.http.EventBusTokenLose;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import ydk.core.utils.StatusBarUtils;
import ydk.navigation.Navigation;
import ydk.navigation.event.HomePagePushResultEvent;
import ydk.navigation.event.IEmitComponent;
import ydk.navigation.page.RNModalProxy;
import ydk.navigation.page.RNPageActivity;
import ydk.navigation.react.IRouter;
import ydk.navigation.react.ModalOptionsData;
import ydk.navigation.react.NativePageLinker;
import ydk.navigation.react.PushOptionsData;

public abstract class BasePageActivity extends BaseInjectActivity implements IRouter {
    /**
     * Request code given to startActivityForResult in push, so onActivityResult can pick out
     * results from those pages.
     */
    final int REQUEST_CODE = 1002;

    /**
     * The modal currently open from this activity, or null when there is none. push reports
     * whether it is set as the "withmodal" extra.
     */
    @Nullable
    private RNModalProxy modalProxy = null;

    /**
     * Time in milliseconds of the last React Native push that was carried out, used to drop
     * repeated pushes.
     */
    @Nullable
    private Long lastPushTime = 0L;

    /**
     * The one last resumed: the page the user sees, or the one under the page they see. It alone
     * acts on pushes, modals and a lost token, so a second alive one opens nothing twice.
     */
    @Nullable
    private static BasePageActivity shown = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.StatusBarLightMode(this);

        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A page that comes back to the front claims shown again, so events follow the page last
        // resumed.
        shown = this;
    }

    private IEmitComponent getEventEmitter() {
        return Navigation.getNavigationProvider().providerEventEmitter();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePush(PushOptionsData data) {
        if (shown != this) return;
        // Native pages open at once, and the 600 ms gap below does not apply to them.
        if (NativePageLinker.getInstance().isNativePages(this, data.getComponentName())) {
            //原生页面逻辑
            NativePageLinker.getInstance().directOpen(this, data.getComponentName(), data.getProps());
        } else {
            //RN页面逻辑
            Long now = System.currentTimeMillis();
            // Pushes closer than 600 ms are dropped. For example, with a push at 1000, one at 1400
            // is dropped, since 400 is not over 600, and one at 1700 goes through. Only a push
            // that goes through moves the window.
            if ((now - lastPushTime) > 600) {
                this.push(data.getComponentName(), data.getComponentId(), data.getProps());
                lastPushTime = now;
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void handleModal(ModalOptionsData data) {
        if (shown != this) return;
        this.showModal(data.getComponentName(), data.getProps());
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(BaseEvent event) {
        LogUtils.e("===========" + "BasePageEvent");
        // Every registered instance handles this, not only shown, so a modal is closed in
        // whichever page holds it.
        if ("closependingmodal".equals(event.getType())) {
            if (this.modalProxy != null) {
                this.modalProxy.dismissModal();
                this.modalProxy = null;
            }
        }
    }

    //token过期
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void tokenLose(EventBusTokenLose tokenLose) {
        if (shown != this) return;
        // The login change is reported to the React Native side before the Login modal opens; that
        // modal closes on back.
        getEventEmitter().emitChangeLoginResult();

        Bundle bundle = new Bundle();
        bundle.putBoolean("dismissOnBack", true);
        RNUtil.openRNModal(this, "Login", bundle);

    }

    //刷新token
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshToken(EventBusRefreshToken event) {
        DAOManager.getInstance().getLoginServ().refreshToken(event.getRefreshTokenVo());
    }


    //监听 登录态变化
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(LoginChangeEvent loginChangeEvent) {
        if ("com.melmedor.login.change".equals(loginChangeEvent.getType()) && EVENT_CODE.CODE_LOGIN_SUCCESS != loginChangeEvent.getCode()) {
            loginChangeEvent.getCode();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only successful results carrying REQUEST_CODE are posted again; the event's extras are
        // null when no intent came back.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            HomePagePushResultEvent event = new HomePagePushResultEvent(data != null ? data.getExtras() : null);
            EventBus.getDefault().post(event);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void push(String componentName, String componentId, @Nullable Bundle props) {
        Intent intent = new Intent(this, RNPageActivity.class);
        intent.putExtra("Component", componentName);
        intent.putExtra("withmodal", this.modalProxy != null);
        if (props != null) {
            // Props are added as extras beside "Component" and "withmodal", so a prop with either
            // name replaces that extra.
            intent.putExtras(props);
        }
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void pop(String componentId) {
        Log.i("BasePageActivity", "not implementation");
    }

    @Override
    public void popTo(String componentId) {
        Log.i("BasePageActivity", "not implementation");
    }

    @Override
    public void popToRoot() {
        Log.i("BasePageActivity", "not implementation");
        // Starts a new HomePageActivity and does not close the pages above it.
        startActivity(new Intent(this, HomePageActivity.class));
    }
    @Override
    public void popToRoot(Integer attach) { }

    @Override
    public void showModal(String componentName, @Nullable final ReadableMap options) {
        // The modal is built and shown on the UI thread, so modalProxy is only written there, as
        // in dismissModal and handleEvent.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle opts;
                if (options == null) {
                    opts = new Bundle();
                } else {
                    opts = Arguments.toBundle(options);
                }
                // Each modal gets the current time in milliseconds as its componentId.
                opts.putString("componentId", (System.currentTimeMillis() + ""));
                modalProxy = new RNModalProxy(BasePageActivity.this, componentName, opts);
                modalProxy.showModal();
            }
        });
    }

    @Override
    public void dismissModal() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (modalProxy != null) {
                    modalProxy.dismissModal();
                    modalProxy = null;
                }
            }
        });
    }

    @Override
    public void setResult(String componentId, String componentName, ReadableMap props) {
        Log.i("BasePageActivity", "not implementation");
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Clears shown only when it points here, so destroying a page in the background does not
        // unset the page in front.
        if (shown == this) shown = null;
        super.onDestroy();
    }

    // 5.0-5.1 系统使用 Resources 的 AssetManager
    @Override
    public AssetManager getAssets() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return getResources().getAssets();
        } else {
            return super.getAssets();
        }
    }
}
