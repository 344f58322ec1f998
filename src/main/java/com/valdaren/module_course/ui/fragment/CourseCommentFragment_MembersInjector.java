/*
 * Supplies a CourseCommentFragment with its presenter. injectMembers takes a CoursePlayerPresenter
 * from the provider given at construction and stores it through the base fragment's injector,
 * which sets the inherited presenter field.
 */
package com.valdaren.module_course.ui.fragment;

import com.valdaren.module_core.base.fragment.BaseFragment_MembersInjector;
import com.valdaren.module_course.presenter.CoursePlayerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseCommentFragment_MembersInjector implements MembersInjector<CourseCommentFragment> {
  /**
   * Queried once per injectMembers call, never at construction.
   */
  private final Provider<CoursePlayerPresenter> mPresenterProvider;

  public CourseCommentFragment_MembersInjector(Provider<CoursePlayerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CourseCommentFragment> create(
      Provider<CoursePlayerPresenter> mPresenterProvider) {
    return new CourseCommentFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CourseCommentFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
