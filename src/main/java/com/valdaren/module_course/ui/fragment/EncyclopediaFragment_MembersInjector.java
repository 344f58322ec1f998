/*
 * Gives an EncyclopediaFragment its CollegeHomePresenter by passing one provider's value to the
 * base fragment injector, which sets the inherited presenter field.
 */
package com.valdaren.module_course.ui.fragment;

import com.valdaren.module_core.base.fragment.BaseFragment_MembersInjector;
import com.valdaren.module_course.presenter.CollegeHomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EncyclopediaFragment_MembersInjector implements MembersInjector<EncyclopediaFragment> {
  private final Provider<CollegeHomePresenter> mPresenterProvider;

  public EncyclopediaFragment_MembersInjector(Provider<CollegeHomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EncyclopediaFragment> create(Provider<CollegeHomePresenter> mPresenterProvider) {
    return new EncyclopediaFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EncyclopediaFragment instance) {
    // The provider is asked once per injectMembers call, so injecting twice replaces the presenter
    // with whatever the provider returns the second time.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
