/*
 * Lets dagger.android's support injection inject CourseCommentFragment: this subcomponent's
 * Builder is put into the fragment injector factory map under the fragment's class, and the
 * injector it builds takes its bindings from the parent component.
 */
package com.valdaren.module_course.dagger;

import androidx.fragment.app.Fragment;

import com.valdaren.module_course.ui.fragment.course.CourseCommentFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CourseAllFragmentModule_ContributeCourseCommentFragmentInjector.CourseCommentFragmentSubcomponent.class)
public abstract class CourseAllFragmentModule_ContributeCourseCommentFragmentInjector {
  private CourseAllFragmentModule_ContributeCourseCommentFragmentInjector() {}

  /**
   * FragmentKey from dagger.android.support keys the androidx Fragment map, and
   * AndroidInjector.Builder implements AndroidInjector.Factory, so the Builder binds directly.
   */
  @Binds
  @IntoMap
  @FragmentKey(CourseCommentFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(CourseCommentFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface CourseCommentFragmentSubcomponent extends AndroidInjector<CourseCommentFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CourseCommentFragment> {}
  }
}
