/*
 * Hosts an RN component inside a fragment. onCreateView makes a ReactRootView and starts the
 * component with the launch options on the app's shared instance manager, the pause, resume and
 * activity-result calls are forwarded to that manager, and onDestroy unmounts the view. The app's
 * Application must implement ReactApplication, since every call reaches the host through that
 * cast.
 */
package ydk.navigation.page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactRootView;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

/**
 * Runs the named React Native component in a root view for a fragment, and passes the fragment's
 * lifecycle to the app's React instance.
 */
public class BaseReactFragmentDelegate {
    private final Activity activity;
    private final String mainComponentName;
    private final Bundle launchOptions;
    private ReactRootView reactRootView;

    public BaseReactFragmentDelegate(Activity activity, String mainComponentName, Bundle launchOptions) {
        this.activity = activity;
        this.mainComponentName = mainComponentName;
        this.launchOptions = launchOptions;
    }

    private ReactNativeHost getReactNativeHost() {
        return ((ReactApplication) activity.getApplication()).getReactNativeHost();
    }

    public View onCreateView(Bundle savedInstanceState) {
        reactRootView = new ReactRootView(activity);
        reactRootView.startReactApplication(getReactNativeHost().getReactInstanceManager(), mainComponentName, launchOptions);
        return reactRootView;
    }

    public void onPause() {
        // The hasInstance check keeps a pause from creating a React instance, which
        // getReactInstanceManager would otherwise build.
        if (getReactNativeHost().hasInstance()) {
            getReactNativeHost().getReactInstanceManager().onHostPause(activity);
        }
    }

    public void onResume(DefaultHardwareBackBtnHandler backBtnHandler) {
        if (getReactNativeHost().hasInstance()) {
            // The handler gets the back presses that JS leaves unhandled.
            getReactNativeHost().getReactInstanceManager().onHostResume(activity, backBtnHandler);
        }
    }

    public void onDestroy() {
        if (reactRootView != null) {
            reactRootView.unmountReactApplication();
            // Clearing the field makes a second onDestroy do nothing.
            reactRootView = null;
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (getReactNativeHost().hasInstance()) {
            getReactNativeHost().getReactInstanceManager().onActivityResult(activity, requestCode, resultCode, data);
        }
    }
}
