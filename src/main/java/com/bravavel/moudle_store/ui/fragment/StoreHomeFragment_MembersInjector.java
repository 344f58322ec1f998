/*
 * Fills a StoreHomeFragment's presenter after construction: injectMembers takes a
 * StoreHomePresenter from the provider and passes it to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.bravavel.moudle_store.ui.fragment;

import com.bravavel.moudle_store.presenter.StoreHomePresenter;
import com.valdaren.module_core.base.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreHomeFragment_MembersInjector implements MembersInjector<StoreHomeFragment> {
  private final Provider<StoreHomePresenter> mPresenterProvider;

  public StoreHomeFragment_MembersInjector(Provider<StoreHomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StoreHomeFragment> create(
      Provider<StoreHomePresenter> mPresenterProvider) {
    return new StoreHomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StoreHomeFragment instance) {
    // The presenter is fetched per injection, so whether fragments share one depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
