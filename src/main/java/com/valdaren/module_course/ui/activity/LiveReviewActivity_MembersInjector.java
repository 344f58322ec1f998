/*
 * Sets the injected fields of an existing LiveReviewActivity. injectMembers takes a fragment
 * DispatchingAndroidInjector and a LiveReviewPresenter from its two providers. It hands them to
 * static helpers of the BaseInjectActivity and BaseActivity injectors. Only those inherited fields
 * are set; nothing declared on LiveReviewActivity is touched here.
 */
package com.valdaren.module_course.ui.activity;

import androidx.fragment.app.Fragment;

import com.valdaren.module_core.base.activity.BaseActivity_MembersInjector;
import com.valdaren.module_core.base.activity.BaseInjectActivity_MembersInjector;
import com.valdaren.module_course.presenter.LiveReviewPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LiveReviewActivity_MembersInjector implements MembersInjector<LiveReviewActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider;

  private final Provider<LiveReviewPresenter> mPresenterProvider;

  public LiveReviewActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider,
      Provider<LiveReviewPresenter> mPresenterProvider) {
    this.mFragmentInjectorProvider = mFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LiveReviewActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider,
      Provider<LiveReviewPresenter> mPresenterProvider) {
    return new LiveReviewActivity_MembersInjector(mFragmentInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(LiveReviewActivity instance) {
    // Order is fragment injector then presenter, and both providers are queried on every call.
    BaseInjectActivity_MembersInjector.injectMFragmentInjector(instance, mFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
