/*
 * Registers SanJianSanJianFragment for member injection. Its subcomponent is declared on the
 * module, and the subcomponent builder is bound into the fragment injector map under the
 * SanJianSanJianFragment class key.
 */
package com.valdaren.discover.dagger;

import androidx.fragment.app.Fragment;

import com.valdaren.discover.ui.fragment.SanJianSanJianFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DiscoveryAllFragmentModule_ContributeSanJianSanJianFragmentInjector.SanJianSanJianFragmentSubcomponent.class)
public abstract class DiscoveryAllFragmentModule_ContributeSanJianSanJianFragmentInjector {
    private DiscoveryAllFragmentModule_ContributeSanJianSanJianFragmentInjector() {
    }

    /**
     * The bound type is the builder, not the subcomponent, and dagger-android calls it to create
     * an injector for each fragment instance it injects.
     */
    @Binds
    @IntoMap
    @FragmentKey(SanJianSanJianFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
            SanJianSanJianFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface SanJianSanJianFragmentSubcomponent
            extends AndroidInjector<SanJianSanJianFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SanJianSanJianFragment> {
        }
    }
}
