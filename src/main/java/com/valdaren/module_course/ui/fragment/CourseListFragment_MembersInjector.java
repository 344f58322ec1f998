/*
 * Injects CourseListFragment by taking a CoursePlayerPresenter from the stored provider and
 * delegating to the base fragment's injector, which sets the presenter field declared in the base
 * class.
 */
package com.valdaren.module_course.ui.fragment;

import com.valdaren.module_core.base.fragment.BaseFragment_MembersInjector;
import com.valdaren.module_course.presenter.CoursePlayerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseListFragment_MembersInjector implements MembersInjector<CourseListFragment> {
  private final Provider<CoursePlayerPresenter> mPresenterProvider;

  public CourseListFragment_MembersInjector(Provider<CoursePlayerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CourseListFragment> create(
      Provider<CoursePlayerPresenter> mPresenterProvider) {
    return new CourseListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CourseListFragment instance) {
    // The comment and light fragments use the same presenter type, each through its own provider,
    // so one scoped provider could hand all three the same presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
