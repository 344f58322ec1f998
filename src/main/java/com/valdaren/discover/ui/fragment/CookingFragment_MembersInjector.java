/*
 * Gives a CookingFragment its CookPresenter: create stores the provider, and each injectMembers
 * call gets a presenter from it and hands it to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.valdaren.discover.ui.fragment;

import com.valdaren.discover.presenter.CookPresenter;
import com.valdaren.module_core.base.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CookingFragment_MembersInjector implements MembersInjector<CookingFragment> {
  private final Provider<CookPresenter> mPresenterProvider;

  public CookingFragment_MembersInjector(Provider<CookPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CookingFragment> create(
      Provider<CookPresenter> mPresenterProvider) {
    return new CookingFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CookingFragment instance) {
    // The same CookPresenter type also serves CookingClassifyFragment, each through its own
    // injector.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
