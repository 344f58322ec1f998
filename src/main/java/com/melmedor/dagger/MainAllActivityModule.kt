/*
 * Registers Android injectors for five of the app's own activities. Each
 * @ContributesAndroidInjector method makes Dagger generate a subcomponent, so instances of the
 * returned activity type can be injected. The module also declares BaseActivityComponent as a
 * subcomponent.
 */
package com.melmedor.dagger

import com.melmedor.person_center.CustomerServiceActivity
import com.melmedor.person_center.CustomerServiceHomeActivity
import com.melmedor.ui.AdPageActivity
import com.melmedor.ui.HomePageActivity
import com.melmedor.ui.NpWrapActivity
import com.valdaren.module_core.dagger.component.BaseActivityComponent
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(subcomponents = [(BaseActivityComponent::class)])
abstract class MainAllActivityModule {

    @ContributesAndroidInjector
    abstract fun contributeHomePageActivityInjector(): HomePageActivity

    @ContributesAndroidInjector
    abstract fun contributeAdPageActivityInjector(): AdPageActivity


    @ContributesAndroidInjector
    abstract fun contributeNpWrapActivityInjector(): NpWrapActivity

    @ContributesAndroidInjector
    abstract fun contributeCustomerServiceHomeActivityInjector(): CustomerServiceHomeActivity

    @ContributesAndroidInjector
    abstract fun contributeCustomerServiceActivityInjector(): CustomerServiceActivity
}
