/*
 * Registers SlowAreaActivity for member injection: its class keys a map entry pointing to this
 * subcomponent's builder, which is seeded with the activity and then fills its injected fields.
 */
package com.valdaren.discover.dagger;

import android.app.Activity;

import com.valdaren.discover.ui.activity.SlowAreaActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Module for binding {@link Activity}s.
 */
@dagger.Module(subcomponents =
        DiscoveryAllActivityModule_ContributeSlowAreaActivityInjector.SlowAreaActivitySubcomponent.class)
public abstract class DiscoveryAllActivityModule_ContributeSlowAreaActivityInjector {
  private DiscoveryAllActivityModule_ContributeSlowAreaActivityInjector() {}

  /**
   * Adds the builder to the map of activity injector factories; a duplicate key for this class
   * fails the graph build.
   */
  @Binds
  @IntoMap
  @ActivityKey(SlowAreaActivity.class)
  abstract AndroidInjector.Factory<? extends Activity>
      bindAndroidInjectorFactory(SlowAreaActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface SlowAreaActivitySubcomponent extends AndroidInjector<SlowAreaActivity> {
    /**
     * Dagger implements this; its seed is the activity under injection.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SlowAreaActivity> {}
  }
}
