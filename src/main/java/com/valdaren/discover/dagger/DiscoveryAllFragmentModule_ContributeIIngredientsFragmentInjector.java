/*
 * Registers injection for CookingFragment by binding its subcomponent builder as the injector
 * factory under the CookingFragment class key in the fragment injector map.
 */
package com.valdaren.discover.dagger;

import androidx.fragment.app.Fragment;

import com.valdaren.discover.ui.fragment.CookingFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DiscoveryAllFragmentModule_ContributeIIngredientsFragmentInjector.CookingFragmentSubcomponent.class)
public abstract class DiscoveryAllFragmentModule_ContributeIIngredientsFragmentInjector {
    private DiscoveryAllFragmentModule_ContributeIIngredientsFragmentInjector() {
    }

    /**
     * The key comes from the annotation, not the module name, so this module serves
     * CookingFragment only.
     */
    @Binds
    @IntoMap
    @FragmentKey(CookingFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
            CookingFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface CookingFragmentSubcomponent extends AndroidInjector<CookingFragment> {

        /**
         * Seeded with the CookingFragment instance, this builder builds the subcomponent that
         * injects it.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CookingFragment> {
        }
    }
}
