/*
 * Lets dagger.android inject CourseDetailActivity: this subcomponent's Builder is put into the
 * injector factory map under the activity's class, and the injector it builds uses the parent
 * component's bindings.
 */
package com.valdaren.module_course.dagger;

import android.app.Activity;

import com.valdaren.module_course.ui.activity.CourseDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CourseAllActivityModule_ContributeCourseDetailActivityInjector.CourseDetailActivitySubcomponent.class)
public abstract class CourseAllActivityModule_ContributeCourseDetailActivityInjector {
  private CourseAllActivityModule_ContributeCourseDetailActivityInjector() {}

  /**
   * The Builder binds directly because AndroidInjector.Builder implements AndroidInjector.Factory,
   * whose create seeds the activity and builds the subcomponent.
   */
  @Binds
  @IntoMap
  @ActivityKey(CourseDetailActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(CourseDetailActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface CourseDetailActivitySubcomponent extends AndroidInjector<CourseDetailActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CourseDetailActivity> {}
  }
}
