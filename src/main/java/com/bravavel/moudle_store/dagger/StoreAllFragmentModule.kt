/*
 * A Dagger module that declares BaseFragmentComponent as a subcomponent. It generates
 * dagger.android injectors for StoreHomeFragment and StoreSortFragment, so those fragments can
 * receive their fields by injection.
 */
package com.bravavel.moudle_store.dagger

import com.bravavel.moudle_store.ui.fragment.StoreHomeFragment
import com.bravavel.moudle_store.ui.fragment.StoreSortFragment
import com.valdaren.module_core.dagger.component.BaseFragmentComponent
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(subcomponents = [BaseFragmentComponent::class])
abstract class StoreAllFragmentModule {
    @ContributesAndroidInjector
    abstract fun contributeStoreHomeFragmentInjector(): StoreHomeFragment

    @ContributesAndroidInjector
    abstract fun contributeStoreSortFragmentInjector(): StoreSortFragment

}
