/*
 * Makes PutOrAnswerQuestionActivity injectable: the module declares the activity's own
 * subcomponent and binds that subcomponent's builder into the activity-keyed factory map, where a
 * dispatching injector selects it by the activity's class.
 */
package com.valdaren.module_course.dagger;

import android.app.Activity;

import com.valdaren.module_course.ui.activity.PutOrAnswerQuestionActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CourseAllActivityModule_ContributePutOrAnswerQuestionActivityInjector.PutOrAnswerQuestionActivitySubcomponent.class)
public abstract class CourseAllActivityModule_ContributePutOrAnswerQuestionActivityInjector {
  private CourseAllActivityModule_ContributePutOrAnswerQuestionActivityInjector() {}

  /**
   * The lookup uses the runtime class exactly, so a subclass of PutOrAnswerQuestionActivity would
   * not find this factory.
   */
  @Binds
  @IntoMap
  @ActivityKey(PutOrAnswerQuestionActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(PutOrAnswerQuestionActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface PutOrAnswerQuestionActivitySubcomponent extends AndroidInjector<PutOrAnswerQuestionActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PutOrAnswerQuestionActivity> {}
  }
}
