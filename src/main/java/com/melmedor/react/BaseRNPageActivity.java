/*
 * Hosts one React Native component per activity and implements the router that JS uses to push,
 * pop and present pages. Each instance hands React lifecycle, key, permission and result callbacks
 * to BaseReactActivityDelegate, and reports appear and disappear events through the application's
 * EventEmitter. Two static lists, shared by all instances, record open pages and their ids in
 * step, so pop and popTo can find and finish other pages. Pages opened in a modal context
 * subscribe to EventBus, so one "closependingmodal" broadcast can close the whole chain.
 */
package com.melmedor.react;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmedor.MainApplication;
import com.melmedor.R;
import com.melmedor.ui.HomePageActivity;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.valdaren.module_ui.BaseEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ydk.core.utils.StatusBarUtils;
import ydk.navigation.react.IRouter;
import ydk.share.qq.QQLogin;

/**
 * The delegate exists only after onCreate, so the lifecycle forwards, getReactNativeHost,
 * getReactInstanceManager and loadApp all assume onCreate has run.
 */
public abstract class BaseRNPageActivity extends RxAppCompatActivity implements DefaultHardwareBackBtnHandler, PermissionAwareActivity, IRouter {


    // 当前 RN 页面 Activity
    private static List<Activity> activityDeque = new ArrayList<>();
    /**
     * Kept in step with activityDeque: registerPage appends to both lists, so the id at index i
     * belongs to the activity at index i. pop and popTo rely on this.
     */
    private static List<String> componentsStack = new ArrayList<>();

    /**
     * Created in onCreate with the component name and the launch extras.
     */
    private BaseReactActivityDelegate mDelegate;

    /**
     * 取消注册 RN 页面
     */
    private void unregisterPage() {
        // remove(Object) drops this instance and the first entry equal to its id, which keeps the
        // two lists aligned when ids are unique.
        if (activityDeque.size() <= 0) {
            return;
        }
        activityDeque.remove(this);
        componentsStack.remove(getCurrentPageId());
    }

    /**
     * 注册 RN 页面
     */
    private void registerPage() {
        activityDeque.add(this);
        componentsStack.add(getCurrentPageId());
    }

    public EventEmitter getEventEmitter(){
        // Casts the application to MainApplication, so this activity works only under that
        // application class.
        return ((MainApplication)getApplication()).getEventEmitter();
    }

