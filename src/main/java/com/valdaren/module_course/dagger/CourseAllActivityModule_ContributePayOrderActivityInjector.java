/*
 * Lets dagger.android inject PayOrderActivity: the subcomponent's Builder is filed in the injector
 * factory map under the activity's class, and its injector uses the parent component's bindings.
 */
package com.valdaren.module_course.dagger;

import android.app.Activity;

import com.valdaren.module_course.ui.activity.PayOrderActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CourseAllActivityModule_ContributePayOrderActivityInjector.PayOrderActivitySubcomponent.class)
public abstract class CourseAllActivityModule_ContributePayOrderActivityInjector {
  private CourseAllActivityModule_ContributePayOrderActivityInjector() {}

  /**
   * AndroidInjector.Builder implements AndroidInjector.Factory, so the Builder itself is the bound
   * map value.
   */
  @Binds
  @IntoMap
  @ActivityKey(PayOrderActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(PayOrderActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface PayOrderActivitySubcomponent extends AndroidInjector<PayOrderActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PayOrderActivity> {}
  }
}
