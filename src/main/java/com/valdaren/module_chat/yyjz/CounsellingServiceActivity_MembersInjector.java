/*
 * Fills a CounsellingServiceActivity's injected fields from two providers. create keeps one
 * provider of the fragment-dispatching injector and one of CounsellingServicePresenter, and
 * injectMembers passes one value from each to the matching base activity injector.
 */
package com.valdaren.module_chat.yyjz;

import androidx.fragment.app.Fragment;

import com.valdaren.module_core.base.activity.BaseActivity_MembersInjector;
import com.valdaren.module_core.base.activity.BaseInjectActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CounsellingServiceActivity_MembersInjector
    implements MembersInjector<CounsellingServiceActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider;

  private final Provider<CounsellingServicePresenter> mPresenterProvider;

  public CounsellingServiceActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider,
      Provider<CounsellingServicePresenter> mPresenterProvider) {
    this.mFragmentInjectorProvider = mFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CounsellingServiceActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider,
      Provider<CounsellingServicePresenter> mPresenterProvider) {
    return new CounsellingServiceActivity_MembersInjector(
        mFragmentInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(CounsellingServiceActivity instance) {
    // The fragment injector is set before the presenter. Both fields are assigned through the base
    // class injectors: BaseInjectActivity for the fragment injector and BaseActivity for the
    // presenter.
    BaseInjectActivity_MembersInjector.injectMFragmentInjector(
        instance, mFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
