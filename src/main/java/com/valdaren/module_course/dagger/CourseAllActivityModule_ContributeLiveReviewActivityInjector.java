/*
 * Keys the builder of LiveReviewActivity's subcomponent by the activity class in the activity
 * injector map, so that activity can be injected with bindings from whichever component installs
 * this module.
 */
package com.valdaren.module_course.dagger;

import android.app.Activity;

import com.valdaren.module_course.ui.activity.LiveReviewActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CourseAllActivityModule_ContributeLiveReviewActivityInjector.LiveReviewActivitySubcomponent.class)
public abstract class CourseAllActivityModule_ContributeLiveReviewActivityInjector {
  private CourseAllActivityModule_ContributeLiveReviewActivityInjector() {}

  @Binds
  @IntoMap
  @ActivityKey(LiveReviewActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(LiveReviewActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface LiveReviewActivitySubcomponent extends AndroidInjector<LiveReviewActivity> {
    /**
     * Seeded with the activity instance, then built, each time the factory's create runs.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LiveReviewActivity> {}
  }
}
