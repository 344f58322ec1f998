/*
 * Registers how MoreTopicsActivity is injected with Dagger: a subcomponent whose builder is bound
 * into the map that dagger.android consults, keyed by the activity class.
 */
package com.valdaren.module_group.dagger;

import android.app.Activity;

import com.valdaren.module_group.ui.activity.MoreTopicsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = GroupAllActivityModule_ContributeMoreTopicsActivityInjector.MoreTopicsActivitySubcomponent.class)
public abstract class GroupAllActivityModule_ContributeMoreTopicsActivityInjector {
  /**
   * The builder extends AndroidInjector.Builder, which implements AndroidInjector.Factory, so it
   * can be bound directly as the map value without a provides method.
   */
  @Binds
  @IntoMap
  @ActivityKey(MoreTopicsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      MoreTopicsActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface MoreTopicsActivitySubcomponent extends AndroidInjector<MoreTopicsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MoreTopicsActivity> {}
  }

  private GroupAllActivityModule_ContributeMoreTopicsActivityInjector() {}
}
