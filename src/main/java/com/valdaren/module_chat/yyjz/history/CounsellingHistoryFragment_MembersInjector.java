/*
 * Injects CounsellingHistoryFragment's presenter: one provider of CounsellingServicePresenter is
 * stored at construction and read by injectMembers, which assigns the value through
 * BaseFragment_MembersInjector.
 */
package com.valdaren.module_chat.yyjz.history;

import com.valdaren.module_chat.yyjz.CounsellingServicePresenter;
import com.valdaren.module_core.base.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CounsellingHistoryFragment_MembersInjector implements MembersInjector<CounsellingHistoryFragment> {
  private final Provider<CounsellingServicePresenter> mPresenterProvider;

  public CounsellingHistoryFragment_MembersInjector(
      Provider<CounsellingServicePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CounsellingHistoryFragment> create(
      Provider<CounsellingServicePresenter> mPresenterProvider) {
    return new CounsellingHistoryFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CounsellingHistoryFragment instance) {
    // Calls get() on every injection, so a reinjected fragment receives whatever the provider
    // returns at that moment, not necessarily the earlier presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
