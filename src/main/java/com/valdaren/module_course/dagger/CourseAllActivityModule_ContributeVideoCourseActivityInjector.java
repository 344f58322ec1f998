/*
 * Lets dagger.android inject VideoCourseActivity: this subcomponent's Builder is put into the
 * injector factory map under the activity's class, and the injector it builds takes its bindings
 * from the parent component.
 */
package com.valdaren.module_course.dagger;

import android.app.Activity;

import com.valdaren.module_course.ui.activity.VideoCourseActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CourseAllActivityModule_ContributeVideoCourseActivityInjector.VideoCourseActivitySubcomponent.class)
public abstract class CourseAllActivityModule_ContributeVideoCourseActivityInjector {
  private CourseAllActivityModule_ContributeVideoCourseActivityInjector() {}

  /**
   * The Builder binds directly because AndroidInjector.Builder implements AndroidInjector.Factory,
   * which seeds the activity when it creates the injector.
   */
  @Binds
  @IntoMap
  @ActivityKey(VideoCourseActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(VideoCourseActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface VideoCourseActivitySubcomponent extends AndroidInjector<VideoCourseActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<VideoCourseActivity> {}
  }
}
