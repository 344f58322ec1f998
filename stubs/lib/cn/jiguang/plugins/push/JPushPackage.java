// Stub: replaces the forked JPush plugin's cn.jiguang.plugins.push.JPushPackage; a plain stand-in for the push
// service: it hands the React context to JPushHelper and registers no module (no push service runs here).
package cn.jiguang.plugins.push;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

import cn.jiguang.plugins.push.helper.JPushHelper;

public class JPushPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        JPushHelper.setReactContext(reactContext);
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
