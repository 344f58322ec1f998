/*
 * Registers the location native module with React Native: `createNativeModules` hands JS one
 * `LocationModule` bound to the app context. `createViewManagers` supplies no views.
 */
package ydk.location.react;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Module包含两个部分：
 *      Native Module和Shadow Node(View Manager)
 */

public class YdkLocationPackage implements ReactPackage {

    // Native Module部分：JS能访问Android端提供的Java能力（方法）
    @Override
    @Nonnull
    public List<NativeModule> createNativeModules(@Nonnull ReactApplicationContext reactContext) {
        // A new `LocationModule` is built on each call, receiving the context React passes in, so
        // JS reaches the Java methods through it.
        return Arrays.asList(new NativeModule[]{new LocationModule(reactContext)});
    }

    // 目前暂无第二部分Shadow Node -> 所以我们返回一个空列表
    @Override
    @Nonnull
    public List<ViewManager> createViewManagers(@Nonnull ReactApplicationContext reactContext) {
        // Returns an empty list, so React Native registers no view managers from this package.
        return Arrays.asList();
    }
}
