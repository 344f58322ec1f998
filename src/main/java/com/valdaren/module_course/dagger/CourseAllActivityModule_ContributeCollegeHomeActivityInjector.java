/*
 * Adds CollegeHomeActivity to the activity injector map, with the activity class as key and the
 * builder of its subcomponent as value, so a dispatching injector can create that subcomponent on
 * demand.
 */
package com.valdaren.module_course.dagger;

import android.app.Activity;

import com.valdaren.module_course.ui.activity.CollegeHomeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CourseAllActivityModule_ContributeCollegeHomeActivityInjector.CollegeHomeActivitySubcomponent.class)
public abstract class CourseAllActivityModule_ContributeCollegeHomeActivityInjector {
  private CourseAllActivityModule_ContributeCollegeHomeActivityInjector() {}

  @Binds
  @IntoMap
  @ActivityKey(CollegeHomeActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(CollegeHomeActivitySubcomponent.Builder builder);

  /**
   * Its inject method is the single entry point that fills CollegeHomeActivity's fields.
   */
  @Subcomponent
  public interface CollegeHomeActivitySubcomponent extends AndroidInjector<CollegeHomeActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CollegeHomeActivity> {}
  }
}
