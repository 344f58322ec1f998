/*
 * Dagger module that declares a subcomponent able to inject NpHomeFragment. It registers that
 * subcomponent's builder in the map of fragment injector factories under the key
 * NpHomeFragment.class, so dagger-android finds the right factory when that fragment asks to be
 * injected.
 */
package com.valdaren.discover.dagger;

import androidx.fragment.app.Fragment;

import com.valdaren.discover.ui.fragment.NpHomeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Discovery 模块的Fragment注入类
 */
@Module(subcomponents = DiscoveryAllFragmentModule_ContributeNpHomeFragmentInjector.NpHomeFragmentSubcomponent.class)
public abstract class DiscoveryAllFragmentModule_ContributeNpHomeFragmentInjector {

    /**
     * The private constructor stops the module from being instantiated; it holds only abstract
     * bindings.
     */
    private DiscoveryAllFragmentModule_ContributeNpHomeFragmentInjector() {
    }

    @Binds
    @IntoMap
    @FragmentKey(NpHomeFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(NpHomeFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface NpHomeFragmentSubcomponent extends AndroidInjector<NpHomeFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<NpHomeFragment> {
        }
    }
}
