/*
 * Lets dagger.android's support injection inject CourseListFragment: this subcomponent's Builder
 * is entered in the fragment injector factory map keyed by the fragment's class, and its injector
 * draws on the parent component's bindings.
 */
package com.valdaren.module_course.dagger;

import androidx.fragment.app.Fragment;

import com.valdaren.module_course.ui.fragment.course.CourseListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CourseAllFragmentModule_ContributeCourseListFragmentInjector.CourseListFragmentSubcomponent.class)
public abstract class CourseAllFragmentModule_ContributeCourseListFragmentInjector {
  private CourseAllFragmentModule_ContributeCourseListFragmentInjector() {}

  /**
   * AndroidInjector.Builder implements AndroidInjector.Factory, so the Builder is bound directly
   * under the support FragmentKey.
   */
  @Binds
  @IntoMap
  @FragmentKey(CourseListFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(CourseListFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface CourseListFragmentSubcomponent extends AndroidInjector<CourseListFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CourseListFragment> {}
  }
}
