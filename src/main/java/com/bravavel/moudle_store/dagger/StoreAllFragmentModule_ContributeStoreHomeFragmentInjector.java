/*
 * Registers a subcomponent that injects StoreHomeFragment and puts its builder into the fragment
 * injector map keyed by StoreHomeFragment.class, so dagger-android can find the right injector
 * when that fragment asks to be injected.
 */
package com.bravavel.moudle_store.dagger;

import androidx.fragment.app.Fragment;

import com.bravavel.moudle_store.ui.fragment.StoreHomeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = StoreAllFragmentModule_ContributeStoreHomeFragmentInjector.StoreHomeFragmentSubcomponent.class)
public abstract class StoreAllFragmentModule_ContributeStoreHomeFragmentInjector {
  /**
   * The module is only a holder for abstract bindings and is never instantiated.
   */
  private StoreAllFragmentModule_ContributeStoreHomeFragmentInjector() {}

  /**
   * Binding the builder as the map value means each injection request gets a fresh subcomponent
   * for that fragment instance.
   */
  @Binds
  @IntoMap
  @FragmentKey(StoreHomeFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      StoreHomeFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface StoreHomeFragmentSubcomponent extends AndroidInjector<StoreHomeFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<StoreHomeFragment> {}
  }
}
