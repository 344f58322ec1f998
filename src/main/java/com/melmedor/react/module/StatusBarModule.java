/*
 * Gives JavaScript control over the current activity's status bar and reports screen metrics. Each
 * method that needs a window first checks for a current activity, then does its window work on the
 * UI thread. Hiding switches the window to fullscreen and, on Android P and later, lets content
 * extend into the display cutout; showing reverses both. getConstants resolves a map with bar
 * heights in dp, the SDK level and notch details, while statusBarStyle always resolves 0.
 */
package com.melmedor.react.module;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

import com.facebook.common.logging.FLog;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.ReactConstants;

import javax.annotation.Nonnull;

import ydk.core.utils.DensityUtils;
import ydk.core.utils.LiuhaiUtils;
import ydk.core.utils.StatusBarUtils;
import ydk.core.utils.SystemUtils;

public class StatusBarModule extends ReactContextBaseJavaModule {

    private final static String STATUS_BAR_HEIGHT_KEY = "statusBarHeight";
    private final static String TOP_BAR_HEIGHT_KEY = "topBarHeight";

    /**
     * Keys of the map that getConstants resolves; the three notch keys sit in a nested map stored
     * under NOTCH.
     */
    private static final String SDK_INT = "sdkInt";
    private static final String HAS_NOTCH = "hasNotch";
    private static final String NOTCH = "notch";
    private static final String NOTCH_HEIGHT = "notchHeight";
    private static final String NOTCH_WIDTH = "notchWidth";

    public StatusBarModule(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void setStatusBarHidden(final boolean hidden) {
        final Activity currentActivity = getCurrentActivity();
        if (currentActivity == null) {
            // Without an activity there is no window to change, so the call is dropped after
            // logging.
            FLog.w(ReactConstants.TAG, "StatusBarModule: Ignored status bar change, current activity is null.");
            return;
        }
        UiThreadUtil.runOnUiThread(() -> {
            if (hidden) {
                // Cutout mode exists only from API 28; SHORT_EDGES lets fullscreen content draw
                // into a cutout on the short edges of the screen.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    WindowManager.LayoutParams lp = currentActivity.getWindow().getAttributes();
                    lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                    // The edited attributes must be set back on the window for the new cutout mode
                    // to take effect.
                    currentActivity.getWindow().setAttributes(lp);
                }
                currentActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // FLAG_FORCE_NOT_FULLSCREEN overrides FLAG_FULLSCREEN, so it must be cleared here;
                // the else branch swaps the two flags the other way.
                currentActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    WindowManager.LayoutParams lp = currentActivity.getWindow().getAttributes();
                    lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
                    currentActivity.getWindow().setAttributes(lp);
                }
                currentActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                currentActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        });
    }

    @ReactMethod
    public void setStatusBarStyle(final int barStyle) {
        final Activity currentActivity = getCurrentActivity();
        if (currentActivity == null) {
            FLog.w(ReactConstants.TAG, "StatusBarModule: Ignored status bar change, current activity is null.");
            return;
        }
        // A barStyle of 0 passes true to ask for dark icons, and any other value passes false.
        UiThreadUtil.runOnUiThread(() -> StatusBarUtils.setDarkStatusIcon(currentActivity, barStyle == 0));
    }

    @ReactMethod
    public void statusBarStyle(Promise promise) {
        // Resolves a fixed 0 without reading the window's actual style.
        promise.resolve(0);
    }


    @ReactMethod
    public void getConstants(Promise promise){
        final Activity currentActivity = getCurrentActivity();
        if (currentActivity == null) {
            FLog.w(ReactConstants.TAG, "StatusBarModule: Ignored status bar change, current activity is null.");
            // Unlike the setters, this rejects with code 500, so the caller is not left waiting.
            promise.reject("500","current activity is null");
            return;
        }

        UiThreadUtil.runOnUiThread(() -> {
            // Heights are converted from pixels to dp to match the units React layouts use; the
            // map is built and the promise settled on the UI thread.
            WritableMap base = Arguments.createMap();
            //状态栏高度
            base.putDouble(STATUS_BAR_HEIGHT_KEY, DensityUtils.px2dip(currentActivity, SystemUtils.getStatusBarHeight(currentActivity)));
            //actionbar高度
            base.putDouble(TOP_BAR_HEIGHT_KEY,DensityUtils.px2dip(currentActivity, SystemUtils.getTopBarHeight(currentActivity)));
            //android版本 SDK_INT
            base.putInt(SDK_INT, Build.VERSION.SDK_INT);
            //是否有刘海，宽度，高度
            WritableMap notch = Arguments.createMap();

            // Width and height are read from the two-element array as [width, height] and added
            // only when a notch is found, while hasNotch is always present.
            boolean hasNotch = LiuhaiUtils.hasNotch(currentActivity);
            if(hasNotch){
                int[] size = LiuhaiUtils.getNotchSize(currentActivity);
                notch.putDouble(NOTCH_WIDTH,size[0]);
                notch.putDouble(NOTCH_HEIGHT,size[1]);
            }
            notch.putBoolean(HAS_NOTCH,hasNotch);
            base.putMap(NOTCH,notch);
            promise.resolve(base);
        });
    }

    @Nonnull
    @Override
    public String getName() {
        return "StatusBarModule";
    }
}
