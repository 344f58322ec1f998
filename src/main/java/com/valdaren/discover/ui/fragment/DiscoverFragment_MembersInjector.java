/*
 * Sets the presenter of a DiscoverFragment: the Provider of DiscoverPresenter given to create is
 * stored, and injectMembers takes a presenter from it and assigns it through
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.valdaren.discover.ui.fragment;

import com.valdaren.discover.presenter.DiscoverPresenter;
import com.valdaren.module_core.base.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoverFragment_MembersInjector implements MembersInjector<DiscoverFragment> {
  private final Provider<DiscoverPresenter> mPresenterProvider;

  public DiscoverFragment_MembersInjector(Provider<DiscoverPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DiscoverFragment> create(
      Provider<DiscoverPresenter> mPresenterProvider) {
    return new DiscoverFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DiscoverFragment instance) {
    // The provider's get runs on each injection, not once when the injector is built.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
