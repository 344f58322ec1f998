/*
 * Lets Dagger inject HomeFragment by placing the factory of a per-fragment subcomponent into the
 * map of injector factories keyed by fragment class.
 */
package com.valdaren.discover.dagger;

import androidx.fragment.app.Fragment;

import com.valdaren.discover.ui.fragment.HomeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DiscoveryAllFragmentModule_ContributeHomeFragmentInjector.HomeFragmentSubcomponent.class)
public abstract class DiscoveryAllFragmentModule_ContributeHomeFragmentInjector {
    /**
     * Private and never called, because the module is abstract and only its annotations matter.
     */
    private DiscoveryAllFragmentModule_ContributeHomeFragmentInjector() {
    }

    @Binds
    @IntoMap
    @FragmentKey(HomeFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(HomeFragmentSubcomponent.Builder builder);

    /**
     * Each injection builds a fresh subcomponent, and its builder receives the HomeFragment
     * instance before members are injected.
     */
    @Subcomponent
    public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<HomeFragment> { }
    }
}
