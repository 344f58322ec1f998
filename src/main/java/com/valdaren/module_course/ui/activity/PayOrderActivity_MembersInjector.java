/*
 * Fills the injected members of a PayOrderActivity for Dagger. The two providers are kept from
 * construction, and each injectMembers call resolves them afresh and hands the values to static
 * helpers of the base activity injectors, first the fragment injector and then the
 * CoursePlayerPresenter.
 */
package com.valdaren.module_course.ui.activity;

import androidx.fragment.app.Fragment;

import com.valdaren.module_core.base.activity.BaseActivity_MembersInjector;
import com.valdaren.module_core.base.activity.BaseInjectActivity_MembersInjector;
import com.valdaren.module_course.presenter.CoursePlayerPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PayOrderActivity_MembersInjector implements MembersInjector<PayOrderActivity> {
  /**
   * Supplies the DispatchingAndroidInjector that the activity uses for its fragments.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider;

  private final Provider<CoursePlayerPresenter> mPresenterProvider;

  public PayOrderActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider,
      Provider<CoursePlayerPresenter> mPresenterProvider) {
    this.mFragmentInjectorProvider = mFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PayOrderActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider,
      Provider<CoursePlayerPresenter> mPresenterProvider) {
    return new PayOrderActivity_MembersInjector(mFragmentInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(PayOrderActivity instance) {
    // Both values are resolved here rather than at construction, so they reach the activity only
    // once injectMembers has run.
    BaseInjectActivity_MembersInjector.injectMFragmentInjector(instance, mFragmentInjectorProvider.get());
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
