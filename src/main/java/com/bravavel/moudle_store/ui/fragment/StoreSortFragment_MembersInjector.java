/*
 * Fills a StoreSortFragment's presenter after construction: injectMembers takes a
 * StoreHomePresenter from the provider and passes it to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.bravavel.moudle_store.ui.fragment;

import com.bravavel.moudle_store.presenter.StoreHomePresenter;
import com.valdaren.module_core.base.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreSortFragment_MembersInjector implements MembersInjector<StoreSortFragment> {
  private final Provider<StoreHomePresenter> mPresenterProvider;

  public StoreSortFragment_MembersInjector(Provider<StoreHomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StoreSortFragment> create(
      Provider<StoreHomePresenter> mPresenterProvider) {
    return new StoreSortFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StoreSortFragment instance) {
    // The presenter is fetched per injection, so whether fragments share one depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
