/*
 * Registers LottieAnimationViewManager as this package's single view manager. The package
 * contributes no native modules, so its only effect is to add the "LottieAnimationView" component.
 * Each call to createViewManagers builds a new manager instance.
 */
package com.melmedor.react.module.lottie;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/**
 * Registers the Lottie animation view with React Native.
 */
public class LottiePackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.<ViewManager>singletonList(new LottieAnimationViewManager());
    }
}
