/*
 * Registers TeacherQuestionListActivity with the activity injector map by binding its subcomponent
 * builder under the activity's class key; the subcomponent, a child of the component installing
 * this module, then performs the activity's field injection.
 */
package com.valdaren.module_course.dagger;

import android.app.Activity;

import com.valdaren.module_course.ui.activity.TeacherQuestionListActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CourseAllActivityModule_ContributeTeacherQuestionListActivityInjector.TeacherQuestionListActivitySubcomponent.class)
public abstract class CourseAllActivityModule_ContributeTeacherQuestionListActivityInjector {
  private CourseAllActivityModule_ContributeTeacherQuestionListActivityInjector() {}

  @Binds
  @IntoMap
  @ActivityKey(TeacherQuestionListActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(TeacherQuestionListActivitySubcomponent.Builder builder);

  /**
   * Extending AndroidInjector gives it one inject method for TeacherQuestionListActivity
   * instances.
   */
  @Subcomponent
  public interface TeacherQuestionListActivitySubcomponent extends AndroidInjector<TeacherQuestionListActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TeacherQuestionListActivity> {}
  }
}
