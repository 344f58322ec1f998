/*
 * Dagger subcomponent that performs member injection into BaseInjectActivity, with the
 * support-library Android injection module installed.
 */
package com.valdaren.module_core.dagger.component

import com.valdaren.module_core.base.activity.BaseInjectActivity
import dagger.Subcomponent
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule

@Subcomponent(modules = arrayOf(AndroidSupportInjectionModule::class))
interface BaseActivityComponent : AndroidInjector<BaseInjectActivity> {
    /**
     * Dagger generates this builder, which receives the activity instance to inject.
     */
    @Subcomponent.Builder
    abstract class BaseBuilder : AndroidInjector.Builder<BaseInjectActivity>()
}
