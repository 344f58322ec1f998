/*
 * Dagger module that registers four fragments for injection. For each ContributesAndroidInjector
 * method, Dagger generates a subcomponent and an injector for the fragment type it returns, so
 * that fragment can receive its dependencies.
 */
package com.valdaren.module_group.dagger

import com.valdaren.module_core.dagger.component.BaseFragmentComponent
import com.valdaren.module_group.ui.fragment.CommunityFocusFragment
import com.valdaren.module_group.ui.fragment.CommunityPostFragment
import com.valdaren.module_group.ui.fragment.CommunityRecommendFragment
import com.valdaren.module_group.ui.fragment.GroupHomeFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Listing BaseFragmentComponent as a subcomponent attaches it to whichever component includes this
 * module.
 */
@Module(subcomponents = [BaseFragmentComponent::class])
abstract class GroupAllFragmentModule {
    @ContributesAndroidInjector
    abstract fun contributeCommunityPostFragment(): CommunityPostFragment

    @ContributesAndroidInjector
    abstract fun contributeCommunityRecommondFragment(): CommunityRecommendFragment

    @ContributesAndroidInjector
    abstract fun contributeCommunityFocusFragment(): CommunityFocusFragment

    /**
     * 小组首页
     */
    @ContributesAndroidInjector
    abstract fun contributeGroupHomeFragmentInjector(): GroupHomeFragment
}
