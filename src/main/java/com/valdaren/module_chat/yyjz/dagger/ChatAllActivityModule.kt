/*
 * Registers the three chat activities with Dagger Android. For each @ContributesAndroidInjector
 * method, Dagger generates an injector subcomponent keyed by the returned activity type.
 */
package com.valdaren.module_chat.yyjz.dagger

import com.valdaren.module_chat.paltform_service.PlatformServiceActivity
import com.valdaren.module_chat.yyjz.CounsellingServiceActivity
import com.valdaren.module_chat.yyjz.history.CounsellingHistoryActivity
import com.valdaren.module_core.dagger.component.BaseActivityComponent

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(subcomponents = [BaseActivityComponent::class])
abstract class ChatAllActivityModule {
    /**
     * The return type, not the method name, picks the activity that gets an injector. These
     * abstract methods are never called directly.
     */
    @ContributesAndroidInjector
    abstract fun contributeCounsellingActivityInjector(): CounsellingServiceActivity //倾诉

    @ContributesAndroidInjector
    abstract fun contributePlatformServiceActivityInjector(): PlatformServiceActivity //客服

    @ContributesAndroidInjector
    abstract fun contributeCounsellingHistoryActivityInjector(): CounsellingHistoryActivity //历史记录
}
