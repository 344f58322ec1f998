/*
 * Fills LiveActivity's injected members after the activity exists: the fragment injector and the
 * presenter. It reads both from providers and hands them to the static helpers of the base-class
 * injectors. The fragment injector is always set before the presenter.
 */
package com.braneria.webrtc.ui.activity;

import androidx.fragment.app.Fragment;

import com.braneria.webrtc.presenter.LivePresenter;
import com.valdaren.module_core.base.activity.BaseActivity_MembersInjector;
import com.valdaren.module_core.base.activity.BaseInjectActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LiveActivity_MembersInjector implements MembersInjector<LiveActivity> {
  /**
   * Supplies the dispatcher that injects the activity's androidx fragments.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider;

  private final Provider<LivePresenter> mPresenterProvider;

  public LiveActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider,
      Provider<LivePresenter> mPresenterProvider) {
    this.mFragmentInjectorProvider = mFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LiveActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider,
      Provider<LivePresenter> mPresenterProvider) {
    return new LiveActivity_MembersInjector(mFragmentInjectorProvider, mPresenterProvider);}

  @Override
  public void injectMembers(LiveActivity instance) {
    // Each call takes fresh values from both providers, so injecting the same activity twice can
    // replace its presenter with a new instance unless the binding is scoped.
    BaseInjectActivity_MembersInjector.injectMFragmentInjector(instance, mFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
