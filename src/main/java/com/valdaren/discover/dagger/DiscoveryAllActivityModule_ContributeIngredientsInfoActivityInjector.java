/*
 * Registers IngredientsInfoActivity for member injection: a map entry keyed by its class leads to
 * this subcomponent's builder, which takes the activity as its seed and then fills its injected
 * fields.
 */
package com.valdaren.discover.dagger;

import android.app.Activity;

import com.valdaren.discover.ui.activity.IngredientsInfoActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Module for binding {@link Activity}s.
 */
@dagger.Module(subcomponents =
        DiscoveryAllActivityModule_ContributeIngredientsInfoActivityInjector.IngredientsInfoActivitySubcomponent.class)
public abstract class DiscoveryAllActivityModule_ContributeIngredientsInfoActivityInjector {
  private DiscoveryAllActivityModule_ContributeIngredientsInfoActivityInjector() {}

  /**
   * Contributes the builder to the activity injector factory map; a second binding under the same
   * class key fails the graph build.
   */
  @Binds
  @IntoMap
  @ActivityKey(IngredientsInfoActivity.class)
  abstract AndroidInjector.Factory<? extends Activity>
      bindAndroidInjectorFactory(IngredientsInfoActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface IngredientsInfoActivitySubcomponent extends AndroidInjector<IngredientsInfoActivity> {
    /**
     * Dagger implements this builder; the activity being injected is its seed.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<IngredientsInfoActivity> {}
  }
}
