/*
 * Registers AudienceQuestionListActivity in the activity injector map: the builder of a
 * subcomponent for that activity is bound as the factory under the activity's class key, letting a
 * dispatching injector locate it and inject the activity with bindings from the component that
 * installs this module.
 */
package com.valdaren.module_course.dagger;

import android.app.Activity;

import com.valdaren.module_course.ui.activity.AudienceQuestionListActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CourseAllActivityModule_ContributeAudienceQuestionListActivityInjector.AudienceQuestionListActivitySubcomponent.class)
public abstract class CourseAllActivityModule_ContributeAudienceQuestionListActivityInjector {
  /**
   * Private constructor: the module only holds abstract declarations.
   */
  private CourseAllActivityModule_ContributeAudienceQuestionListActivityInjector() {}

  @Binds
  @IntoMap
  @ActivityKey(AudienceQuestionListActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(AudienceQuestionListActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface AudienceQuestionListActivitySubcomponent extends AndroidInjector<AudienceQuestionListActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AudienceQuestionListActivity> {}
  }
}
