/*
 * Tells Dagger how to inject DiscoverFragment. A subcomponent built for that fragment is exposed
 * as an injector factory in a map keyed by fragment class, and dagger-android looks it up there
 * when the fragment requests injection.
 */
package com.valdaren.discover.dagger;

import androidx.fragment.app.Fragment;

import com.valdaren.discover.ui.fragment.DiscoverFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DiscoveryAllFragmentModule_ContributeDiscoverFragmentInjector.DiscoverFragmentSubcomponent.class)
public abstract class DiscoveryAllFragmentModule_ContributeDiscoverFragmentInjector {
    private DiscoveryAllFragmentModule_ContributeDiscoverFragmentInjector() {
    }

    /**
     * The builder is returned as the factory for the DiscoverFragment key, and a second binding
     * under the same key would make the graph fail.
     */
    @Binds
    @IntoMap
    @FragmentKey(DiscoverFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(DiscoverFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface DiscoverFragmentSubcomponent extends AndroidInjector<DiscoverFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DiscoverFragment> { }
    }
}
