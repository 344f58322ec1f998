/*
 * Lets dagger.android's support injection inject CourseRelateFragment: the subcomponent's Builder
 * is filed in the fragment injector factory map under the fragment's class, and the injector it
 * builds uses the parent component's bindings.
 */
package com.valdaren.module_course.dagger;

import androidx.fragment.app.Fragment;

import com.valdaren.module_course.ui.fragment.course.CourseRelateFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CourseAllFragmentModule_ContributeCourseRelateFragmentInjector.CourseRelateFragmentSubcomponent.class)
public abstract class CourseAllFragmentModule_ContributeCourseRelateFragmentInjector {
  private CourseAllFragmentModule_ContributeCourseRelateFragmentInjector() {}

  /**
   * The Builder can be the map value because AndroidInjector.Builder implements
   * AndroidInjector.Factory, whose create seeds the fragment.
   */
  @Binds
  @IntoMap
  @FragmentKey(CourseRelateFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(CourseRelateFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface CourseRelateFragmentSubcomponent extends AndroidInjector<CourseRelateFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CourseRelateFragment> {}
  }
}
