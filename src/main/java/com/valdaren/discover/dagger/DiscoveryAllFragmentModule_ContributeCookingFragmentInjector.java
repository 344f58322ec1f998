/*
 * Registers IIngredientsFragment, an androidx Fragment, for member injection: a map entry keyed by
 * its class leads to this subcomponent's builder, which is seeded with the fragment and then fills
 * its injected fields.
 */
package com.valdaren.discover.dagger;

import androidx.fragment.app.Fragment;

import com.valdaren.discover.ui.fragment.IIngredientsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Module for binding {@link Fragment}s.
 */
@dagger.Module(subcomponents =
        DiscoveryAllFragmentModule_ContributeCookingFragmentInjector.IIngredientsFragmentSubcomponent.class)
public abstract class DiscoveryAllFragmentModule_ContributeCookingFragmentInjector {
  private DiscoveryAllFragmentModule_ContributeCookingFragmentInjector() {}

  /**
   * Places the builder in the map of support fragment injector factories; binding this key twice
   * fails the graph build.
   */
  @Binds
  @IntoMap
  @FragmentKey(IIngredientsFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment>
      bindAndroidInjectorFactory(IIngredientsFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface IIngredientsFragmentSubcomponent extends AndroidInjector<IIngredientsFragment> {
    /**
     * Dagger implements this builder; its seed is the fragment being injected.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<IIngredientsFragment> {}
  }
}
