/*
 * Fills the presenter of a PlatformTipsFragment: the held Provider of IPlatformTipsPresenter is
 * queried in injectMembers, and its result goes through
 * BaseFragment_MembersInjector.injectMPresenter into the fragment.
 */
package com.valdaren.discover.ui.fragment;

import com.valdaren.discover.presenter.IPlatformTipsPresenter;
import com.valdaren.module_core.base.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlatformTipsFragment_MembersInjector implements MembersInjector<PlatformTipsFragment> {
  private final Provider<IPlatformTipsPresenter> mPresenterProvider;

  public PlatformTipsFragment_MembersInjector(Provider<IPlatformTipsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PlatformTipsFragment> create(
      Provider<IPlatformTipsPresenter> mPresenterProvider) {
    return new PlatformTipsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PlatformTipsFragment instance) {
    // The presenter is typed by IPlatformTipsPresenter, so whatever the provider returns for that
    // type is what the fragment gets.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
