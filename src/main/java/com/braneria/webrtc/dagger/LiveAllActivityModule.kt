/*
 * Dagger module that has Dagger generate an Android injector subcomponent for LiveActivity.
 */
package com.braneria.webrtc.dagger

import com.braneria.webrtc.ui.activity.LiveActivity
import com.valdaren.module_core.dagger.component.BaseActivityComponent
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * 所有的Activity注册
 */
@Module(subcomponents = [BaseActivityComponent::class])
abstract class LiveAllActivityModule {
    /**
     * Dagger generates the injector's implementation, so this method needs no body.
     */
    @ContributesAndroidInjector
    abstract fun contributeLiveActivityInjector() :LiveActivity
}
