/*
 * Root Dagger graph of the app, scoped as a singleton and assembled from the core global module,
 * the Android injection modules, and the main, discovery, course, group, live, store and chat
 * feature modules. Adding a feature means listing its modules here; bindings from a module left
 * out are not available in this graph.
 */
package com.melmedor.dagger

import com.bravavel.moudle_store.dagger.StoreAllActivityModule
import com.bravavel.moudle_store.dagger.StoreAllFragmentModule
import com.bravavel.moudle_store.dagger.StoreModule
import com.braneria.webrtc.dagger.LiveAllActivityModule
import com.braneria.webrtc.dagger.LiveModule
import com.melmedor.MainApplication
import com.valdaren.discover.dagger.DiscoverGlobalModule
import com.valdaren.discover.dagger.DiscoveryAllActivityModule
import com.valdaren.discover.dagger.DiscoveryAllFragmentModule
import com.valdaren.module_chat.yyjz.dagger.ChatAllActivityModule
import com.valdaren.module_chat.yyjz.dagger.ChatAllFragmentModule
import com.valdaren.module_chat.yyjz.dagger.ChatModule
import com.valdaren.module_core.dagger.module.BaseGlobalModule
import com.valdaren.module_course.dagger.CourseAllActivityModule
import com.valdaren.module_course.dagger.CourseAllFragmentModule
import com.valdaren.module_course.dagger.CourseModule
import com.valdaren.module_group.dagger.GroupAllActivityModule
import com.valdaren.module_group.dagger.GroupAllFragmentModule
import com.valdaren.module_group.dagger.GroupModule
import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

@Singleton
@Component(
    modules = [(BaseGlobalModule::class)
        , (AndroidInjectionModule::class)
        , (AndroidSupportInjectionModule::class)
        , (MainAllActivityModule::class)
        , (MainAllFragmentModule::class)
        , (DiscoverGlobalModule::class)
        , (DiscoveryAllActivityModule::class)
        , (DiscoveryAllFragmentModule::class)
        // 课程
        , (CourseModule::class)
        , (CourseAllActivityModule::class)
        , (CourseAllFragmentModule::class)
        // 圈子
        , (GroupModule::class)
        , (GroupAllActivityModule::class)
        , (GroupAllFragmentModule::class)
        // 直播
        , (LiveModule::class)
        , (LiveAllActivityModule::class)
        // 商城
        , (StoreModule::class)
        , (StoreAllActivityModule::class)
        , (StoreAllFragmentModule::class)
        // 咨询
        , (ChatModule::class)
        , (ChatAllActivityModule::class)
        , (ChatAllFragmentModule::class)
    ]
)
interface AppComponent {

    fun inject(application: MainApplication)
}
