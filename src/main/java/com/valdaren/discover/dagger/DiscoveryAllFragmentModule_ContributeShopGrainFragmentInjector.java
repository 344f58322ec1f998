/*
 * Lets Dagger inject IngredientsDiffFragment. The subcomponent declared below has its builder
 * bound as the injector factory under the IngredientsDiffFragment class key in the fragment
 * injector map.
 */
package com.valdaren.discover.dagger;

import androidx.fragment.app.Fragment;

import com.valdaren.discover.ui.fragment.IngredientsDiffFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DiscoveryAllFragmentModule_ContributeShopGrainFragmentInjector.IngredientsDiffFragmentSubcomponent.class)
public abstract class DiscoveryAllFragmentModule_ContributeShopGrainFragmentInjector {
    private DiscoveryAllFragmentModule_ContributeShopGrainFragmentInjector() {
    }

    /**
     * The key annotation alone picks the fragment class this factory is used for, so changing it
     * moves the binding to another fragment.
     */
    @Binds
    @IntoMap
    @FragmentKey(IngredientsDiffFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
            IngredientsDiffFragmentSubcomponent.Builder builder);

    /**
     * As a subcomponent it sees the bindings of its parent component, and those supply the
     * fragment's dependencies.
     */
    @Subcomponent
    public interface IngredientsDiffFragmentSubcomponent
            extends AndroidInjector<IngredientsDiffFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<IngredientsDiffFragment> {
        }
    }
}
