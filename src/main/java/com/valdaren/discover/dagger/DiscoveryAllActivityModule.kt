/*
 * Registers dependency injectors for fourteen activities of the discover feature. For each
 * @ContributesAndroidInjector method, Dagger generates a subcomponent and binds its injector
 * factory into a map keyed by the returned activity class. At runtime an activity's injection call
 * looks up its own class in that map, so an activity missing from this list has no factory there.
 * These abstract methods exist only for code generation and are not called directly.
 */
package com.valdaren.discover.dagger

import com.valdaren.discover.ui.activity.CommentInfoActivity
import com.valdaren.discover.ui.activity.CookingActivity
import com.valdaren.discover.ui.activity.CookingInfoActivity
import com.valdaren.discover.ui.activity.CookingMoreActivity
import com.valdaren.discover.ui.activity.HomeWrapActivity
import com.valdaren.discover.ui.activity.IIngredientsActivity
import com.valdaren.discover.ui.activity.IngredientsInfoActivity
import com.valdaren.discover.ui.activity.MoreNutritionsActivity
import com.valdaren.discover.ui.activity.NewsMoreActivity
import com.valdaren.discover.ui.activity.SlowAreaActivity
import com.valdaren.discover.ui.activity.SpecialAreaActivity
import com.valdaren.discover.ui.activity.UserDemandActivity
import com.valdaren.discover.ui.activity.VideoPlayerActivity
import com.valdaren.discover.ui.activity.WebLoadActivity
import com.valdaren.module_core.dagger.component.BaseActivityComponent

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Declares BaseActivityComponent as a child subcomponent of whichever component installs this
 * module, so that component can build it; the per-activity subcomponents are generated separately
 * from the annotated methods below.
 */
@Module(subcomponents = [(BaseActivityComponent::class)])
abstract class DiscoveryAllActivityModule {

    /**
     * Only the return type matters here, because it chooses which activity gets bound; the method
     * name is free. Adding another activity needs one more method of this same shape.
     */
    @ContributesAndroidInjector
    abstract fun contributeCommentInfoActivityInjector(): CommentInfoActivity

    @ContributesAndroidInjector
    abstract fun contributeCookingActivityInjector(): CookingActivity

    @ContributesAndroidInjector
    abstract fun contributeCookingInfoActivityInjector(): CookingInfoActivity

    @ContributesAndroidInjector
    abstract fun contributeCookingMoreActivityInjector(): CookingMoreActivity

    @ContributesAndroidInjector
    abstract fun contributeHomeWrapActivityInjector(): HomeWrapActivity

    @ContributesAndroidInjector
    abstract fun contributeIIngredientsActivityInjector(): IIngredientsActivity

    @ContributesAndroidInjector
    abstract fun contributeIngredientsInfoActivityInjector(): IngredientsInfoActivity

    @ContributesAndroidInjector
    abstract fun contributeMoreNutritionsActivityInjector(): MoreNutritionsActivity

    @ContributesAndroidInjector
    abstract fun contributeNewsMoreActivityInjector(): NewsMoreActivity

    @ContributesAndroidInjector
    abstract fun contributeSlowAreaActivityInjector(): SlowAreaActivity

    @ContributesAndroidInjector
    abstract fun contributeSpecialAreaActivityInjector(): SpecialAreaActivity

    @ContributesAndroidInjector
    abstract fun contributeUserDemandActivityInjector(): UserDemandActivity

    @ContributesAndroidInjector
    abstract fun contributeVideoPlayerActivityInjector(): VideoPlayerActivity

    @ContributesAndroidInjector
    abstract fun contributeWebLoadActivityInjector(): WebLoadActivity

}
