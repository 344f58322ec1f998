/*
 * Registers Android injectors for four fragments. Each @ContributesAndroidInjector method makes
 * Dagger generate a subcomponent for the returned fragment type, so its instances can be injected.
 * BaseFragmentComponent is declared as a subcomponent of the module.
 */
package com.melmedor.dagger

import com.melmedor.im.ServiceFragment
import com.melmedor.person_center.HelperFragment
import com.melmedor.person_center.MineFragment
import com.melmedor.ui.VideoConsultationFragment
import com.valdaren.module_core.dagger.component.BaseFragmentComponent
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(subcomponents = [(BaseFragmentComponent::class)])
abstract class MainAllFragmentModule {
    @ContributesAndroidInjector
    abstract fun contributePersonCenterFragment(): MineFragment

    @ContributesAndroidInjector
    abstract fun contributeHelperFragment(): HelperFragment

    @ContributesAndroidInjector
    abstract fun contributeServiceFragment(): ServiceFragment

    @ContributesAndroidInjector
    abstract fun contributeVideoConsultationFragment(): VideoConsultationFragment


}
