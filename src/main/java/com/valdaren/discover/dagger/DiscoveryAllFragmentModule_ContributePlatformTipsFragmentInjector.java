/*
 * Connects PlatformTipsFragment to Dagger. The subcomponent for that fragment is declared here,
 * and its builder is contributed to the map of fragment injector factories under the fragment's
 * class.
 */
package com.valdaren.discover.dagger;

import androidx.fragment.app.Fragment;

import com.valdaren.discover.ui.fragment.PlatformTipsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DiscoveryAllFragmentModule_ContributePlatformTipsFragmentInjector.PlatformTipsFragmentSubcomponent.class)
public abstract class DiscoveryAllFragmentModule_ContributePlatformTipsFragmentInjector {
    /**
     * Never called, since the module only holds annotations.
     */
    private DiscoveryAllFragmentModule_ContributePlatformTipsFragmentInjector() {
    }

    @Binds
    @IntoMap
    @FragmentKey(PlatformTipsFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
            PlatformTipsFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface PlatformTipsFragmentSubcomponent extends AndroidInjector<PlatformTipsFragment> {

        /**
         * Extending AndroidInjector.Builder supplies the steps that seed the fragment instance and
         * build the injector.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PlatformTipsFragment> {
        }
    }
}
