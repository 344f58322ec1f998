/*
 * Fills the injected members of a CourseScreenActivity for Dagger. The two providers are kept from
 * construction, and each injectMembers call resolves them afresh and hands the values to static
 * helpers of the base activity injectors, first the fragment injector and then the
 * CourseScreenPresenter.
 */
package com.valdaren.module_course.ui.activity;

import androidx.fragment.app.Fragment;

import com.valdaren.module_core.base.activity.BaseActivity_MembersInjector;
import com.valdaren.module_core.base.activity.BaseInjectActivity_MembersInjector;
import com.valdaren.module_course.presenter.CourseScreenPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CourseScreenActivity_MembersInjector implements MembersInjector<CourseScreenActivity> {
  /**
   * Supplies the DispatchingAndroidInjector that the activity uses for its fragments.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider;

  private final Provider<CourseScreenPresenter> mPresenterProvider;

  public CourseScreenActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider,
      Provider<CourseScreenPresenter> mPresenterProvider) {
    this.mFragmentInjectorProvider = mFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CourseScreenActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider,
      Provider<CourseScreenPresenter> mPresenterProvider) {
    return new CourseScreenActivity_MembersInjector(mFragmentInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(CourseScreenActivity instance) {
    // Both values are resolved here rather than at construction, so they reach the activity only
    // once injectMembers has run.
    BaseInjectActivity_MembersInjector.injectMFragmentInjector(instance, mFragmentInjectorProvider.get());
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
