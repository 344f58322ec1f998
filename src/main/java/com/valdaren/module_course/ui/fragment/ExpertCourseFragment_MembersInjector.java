/*
 * Gives an ExpertCourseFragment its CollegeHomePresenter by passing one provider's value to the
 * base fragment injector, which sets the inherited presenter field.
 */
package com.valdaren.module_course.ui.fragment;

import com.valdaren.module_core.base.fragment.BaseFragment_MembersInjector;
import com.valdaren.module_course.presenter.CollegeHomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpertCourseFragment_MembersInjector implements MembersInjector<ExpertCourseFragment> {
  private final Provider<CollegeHomePresenter> mPresenterProvider;

  public ExpertCourseFragment_MembersInjector(Provider<CollegeHomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExpertCourseFragment> create(Provider<CollegeHomePresenter> mPresenterProvider) {
    return new ExpertCourseFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExpertCourseFragment instance) {
    // The provider is asked once per injectMembers call; nothing beyond the inherited presenter is
    // set on this fragment.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
