/*
 * Makes NewsFragment injectable through dagger-android. The module declares a subcomponent for it
 * and maps the NewsFragment class to that subcomponent's builder among the fragment injector
 * factories.
 */
package com.valdaren.discover.dagger;

import androidx.fragment.app.Fragment;

import com.valdaren.discover.ui.fragment.NewsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DiscoveryAllFragmentModule_ContributeNewsFragmentInjector.NewsFragmentSubcomponent.class)
public abstract class DiscoveryAllFragmentModule_ContributeNewsFragmentInjector {
    private DiscoveryAllFragmentModule_ContributeNewsFragmentInjector() {
    }

    @Binds
    @IntoMap
    @FragmentKey(NewsFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
            NewsFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface NewsFragmentSubcomponent extends AndroidInjector<NewsFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<NewsFragment> {
        }
    }
}
