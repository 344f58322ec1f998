/*
 * Gives a SanJianSanJianFragment its SJSJPresenter: create keeps the provider, and each
 * injectMembers call asks it for a presenter and sets it through
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.valdaren.discover.ui.fragment;

import com.valdaren.discover.presenter.SJSJPresenter;
import com.valdaren.module_core.base.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SanJianSanJianFragment_MembersInjector implements MembersInjector<SanJianSanJianFragment> {
  private final Provider<SJSJPresenter> mPresenterProvider;

  public SanJianSanJianFragment_MembersInjector(Provider<SJSJPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SanJianSanJianFragment> create(
      Provider<SJSJPresenter> mPresenterProvider) {
    return new SanJianSanJianFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SanJianSanJianFragment instance) {
    // One provider query per injection; nothing else on the fragment is set here.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
