/*
 * Injects a NpHomeFragment by fetching an NpHomePresenter from the held provider and passing it to
 * the base fragment's presenter setter, so the injected field is the one declared in the base
 * class.
 */
package com.valdaren.discover.ui.fragment;

import com.valdaren.discover.presenter.NpHomePresenter;
import com.valdaren.module_core.base.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NpHomeFragment_MembersInjector implements MembersInjector<NpHomeFragment> {
  private final Provider<NpHomePresenter> mPresenterProvider;

  public NpHomeFragment_MembersInjector(Provider<NpHomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NpHomeFragment> create(
      Provider<NpHomePresenter> mPresenterProvider) {
    return new NpHomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NpHomeFragment instance) {
    // Calls get() on each injection, so whether fragments share one presenter depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