    /**
     * Set while an in-window overlay started by showModal is shown over this page, and cleared
     * when the overlay is dismissed.
     */
    private RNModalProxy modalProxy = null;
    /**
     * Set from the "asmodal" extra; it blocks back and makes dismissModal finish the activity.
     */
    private boolean asModal = false;
    /**
     * Set from the "withmodal" extra, which push sets when the opener was in a modal context.
     */
    private boolean withPendingModal = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.StatusBarLightMode(this);
        Bundle bundle = getIntent().getExtras();
        // These flags are only ever switched on here; a missing or false extra leaves them false.
        if (bundle.containsKey("asmodal")) {
            boolean as = bundle.getBoolean("asmodal");
            if (as) {
                asModal = true;
            }
        }
        if (bundle.containsKey("withmodal")) {
            boolean with = bundle.getBoolean("withmodal");
            if (with) {
                withPendingModal = true;
            }
        }
        mDelegate = new BaseReactActivityDelegate(this, getRNComponentName(), getIntent().getExtras());
        mDelegate.onCreate(savedInstanceState);
        registerPage();
        // Only modal-context pages subscribe, so a "closependingmodal" broadcast reaches just
        // those pages.
        if (asModal || withPendingModal) {
            EventBus.getDefault().register(this);
        }
    }

    private String getCurrentPageId() {
        // JS addresses this page by this id in events and results; it is null if the launcher set
        // no "componentId" extra.
        return getIntent().getStringExtra("componentId");
    }
    protected  String getRNComponentName(){return getIntent().getStringExtra("Component");}

    /**
     * For "closependingmodal", a page showing an overlay only closes the overlay and reports
     * itself visible, while any other modal-context page finishes with a fade. Example: modal page
     * A pushes B and B pushes C; dismissModal in C posts the event, and A, B and C all finish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(BaseEvent baseEvent) {
        if ("closependingmodal".equals(baseEvent.getType())) {
            if (modalProxy != null) {
                modalProxy.dismissModal();
                modalProxy = null;
                getEventEmitter().emitComponentDidAppear(getCurrentPageId(), getRNComponentName());
            } else {
                if (asModal || withPendingModal) {
                    finish();
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }

            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mDelegate.onPause();
        // Paired with the appear event in onResume, so JS sees disappear and appear around every
        // pause, including when a page is pushed on top.
        getEventEmitter().emitComponentDidDisappear(getCurrentPageId(), getRNComponentName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        mDelegate.onResume();
        getEventEmitter().emitComponentDidAppear(getCurrentPageId(), getRNComponentName());
    }

    @Override
    protected void onDestroy() {
        // EventBus and the static lists are cleaned up before super.onDestroy, so later broadcasts
        // or pops cannot reach this page through them.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        unregisterPage();
        super.onDestroy();
        mDelegate.onDestroy();
    }

    /**
     * push starts child pages with this code, and onActivityResult treats only results with this
     * code as page results.
     */
    private final int REQUEST_CODE = 1001;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results from pushed pages go to JS here. A cancelled result with this code falls
        // through to the QQ and delegate branches.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            // With "fromNative", the result is addressed to this page. Otherwise it is delivered
            // only when "targetId" equals this page's id. A child's setResult sets targetId but
            // not fromNative, so it takes this path, and a result with a mismatched target is
            // dropped.
            if (data.getExtras().getBoolean("fromNative", false)) {
                getEventEmitter().emitComponentReceiveResult(getCurrentPageId(), data.getExtras().getBundle("data"));
            } else {
                String targetId = data.getExtras().getString("targetId");
                if (!TextUtils.isEmpty(targetId)) {
                    if (targetId.equals(getCurrentPageId())) {
                        getEventEmitter().emitComponentReceiveResult(targetId, data.getExtras().getBundle("data"));
                    }
                }
            }
            return;
        } else if (requestCode == QQLogin.Companion.getQQLoginRequestCode()) {
            QQLogin.Companion.onActivityResultData(requestCode, resultCode, data);
        } else {
            mDelegate.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The delegate sees each key event first, and default handling runs only when it returns
        // false.
        return mDelegate.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return mDelegate.onKeyUp(keyCode, event) || super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        return mDelegate.onKeyLongPress(keyCode, event) || super.onKeyLongPress(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // A page launched as a modal ignores back; it closes only through dismissModal or the
        // closependingmodal event.
        if (asModal) {
            return;
        }

        if (!mDelegate.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // Calls the platform back handling directly, skipping this class's override, so neither
        // the asModal check nor the delegate is consulted again.
        super.onBackPressed();
    }

    @Override
    @Instrumented
    public void onNewIntent(Intent intent) {
        // VdsAgent is told first. super.onNewIntent runs only when the delegate does not handle
        // the intent.
        VdsAgent.onNewIntent(this, intent);
        if (!mDelegate.onNewIntent(intent)) {
            super.onNewIntent(intent);
        }
    }

    @Override
    public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
        mDelegate.requestPermissions(permissions, requestCode, listener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        mDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    protected final ReactNativeHost getReactNativeHost() {
        return mDelegate.getReactNativeHost();
    }

    protected final ReactInstanceManager getReactInstanceManager() {
        return mDelegate.getReactInstanceManager();
    }

    protected final void loadApp(String appKey) {
        mDelegate.loadApp(appKey);
    }

    @Override
    public void push(String page, String componentId, Bundle bundle) {
        Intent intent = new Intent(this, RNPageActivity.class);
        intent.putExtra("Component", page);
        intent.putExtra("withmodal", asModal || (modalProxy != null) || withPendingModal);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void pop(String componentId) {
        // For another id, the activity at that id's index in the aligned lists is finished. An
        // unknown id gives index -1, get throws and the exception is only printed, so nothing is
        // finished.
        if (componentId.equals(getCurrentPageId())) {
            finish();
        } else {
            try {
                Activity o = activityDeque.get(componentsStack.indexOf(componentId));
                o.finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void popTo(String componentId) {
        // index is the number of pages above the last entry with componentId, and those are
        // finished from the top. Example: stack [a,b,c,d], popTo("b") gives 4-1-1=2, finishing d
        // and c. An unknown id finishes nothing.
        if (!componentsStack.contains(componentId)) {
            return;
        }
        int index = componentsStack.size() - 1 - componentsStack.lastIndexOf(componentId);
        // finish() does not remove entries at once, because removal waits for onDestroy, so the
        // list sizes stay fixed during this loop.
        for (int i = activityDeque.size() - 1; i > activityDeque.size() - 1 - index; i--) {
            activityDeque.get(i).finish();
        }
    }

    @Override
    public void popToRoot() {
        // Starts HomePageActivity; this method finishes no page.
        Intent intent = new Intent(this, HomePageActivity.class);
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }


    @Override
    public void popToRoot(Integer index) {
        Intent intent = new Intent(this, HomePageActivity.class);
        intent.putExtra("index", index);
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }


    @Override
    public void showModal(String page, @Nullable ReadableMap options) {
        // Posted to the UI thread because it creates and attaches views.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle bundle;
                if (options == null) {
                    bundle = new Bundle();
                } else {
                    bundle = Arguments.toBundle(options);
                }
                // The overlay's id is the current time in milliseconds. It goes into the bundle as
                // the overlay's componentId and into its appear event.
                String componentId = "" + System.currentTimeMillis();
                bundle.putString("componentId", componentId);
                modalProxy = new RNModalProxy(BaseRNPageActivity.this, page, bundle);
                modalProxy.showModal();
                // The host reports itself hidden and the overlay visible.
                getEventEmitter().emitComponentDidDisappear(getCurrentPageId(), getRNComponentName());
                getEventEmitter().emitComponentDidAppear(componentId, page);
            }
        });
    }

    @Override
    public void dismissModal() {
        // A modal activity closes itself with the slide-out animation; no overlay and no broadcast
        // is involved.
        if(asModal){
            finish();
            overridePendingTransition(android.R.anim.fade_in, R.anim.modal_slide_out);
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With an overlay open, only the overlay closes. Without one, "closependingmodal"
                // is broadcast, which handleEvent turns into closing overlays or finishing
                // modal-context pages.
                if (modalProxy != null) {
                    modalProxy.dismissModal();
                    modalProxy = null;

                } else {
                    EventBus.getDefault().post(new BaseEvent("closependingmodal"));
                }
                // Sent in both branches, so JS sees this page visible again.
                getEventEmitter().emitComponentDidAppear(getCurrentPageId(), getRNComponentName());
            }
        });
    }

    @Override
    public void setResult(String componentId, String targetId, ReadableMap result) {
        // An open overlay belongs to this activity, so the result is sent straight to JS for
        // targetId.
        if (modalProxy != null) {
            getEventEmitter().emitComponentReceiveResult(targetId, Arguments.toBundle(result));
        } else {
            Intent intent = new Intent();
            // Otherwise the result becomes this activity's result and reaches the opener's
            // onActivityResult when this page finishes. "dataNative" holds the innermost nested
            // "data" bundle.
            Bundle data = Arguments.toBundle(result);
            intent.putExtra("data", data);
            intent.putExtra("dataNative", getInnerBundle(data));
            intent.putExtra("newId", componentId);
            intent.putExtra("targetId", targetId);
            setResult(RESULT_OK, intent);
        }
    }

    /**
     * Follows nested "data" bundles down to the last one. Example: {data:{data:{x:1}}} returns
     * {x:1}. A bundle that holds no "data" bundle is returned as it is, and null returns null.
     */
    private Bundle getInnerBundle(Bundle src) {
        if (src != null && src.containsKey("data")) {
            Bundle inner = src.getBundle("data");
            if (inner != null) {
                return getInnerBundle(inner);
            }
        }
        return src;
    }

    @Override
    public AssetManager getAssets() {
        // On API 21 and 22, assets come from the wrapped Resources, which use the same
        // AssetManager.
        if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT < 23) {
            return getResources().getAssets();
        }
        return super.getAssets();
    }

    @Override
    public Resources getResources() {
        // Each call wraps the base resources in a new CusResources.
        return new CusResources(super.getResources());
    }

    /**
     * getText and getString return an empty string for the one id whose hex form matches the fixed
     * value; every other lookup goes to the wrapped Resources.
     */
    class CusResources extends Resources {
        private Resources mResources;

        public CusResources(Resources resources) {
            super(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration());
            mResources = resources;
        }

        @Override
        public CharSequence getText(int id) throws NotFoundException {
            String idStr = Integer.toHexString(id);
            if (idStr.equals("2040003")) {
                {
                    Log.e("fffffffff", "getText");
                    return "";
                }
            }
            Log.e("fffffffff", "getText  OUT ");
            return mResources.getText(id);
        }

        @NonNull
        @Override
        public String getString(int id) throws NotFoundException {
            String idStr = Integer.toHexString(id);
            if (idStr.equals("2040003")) {
                {
                    Log.e("fffffffff", "getString");
                    return "";
                }
            }
            Log.e("fffffffff", "getStringOut");
            return mResources.getString(id);
        }


    }

}
