/*
 * Dagger module that makes the two activities injectable: for each ContributesAndroidInjector
 * method, Dagger generates a subcomponent and an injector for the activity type it returns.
 */
package com.valdaren.module_group.dagger

import com.valdaren.module_core.dagger.component.BaseActivityComponent
import com.valdaren.module_group.ui.activity.MoreTopicsActivity
import com.valdaren.module_group.ui.activity.PublishTrendsActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(subcomponents = [BaseActivityComponent::class])
abstract class GroupAllActivityModule {
    @ContributesAndroidInjector
    abstract fun contributeMoreTopicsActivityInjector(): MoreTopicsActivity
    @ContributesAndroidInjector
    abstract fun contributePublishTrendsActivityInjector(): PublishTrendsActivity
}
