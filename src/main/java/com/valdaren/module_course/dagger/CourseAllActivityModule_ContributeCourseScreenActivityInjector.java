/*
 * Lets dagger.android inject CourseScreenActivity: the subcomponent's Builder is entered in the
 * injector factory map keyed by the activity's class, and the injector it builds draws on the
 * parent component's bindings.
 */
package com.valdaren.module_course.dagger;

import android.app.Activity;

import com.valdaren.module_course.ui.activity.CourseScreenActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CourseAllActivityModule_ContributeCourseScreenActivityInjector.CourseScreenActivitySubcomponent.class)
public abstract class CourseAllActivityModule_ContributeCourseScreenActivityInjector {
  private CourseAllActivityModule_ContributeCourseScreenActivityInjector() {}

  @Binds
  @IntoMap
  @ActivityKey(CourseScreenActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(CourseScreenActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface CourseScreenActivitySubcomponent extends AndroidInjector<CourseScreenActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CourseScreenActivity> {}
  }
}
