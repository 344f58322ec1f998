/*
 * Registers CookingActivity for member injection: its class is the map key under which this
 * subcomponent's builder is found, seeded with the activity and used to fill its injected fields.
 */
package com.valdaren.discover.dagger;

import android.app.Activity;

import com.valdaren.discover.ui.activity.CookingActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Module for binding {@link Activity}s.
 */
@dagger.Module(subcomponents =
        DiscoveryAllActivityModule_ContributeCookingActivityInjector.CookingActivitySubcomponent.class)
public abstract class DiscoveryAllActivityModule_ContributeCookingActivityInjector {
  private DiscoveryAllActivityModule_ContributeCookingActivityInjector() {}

  /**
   * Adds the builder to the activity injector factory map; two bindings under one key fail the
   * graph build.
   */
  @Binds
  @IntoMap
  @ActivityKey(CookingActivity.class)
  abstract AndroidInjector.Factory<? extends Activity>
      bindAndroidInjectorFactory(CookingActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface CookingActivitySubcomponent extends AndroidInjector<CookingActivity> {
    /**
     * Dagger implements this; the seed is the activity under injection.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CookingActivity> {}
  }
}
