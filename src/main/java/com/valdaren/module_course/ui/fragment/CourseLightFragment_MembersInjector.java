/*
 * Fills CourseLightFragment's inherited presenter field with a CoursePlayerPresenter. create and
 * the constructor only store the provider; each injectMembers call fetches a presenter from it and
 * passes it to the base fragment injector.
 */
package com.valdaren.module_course.ui.fragment;

import com.valdaren.module_core.base.fragment.BaseFragment_MembersInjector;
import com.valdaren.module_course.presenter.CoursePlayerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseLightFragment_MembersInjector implements MembersInjector<CourseLightFragment> {
  private final Provider<CoursePlayerPresenter> mPresenterProvider;

  public CourseLightFragment_MembersInjector(Provider<CoursePlayerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CourseLightFragment> create(
      Provider<CoursePlayerPresenter> mPresenterProvider) {
    return new CourseLightFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CourseLightFragment instance) {
    // Each separately injected fragment triggers another get(), so sharing follows the provider's
    // scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
