/*
 * Makes ExpertCourseFragment injectable through dagger.android. The module declares a subcomponent
 * for the fragment and binds that subcomponent's builder into the injector-factory map under the
 * key ExpertCourseFragment.class. A DispatchingAndroidInjector<Fragment> looks the builder up
 * there when the fragment asks to be injected.
 */
package com.valdaren.module_course.dagger;

import androidx.fragment.app.Fragment;

import com.valdaren.module_course.ui.fragment.ExpertCourseFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CourseAllFragmentModule_ContributeExpertCourseFragmentInjector.ExpertCourseFragmentSubcomponent.class)
public abstract class CourseAllFragmentModule_ContributeExpertCourseFragmentInjector {
  /**
   * Private constructor: the abstract class only carries declarations for Dagger and is never
   * instantiated.
   */
  private CourseAllFragmentModule_ContributeExpertCourseFragmentInjector() {}

  @Binds
  @IntoMap
  @FragmentKey(ExpertCourseFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(ExpertCourseFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface ExpertCourseFragmentSubcomponent extends AndroidInjector<ExpertCourseFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ExpertCourseFragment> {}
  }
}
