/*
 * Registers a subcomponent that injects StoreSortFragment and puts its builder into the fragment
 * injector map keyed by StoreSortFragment.class, so dagger-android can find the right injector
 * when that fragment asks to be injected.
 */
package com.bravavel.moudle_store.dagger;

import androidx.fragment.app.Fragment;

import com.bravavel.moudle_store.ui.fragment.StoreSortFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = StoreAllFragmentModule_ContributeStoreSortFragmentInjector.StoreSortFragmentSubcomponent.class)
public abstract class StoreAllFragmentModule_ContributeStoreSortFragmentInjector {
  /**
   * The module is only a holder for abstract bindings and is never instantiated.
   */
  private StoreAllFragmentModule_ContributeStoreSortFragmentInjector() {}

  /**
   * Binding the builder as the map value means each injection request gets a fresh subcomponent
   * for that fragment instance.
   */
  @Binds
  @IntoMap
  @FragmentKey(StoreSortFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      StoreSortFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface StoreSortFragmentSubcomponent extends AndroidInjector<StoreSortFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<StoreSortFragment> {}
  }
}
