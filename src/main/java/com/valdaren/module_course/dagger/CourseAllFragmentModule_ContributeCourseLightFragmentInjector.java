/*
 * Lets dagger.android's support injection inject CourseLightFragment: the subcomponent's Builder
 * goes into the fragment injector factory map under the fragment's class, and its injector uses
 * the parent component's bindings.
 */
package com.valdaren.module_course.dagger;

import androidx.fragment.app.Fragment;

import com.valdaren.module_course.ui.fragment.course.CourseLightFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CourseAllFragmentModule_ContributeCourseLightFragmentInjector.CourseLightFragmentSubcomponent.class)
public abstract class CourseAllFragmentModule_ContributeCourseLightFragmentInjector {
  private CourseAllFragmentModule_ContributeCourseLightFragmentInjector() {}

  /**
   * The support FragmentKey matches the androidx Fragment type of the map, and the Builder
   * qualifies as the value because it is an AndroidInjector.Factory.
   */
  @Binds
  @IntoMap
  @FragmentKey(CourseLightFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(CourseLightFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface CourseLightFragmentSubcomponent extends AndroidInjector<CourseLightFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CourseLightFragment> {}
  }
}
