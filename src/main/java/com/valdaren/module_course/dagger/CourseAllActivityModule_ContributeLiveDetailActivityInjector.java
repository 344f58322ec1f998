/*
 * Registers LiveDetailActivity for field injection: its subcomponent builder, keyed by the
 * activity class, is what a dispatching injector uses to seed a subcomponent with the activity and
 * build it.
 */
package com.valdaren.module_course.dagger;

import android.app.Activity;

import com.valdaren.module_course.ui.activity.LiveDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CourseAllActivityModule_ContributeLiveDetailActivityInjector.LiveDetailActivitySubcomponent.class)
public abstract class CourseAllActivityModule_ContributeLiveDetailActivityInjector {
  private CourseAllActivityModule_ContributeLiveDetailActivityInjector() {}

  /**
   * Without this entry, injecting LiveDetailActivity through the dispatching injector fails
   * because no factory exists for its class.
   */
  @Binds
  @IntoMap
  @ActivityKey(LiveDetailActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(LiveDetailActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface LiveDetailActivitySubcomponent extends AndroidInjector<LiveDetailActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LiveDetailActivity> {}
  }
}
