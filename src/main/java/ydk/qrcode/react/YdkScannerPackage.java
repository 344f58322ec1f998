/*
 * Registers the scanner with React Native as exactly one native module and one view manager. Each
 * call builds new instances rather than reusing earlier ones.
 */
package ydk.qrcode.react;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nonnull;

public class YdkScannerPackage implements ReactPackage {

    @Nonnull
    @Override
    public List<NativeModule> createNativeModules(@Nonnull ReactApplicationContext reactContext) {
        // The module is bound to the application context passed in.
        return Arrays.<NativeModule>asList(new YdkScannerModule(reactContext));
    }

    @Nonnull
    @Override
    public List<ViewManager> createViewManagers(@Nonnull ReactApplicationContext reactContext) {
        // The view manager is created without the context.
        return Arrays.<ViewManager>asList(new ScannerViewManager());
    }
}
