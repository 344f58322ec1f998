/*
 * Registers dependency injectors for ten fragments of the discover feature, in the same way as the
 * activity module. Each annotated method yields a generated subcomponent whose injector factory is
 * keyed by the returned fragment class. BaseFragmentComponent is declared as a child subcomponent
 * of the component that installs this module.
 */
package com.valdaren.discover.dagger

import com.valdaren.discover.ui.fragment.CarefullyChosenFragment
import com.valdaren.discover.ui.fragment.CookingClassifyFragment
import com.valdaren.discover.ui.fragment.CookingFragment
import com.valdaren.discover.ui.fragment.DiscoverFragment
import com.valdaren.discover.ui.fragment.HomeFragment
import com.valdaren.discover.ui.fragment.IIngredientsFragment
import com.valdaren.discover.ui.fragment.IngredientsDiffFragment
import com.valdaren.discover.ui.fragment.NewsFragment
import com.valdaren.discover.ui.fragment.PlatformTipsFragment
import com.valdaren.discover.ui.fragment.SanJianSanJianFragment
import com.valdaren.module_core.dagger.component.BaseFragmentComponent

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(subcomponents = [(BaseFragmentComponent::class)])
abstract class DiscoveryAllFragmentModule {

    @ContributesAndroidInjector
    abstract fun contributeCarefullyChosenFragmentInjector(): CarefullyChosenFragment

    @ContributesAndroidInjector
    abstract fun contributeCookingClassifyFragmentInjector(): CookingClassifyFragment

    /**
     * Binding follows the return type, not the name, so this method serves IIngredientsFragment,
     * while the method further down named after IIngredients serves CookingFragment.
     */
    @ContributesAndroidInjector
    abstract fun contributeCookingFragmentInjector(): IIngredientsFragment

    @ContributesAndroidInjector
    abstract fun contributeDiscoverFragmentInjector(): DiscoverFragment

    @ContributesAndroidInjector
    abstract fun contributeHomeFragmentInjector(): HomeFragment

    @ContributesAndroidInjector
    abstract fun contributeIIngredientsFragmentInjector(): CookingFragment

    @ContributesAndroidInjector
    abstract fun contributeNewsFragmentInjector(): NewsFragment

    @ContributesAndroidInjector
    abstract fun contributePlatformTipsFragmentInjector(): PlatformTipsFragment

    @ContributesAndroidInjector
    abstract fun contributeSanJianSanJianFragmentInjector(): SanJianSanJianFragment

    /**
     * Its return type keys this injector to IngredientsDiffFragment, which is the class this
     * binding serves.
     */
    @ContributesAndroidInjector
    abstract fun contributeShopGrainFragmentInjector(): IngredientsDiffFragment

}
