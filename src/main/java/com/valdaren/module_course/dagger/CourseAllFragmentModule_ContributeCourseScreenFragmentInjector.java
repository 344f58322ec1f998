/*
 * Lets dagger.android's support injection inject CourseScreenFragment: this subcomponent's Builder
 * is put into the fragment injector factory map under the fragment's class, and its injector takes
 * its bindings from the parent component.
 */
package com.valdaren.module_course.dagger;

import androidx.fragment.app.Fragment;

import com.valdaren.module_course.ui.fragment.CourseScreenFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CourseAllFragmentModule_ContributeCourseScreenFragmentInjector.CourseScreenFragmentSubcomponent.class)
public abstract class CourseAllFragmentModule_ContributeCourseScreenFragmentInjector {
  private CourseAllFragmentModule_ContributeCourseScreenFragmentInjector() {}

  /**
   * The support FragmentKey keys the androidx Fragment map, and the Builder is bound directly
   * because it is an AndroidInjector.Factory.
   */
  @Binds
  @IntoMap
  @FragmentKey(CourseScreenFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(CourseScreenFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface CourseScreenFragmentSubcomponent extends AndroidInjector<CourseScreenFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CourseScreenFragment> {}
  }
}
