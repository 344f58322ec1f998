/*
 * Registers the Dagger subcomponent that injects PublishTrendsActivity, binding its builder into
 * the activity-keyed map of injector factories that dagger.android reads when the activity
 * requests injection.
 */
package com.valdaren.module_group.dagger;

import android.app.Activity;

import com.valdaren.module_group.ui.activity.PublishTrendsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = GroupAllActivityModule_ContributePublishTrendsActivityInjector.PublishTrendsActivitySubcomponent.class)
public abstract class GroupAllActivityModule_ContributePublishTrendsActivityInjector {
  /**
   * Binding the builder works because AndroidInjector.Builder implements AndroidInjector.Factory;
   * a second entry with the same activity key would fail the Dagger graph build.
   */
  @Binds
  @IntoMap
  @ActivityKey(PublishTrendsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      PublishTrendsActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface PublishTrendsActivitySubcomponent extends AndroidInjector<PublishTrendsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PublishTrendsActivity> {}
  }

  private GroupAllActivityModule_ContributePublishTrendsActivityInjector() {}
}
