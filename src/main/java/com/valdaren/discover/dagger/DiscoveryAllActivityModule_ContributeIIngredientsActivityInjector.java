/*
 * Registers IIngredientsActivity for member injection: its class keys a map entry pointing to this
 * subcomponent's builder, which is seeded with the activity and then fills its injected fields.
 */
package com.valdaren.discover.dagger;

import android.app.Activity;

import com.valdaren.discover.ui.activity.IIngredientsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Module for binding {@link Activity}s.
 */
@dagger.Module(subcomponents =
        DiscoveryAllActivityModule_ContributeIIngredientsActivityInjector.IIngredientsActivitySubcomponent.class)
public abstract class DiscoveryAllActivityModule_ContributeIIngredientsActivityInjector {
  private DiscoveryAllActivityModule_ContributeIIngredientsActivityInjector() {}

  /**
   * Adds the builder to the map of activity injector factories; a duplicate entry for this key
   * breaks the graph build.
   */
  @Binds
  @IntoMap
  @ActivityKey(IIngredientsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity>
      bindAndroidInjectorFactory(IIngredientsActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface IIngredientsActivitySubcomponent extends AndroidInjector<IIngredientsActivity> {
    /**
     * Dagger implements this builder; its seed is the activity under injection.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<IIngredientsActivity> {}
  }
}
