/*
 * Lets dagger.android inject AudioCourseActivity: this subcomponent's Builder goes into the
 * injector factory map under the activity's class, and the injector it builds takes its bindings
 * from the parent component.
 */
package com.valdaren.module_course.dagger;

import android.app.Activity;

import com.valdaren.module_course.ui.activity.AudioCourseActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CourseAllActivityModule_ContributeAudioCourseActivityInjector.AudioCourseActivitySubcomponent.class)
public abstract class CourseAllActivityModule_ContributeAudioCourseActivityInjector {
  private CourseAllActivityModule_ContributeAudioCourseActivityInjector() {}

  /**
   * AndroidInjector.Builder implements AndroidInjector.Factory, so the Builder can be bound
   * directly as the map value.
   */
  @Binds
  @IntoMap
  @ActivityKey(AudioCourseActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(AudioCourseActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface AudioCourseActivitySubcomponent extends AndroidInjector<AudioCourseActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AudioCourseActivity> {}
  }
}
