/*
 * Registers CarefullyChosenFragment, an androidx Fragment, for member injection: a map entry keyed
 * by its class leads to this subcomponent's builder, which is seeded with the fragment and then
 * fills its injected fields.
 */
package com.valdaren.discover.dagger;

import androidx.fragment.app.Fragment;

import com.valdaren.discover.ui.fragment.CarefullyChosenFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Module for binding {@link Fragment}s.
 */
@dagger.Module(subcomponents =
        DiscoveryAllFragmentModule_ContributeCarefullyChosenFragmentInjector.CarefullyChosenFragmentSubcomponent.class)
public abstract class DiscoveryAllFragmentModule_ContributeCarefullyChosenFragmentInjector {
  private DiscoveryAllFragmentModule_ContributeCarefullyChosenFragmentInjector() {}

  /**
   * Puts the builder into the map of support fragment injector factories; a second binding under
   * the same key fails the graph build.
   */
  @Binds
  @IntoMap
  @FragmentKey(CarefullyChosenFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment>
      bindAndroidInjectorFactory(CarefullyChosenFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface CarefullyChosenFragmentSubcomponent extends AndroidInjector<CarefullyChosenFragment> {
    /**
     * Dagger implements this builder; its seed is the fragment being injected.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CarefullyChosenFragment> {}
  }
}
