/*
 * Hosts one React Native component as an Activity and bridges native navigation calls to it.
 * onCreate reads the launch extras (status-bar mode and modal flags) and creates a
 * BaseReactActivityDelegate, which then receives the lifecycle, key, permission and result
 * callbacks. Pause and resume emit disappear and appear events. push, pop and modal calls from JS
 * start child activities or an RNModalProxy, and results come back through setResult and
 * onActivityResult. Modal pages, and pages stacked above a modal, register with EventBus so that
 * one closependingmodal broadcast can close the whole chain.
 */
package ydk.navigation.page;

import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ydk.core.utils.StatusBarUtils;
import ydk.navigation.Navigation;
import ydk.navigation.R;
import ydk.navigation.event.BaseEvent;
import ydk.navigation.event.IEmitComponent;
import ydk.navigation.react.IComponent;
import ydk.navigation.react.IRouter;

public abstract class BaseRNPageActivity extends RxAppCompatActivity implements DefaultHardwareBackBtnHandler, PermissionAwareActivity, IRouter, IComponent {

    /**
     * Looked up on every call rather than cached, so it reflects the provider's emitter at that
     * moment.
     */
    private IEmitComponent getEventEmitter() {
        return Navigation.getNavigationProvider().providerEventEmitter();
    }

    private BaseReactActivityDelegate mDelegate;
    /**
     * Non-null only while an in-page modal opened by showModal is showing. It changes how
     * dismissModal, setResult, push and closependingmodal behave.
     */
    private RNModalProxy modalProxy = null;
    /**
     * True when this activity was itself opened as a modal (asmodal extra). The back key is then
     * ignored, and dismissModal finishes the activity.
     */
    private boolean asModal = false;
    /**
     * True when the page that pushed this one had modal context (withmodal extra), so this page
     * must finish on closependingmodal.
     */
    private boolean withPendingModal = false;

    /**
     * Used for every push; onActivityResult treats only results with this code as page results.
     */
    private final int REQUEST_CODE = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 页面启动参数
        Bundle launchOptions = getIntent().getExtras();

        //敏感页面禁止截屏
        List<String> secureRNComponent = Navigation.getNavigationProvider().getSecureRNComponent();
        // Component names are matched exactly against the provider's list; a null list turns the
        // check off.
        if(secureRNComponent != null && secureRNComponent.contains(getRNComponentName())) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        StatusBarUtils.setTranslucentStatus(this);

        // Light status-bar mode is the default when ComponentStatusMode is absent.
        if(launchOptions.getBoolean("ComponentStatusMode", true)) {
            StatusBarUtils.StatusBarLightMode(this);
        } else {
            StatusBarUtils.StatusBarWhiteMode(this);
        }

        if(launchOptions.containsKey("asmodal") && launchOptions.getBoolean("asmodal")) {
            asModal = true;
        }

        if(launchOptions.containsKey("withmodal") && launchOptions.getBoolean("withmodal")) {
            withPendingModal = true;
        }

        // The delegate receives the full extras as launch options, including componentId, so JS
        // sees the same values read here.
        mDelegate = new BaseReactActivityDelegate(this, getRNComponentName(), getIntent().getExtras());
        mDelegate.onCreate(savedInstanceState);

        // Only modal-related pages subscribe, because handleEvent acts only for them.
        if(asModal || withPendingModal) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public String getComponentId() {
        return getIntent().getStringExtra("componentId");
    }

