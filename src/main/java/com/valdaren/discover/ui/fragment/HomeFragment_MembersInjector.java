/*
 * Hands a HomeFragment its HomePresenter: the provider is kept from create, and injectMembers gets
 * a presenter from it and sets it through BaseFragment_MembersInjector.injectMPresenter.
 */
package com.valdaren.discover.ui.fragment;

import com.valdaren.discover.presenter.HomePresenter;
import com.valdaren.module_core.base.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  public HomeFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<HomePresenter> mPresenterProvider) {
    return new HomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Only the presenter field is set, through the base fragment injector.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
