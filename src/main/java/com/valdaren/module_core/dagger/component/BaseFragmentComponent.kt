/*
 * Dagger subcomponent that performs member injection into a BaseFragment of any type arguments,
 * with support-library injection installed.
 */
package com.valdaren.module_core.dagger.component

import com.valdaren.module_core.base.fragment.BaseFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule

@Subcomponent(modules = arrayOf(AndroidSupportInjectionModule::class))
interface BaseFragmentComponent : AndroidInjector<BaseFragment<*, *>> {
    /**
     * The star projections let this one builder accept every BaseFragment parameterization.
     */
    @Subcomponent.Builder
    abstract class BaseBuilder : AndroidInjector.Builder<BaseFragment<*, *>>()
}
