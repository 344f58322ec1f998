/*
 * Sets the injected fields of an existing CollegeHomeActivity. injectMembers reads a fragment
 * DispatchingAndroidInjector and a CollegeHomePresenter from its providers. It passes each to a
 * static helper of the matching base-class injector, BaseInjectActivity_MembersInjector or
 * BaseActivity_MembersInjector. No field of CollegeHomeActivity itself is set here.
 */
package com.valdaren.module_course.ui.activity;

import androidx.fragment.app.Fragment;

import com.valdaren.module_core.base.activity.BaseActivity_MembersInjector;
import com.valdaren.module_core.base.activity.BaseInjectActivity_MembersInjector;
import com.valdaren.module_course.presenter.CollegeHomePresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CollegeHomeActivity_MembersInjector implements MembersInjector<CollegeHomeActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider;

  private final Provider<CollegeHomePresenter> mPresenterProvider;

  public CollegeHomeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider,
      Provider<CollegeHomePresenter> mPresenterProvider) {
    this.mFragmentInjectorProvider = mFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CollegeHomeActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider,
      Provider<CollegeHomePresenter> mPresenterProvider) {
    return new CollegeHomeActivity_MembersInjector(mFragmentInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(CollegeHomeActivity instance) {
    // Fragment injector first, then presenter. Each provider gets a fresh get() per call, so
    // injecting twice may replace the presenter.
    BaseInjectActivity_MembersInjector.injectMFragmentInjector(instance, mFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
