/*
 * Registers YdkNavigationModule as the only native module for each React context and contributes
 * no view managers.
 */
package ydk.navigation.react;

import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/**
 * Gives JS the navigation commands (YdkNavigationModule).
 */
public class YdkNavigationPackage implements ReactPackage {
    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext) {
        // A new module is made on each call, so each React context gets its own instance holding
        // that context.
        return Collections.singletonList(new YdkNavigationModule(reactContext));
    }

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
