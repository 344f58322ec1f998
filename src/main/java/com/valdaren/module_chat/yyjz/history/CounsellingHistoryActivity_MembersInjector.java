/*
 * Fills the injectable fields of CounsellingHistoryActivity: create() stores two providers, and
 * injectMembers pulls one value from each and passes it to the base-class injector helpers that
 * assign the fields. The presenter type here is CounsellingServicePresenter, the same type
 * CounsellingHistoryFragment_MembersInjector injects.
 */
package com.valdaren.module_chat.yyjz.history;

import androidx.fragment.app.Fragment;

import com.valdaren.module_chat.yyjz.CounsellingServicePresenter;
import com.valdaren.module_core.base.activity.BaseActivity_MembersInjector;
import com.valdaren.module_core.base.activity.BaseInjectActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CounsellingHistoryActivity_MembersInjector implements MembersInjector<CounsellingHistoryActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider;

  private final Provider<CounsellingServicePresenter> mPresenterProvider;

  public CounsellingHistoryActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider,
      Provider<CounsellingServicePresenter> mPresenterProvider) {
    this.mFragmentInjectorProvider = mFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CounsellingHistoryActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider,
      Provider<CounsellingServicePresenter> mPresenterProvider) {
    return new CounsellingHistoryActivity_MembersInjector(mFragmentInjectorProvider, mPresenterProvider);
  }

  /**
   * The fragment injector is set before the presenter; both providers are asked again on every
   * call, so whether the presenter is new or shared depends on the provider's scope.
   */
  @Override
  public void injectMembers(CounsellingHistoryActivity instance) {
    BaseInjectActivity_MembersInjector.injectMFragmentInjector(instance, mFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
