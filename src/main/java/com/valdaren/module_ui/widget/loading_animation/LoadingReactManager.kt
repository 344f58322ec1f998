/*
 * Exposes LoadingAnimatedView to React Native as the native UI component "NPLoadingModule",
 * creating and logging a new view for each instance.
 */
package com.valdaren.module_ui.widget.loading_animation

import android.util.Log
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext

/**
 * js组件：是ui组件，使用方法和RN自带的组件一样
 */
class LoadingReactManager :SimpleViewManager<LoadingAnimatedView>() {
    override fun createViewInstance(reactContext: ThemedReactContext): LoadingAnimatedView {
        val layout=LoadingAnimatedView(reactContext)
        Log.i("LoadingModule","createViewInstance")
        return layout
    }

    override fun getName(): String {
        return "NPLoadingModule"
    }

}
