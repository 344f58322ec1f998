/*
 * Dagger subcomponent that injects BaseInjectActivity instances through AndroidInjector, with its
 * builder generated by Dagger from BaseBuilder.
 */
package com.melmedor.dagger

import com.valdaren.module_core.base.activity.BaseInjectActivity
import dagger.Subcomponent
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule

@Subcomponent(modules = [(AndroidSupportInjectionModule::class)])
interface MainActivityComponent : AndroidInjector<BaseInjectActivity> {
    @Subcomponent.Builder
    abstract class BaseBuilder : AndroidInjector.Builder<BaseInjectActivity>()
}
