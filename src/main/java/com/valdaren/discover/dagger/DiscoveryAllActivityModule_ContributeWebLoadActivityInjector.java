/*
 * Registers WebLoadActivity for member injection: its class keys a map entry pointing to this
 * subcomponent's builder, which is seeded with the activity and then fills its injected fields.
 */
package com.valdaren.discover.dagger;

import android.app.Activity;

import com.valdaren.discover.ui.activity.WebLoadActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Module for binding {@link Activity}s.
 */
@dagger.Module(subcomponents =
        DiscoveryAllActivityModule_ContributeWebLoadActivityInjector.WebLoadActivitySubcomponent.class)
public abstract class DiscoveryAllActivityModule_ContributeWebLoadActivityInjector {
  private DiscoveryAllActivityModule_ContributeWebLoadActivityInjector() {}

  /**
   * Adds the builder to the activity injector factory map; binding this key twice fails the graph
   * build.
   */
  @Binds
  @IntoMap
  @ActivityKey(WebLoadActivity.class)
  abstract AndroidInjector.Factory<? extends Activity>
      bindAndroidInjectorFactory(WebLoadActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface WebLoadActivitySubcomponent extends AndroidInjector<WebLoadActivity> {
    /**
     * Dagger implements this; the seed is the activity under injection.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WebLoadActivity> {}
  }
}
