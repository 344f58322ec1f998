/*
 * Registers the two counselling fragments with Dagger Android. Each annotated method's return type
 * gets a generated injector subcomponent, and BaseFragmentComponent is declared as a subcomponent
 * of this module.
 */
package com.valdaren.module_chat.yyjz.dagger

import com.valdaren.module_chat.yyjz.CounsellingChatFragment
import com.valdaren.module_chat.yyjz.history.CounsellingHistoryFragment
import com.valdaren.module_core.dagger.component.BaseFragmentComponent

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(subcomponents = [BaseFragmentComponent::class])
abstract class ChatAllFragmentModule {
    @ContributesAndroidInjector
    abstract fun contributeCounsellingFragmentInjector(): CounsellingChatFragment

    @ContributesAndroidInjector
    abstract fun contributeCounsellingHistoryFragmentInjector(): CounsellingHistoryFragment
}
