/*
 * Supplies a CounsellingChatFragment with its presenter. create wraps a provider of
 * CounsellingServicePresenter, and each injectMembers call takes one presenter from that provider
 * and hands it to the base fragment injector, which sets the fragment's mPresenter field.
 */
package com.valdaren.module_chat.yyjz;

import com.valdaren.module_core.base.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CounsellingChatFragment_MembersInjector implements MembersInjector<CounsellingChatFragment> {
  private final Provider<CounsellingServicePresenter> mPresenterProvider;

  public CounsellingChatFragment_MembersInjector(
      Provider<CounsellingServicePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CounsellingChatFragment> create(
      Provider<CounsellingServicePresenter> mPresenterProvider) {
    return new CounsellingChatFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CounsellingChatFragment instance) {
    // Calls get on every injection, so the instance the fragment receives depends on how the
    // provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
