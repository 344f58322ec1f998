/*
 * Fills the injected fields of an AudienceQuestionListActivity that already exists. injectMembers
 * takes one value from each of its two providers, a fragment DispatchingAndroidInjector and an
 * AudienceQuestionListPresenter. It passes them to static helpers of the base-class injectors for
 * BaseInjectActivity and BaseActivity. Because the values arrive after construction, this class
 * sets none of the activity's fields until injectMembers runs.
 */
package com.valdaren.module_course.ui.activity;

import androidx.fragment.app.Fragment;

import com.valdaren.module_core.base.activity.BaseActivity_MembersInjector;
import com.valdaren.module_core.base.activity.BaseInjectActivity_MembersInjector;
import com.valdaren.module_course.presenter.AudienceQuestionListPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AudienceQuestionListActivity_MembersInjector implements MembersInjector<AudienceQuestionListActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider;

  private final Provider<AudienceQuestionListPresenter> mPresenterProvider;

  public AudienceQuestionListActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider,
      Provider<AudienceQuestionListPresenter> mPresenterProvider) {
    this.mFragmentInjectorProvider = mFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AudienceQuestionListActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider,
      Provider<AudienceQuestionListPresenter> mPresenterProvider) {
    return new AudienceQuestionListActivity_MembersInjector(mFragmentInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(AudienceQuestionListActivity instance) {
    // Base-class fields are filled in a fixed order, the fragment injector before the presenter.
    // Both providers are queried again on every call.
    BaseInjectActivity_MembersInjector.injectMFragmentInjector(instance, mFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