    @Override
    public String getRNComponentName() {
        return getIntent().getStringExtra("Component");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(BaseEvent event) {
        if("closependingmodal".equals(event.getType())) {
            if(modalProxy != null) {
                modalProxy.dismissModal();
                modalProxy = null;
                getEventEmitter().emitComponentDidAppear(getComponentId(), getRNComponentName());
            } else {
                if(asModal || withPendingModal) {
                    finish();
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The delegate pauses the React host first, then JS is told the component disappeared;
        // onResume follows the same order.
        mDelegate.onPause();
        getEventEmitter().emitComponentDidDisappear(getComponentId(), getRNComponentName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        mDelegate.onResume();
        getEventEmitter().emitComponentDidAppear(getComponentId(), getRNComponentName());
    }

    @Override
    protected void onDestroy() {
        // The check is needed because only modal-related pages registered in onCreate.
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        mDelegate.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles results from pages this activity pushed. fromNative results go straight to this
        // component. Otherwise the data is delivered only when the child's targetId equals this
        // page's id, and results aimed at another page are dropped. In both cases the method
        // returns without involving the provider or the delegate.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE ) {
            if(data.getExtras().getBoolean("fromNative", false)) {
                getEventEmitter().emitComponentReceiveResult(getComponentId(), data.getExtras().getBundle("data"));
            } else {
                String targetId = data.getExtras().getString("targetId");
                if(!TextUtils.isEmpty(targetId) && targetId.equals(getComponentId())) {
                    getEventEmitter().emitComponentReceiveResult(targetId, data.getExtras().getBundle("data"));
                }
            }
            return;
        }

        // Other request codes go to the navigation provider when it claims them, and to the React
        // delegate otherwise.
        if(Navigation.getNavigationProvider().isActivityResult(requestCode, resultCode)) {
            Navigation.getNavigationProvider().onActivityResult(requestCode, resultCode, data);
        } else {
            mDelegate.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The delegate gets the first chance at key events; the default handling runs only when
        // the delegate does not consume them.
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
        // Modal activities ignore the back key entirely; they close only through dismissModal or
        // closependingmodal.
        if(asModal) return;
        if (!mDelegate.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    @Instrumented
    public void onNewIntent(Intent intent) {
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
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {
        mDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void push(String moduleName, String newId, Bundle bundle) {
        Intent intent = new Intent(this, RNPageActivity.class);
        intent.putExtra("Component", moduleName);
        // The child inherits modal context when this page is a modal, is showing a modal, or is
        // itself stacked above one, so a later closependingmodal also finishes the child.
        intent.putExtra("withmodal", asModal || modalProxy != null || withPendingModal);
        // The caller's bundle is added last, so its keys override Component and withmodal if it
        // repeats them.
        intent.putExtras(bundle);
        // Started for result with REQUEST_CODE so that the child's setResult comes back through
        // onActivityResult.
        startActivityForResult(intent,REQUEST_CODE);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void pop(String componentId) {
        // Popping this page just finishes it; any other id is resolved by Navigation.
        if(componentId.equals(getComponentId())) {
            finish();
            return;
        }
        Navigation.pop(componentId);
    }

    @Override
    public void popTo(String componentId) {
        Navigation.popTo(componentId);
    }

    @Override
    public void popToRoot() {
        Navigation.popToRoot(this);
    }

    @Override
    public void popToRoot(Integer tabIndex) {
        Navigation.popToRoot(this, tabIndex);
    }

    @Override
    public void showModal(final String componentName, @Nullable final ReadableMap readableMap) {
        // Runs on the UI thread because it creates and shows views; runOnUiThread runs the task at
        // once if already on that thread.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = null;
                if(readableMap == null) {
                    bundle = new Bundle();
                } else {
                    bundle = Arguments.toBundle(readableMap);
                }
                // The modal's id is the current time in milliseconds as a string; for example, a
                // clock value of 1234 gives the id "1234".
                String id = "" + System.currentTimeMillis();
                bundle.putString("componentId", id);
                modalProxy = new RNModalProxy(BaseRNPageActivity.this, componentName, bundle);
                modalProxy.showModal();
                // 模拟父 Activity 的行为
                getEventEmitter().emitComponentDidDisappear(getComponentId(), getRNComponentName());
                getEventEmitter().emitComponentDidAppear(id, componentName);
            }
        });
    }

    @Override
    public void dismissModal() {
        // A modal activity just finishes with a slide-out animation; no closependingmodal is
        // posted on this path.
        if(asModal) {
            finish();
            overridePendingTransition(android.R.anim.fade_in, R.anim.rn_modal_slide_out);
            return;
        }

        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // An in-page modal is closed directly. Otherwise the broadcast lets the page that
                // owns the modal close it and lets each modal-stacked page finish, including this
                // one when it is flagged.
                if(modalProxy != null) {
                    modalProxy.dismissModal();
                    modalProxy = null;
                } else {
                    EventBus.getDefault().post(new BaseEvent("closependingmodal"));
                }
                // Emitted for this page after either branch, even when the broadcast is about to
                // finish it.
                getEventEmitter().emitComponentDidAppear(getComponentId(), getRNComponentName());
            }
        });
    }

    @Override
    public void setResult(String newId, String targetId, ReadableMap data) {
        // While an in-page modal is open, results stay inside this activity and go to JS directly
        // instead of through the activity result.
        if(modalProxy != null) {
            getEventEmitter().emitComponentReceiveResult(targetId, Arguments.toBundle(data));
            return;
        }

        Intent intent = new Intent();
        Bundle reactBundle = Arguments.toBundle(data);
        intent.putExtra("data", reactBundle);
        // dataNative holds the innermost nested data bundle; for example, {data:{data:{x:1}}}
        // gives {x:1}.
        intent.putExtra("dataNative", getInnerBundle(reactBundle));
        intent.putExtra("newId", newId);
        intent.putExtra("targetId", targetId);
        setResult(RESULT_OK,intent);
    }

    /**
     * Recursively follows data keys until a bundle has no nested data bundle; it returns null only
     * when the input is null.
     */
    private Bundle getInnerBundle(Bundle bundle) {
        if(bundle != null && bundle.containsKey("data")) {
            Bundle navigation = bundle.getBundle("data");
            if(navigation != null) {
                return getInnerBundle(navigation);
            }
        }
        return  bundle;
    }

    @Override
    public AssetManager getAssets() {
        // Only on API 21 and 22, resources and assets are served through CusResources; other API
        // levels use the defaults.
        if(Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT < 23) {
            return getResources().getAssets();
        } else {
            return super.getAssets();
        }
    }

    @Override
    public Resources getResources() {
        if(Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT < 23) {
            return new CusResources(super.getResources());
        }
        else {
            return super.getResources();
        }
    }

    /**
     * Wraps the real Resources and returns empty text for one fixed resource id. All other getText
     * and getString lookups are delegated to the wrapped instance.
     */
    class CusResources extends Resources {

        private Resources mResources;

        public CusResources(Resources res) {
            super(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration());
            mResources = res;
        }

        @Override
        public CharSequence getText(int id) throws NotFoundException {
            // The id is compared as a lowercase hex string with no 0x prefix.
            String hex = Integer.toHexString(id);
            if(hex.equals("2040003"))
                return "";
            return mResources.getText(id);
        }

        @Override
        @NonNull
        public String getString(int id) throws NotFoundException {
            String hex = Integer.toHexString(id);
            if(hex.equals("2040003"))
                return "";
            return mResources.getString(id);
        }
    }
}
