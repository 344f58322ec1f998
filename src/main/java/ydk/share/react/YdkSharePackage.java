/*
 * Registers the sharing bridge with React Native. It creates one YdkShareModule, wired to the
 * YdkShare instance that Ydk.getModule returns, and adds no view managers.
 */
package ydk.share.react;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.List;

import ydk.core.Ydk;
import ydk.share.YdkShare;

public class YdkSharePackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Arrays.<NativeModule>asList(
                new YdkShareModule(reactContext, Ydk.getModule(YdkShare.class))
        );
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // No native views are exposed, so this list is empty.
        return Arrays.asList();
    }
}
