/*
 * Fills the two injected fields of a CustomerServiceHomeActivity: create stores two providers, and
 * injectMembers fetches a fragment injector and a CustomerServicePresenter from them and passes
 * each to the injector of the base class that declares that field. The fragment injector is
 * assigned before the presenter.
 */
package com.melmedor.person_center;

import androidx.fragment.app.Fragment;

import com.melmedor.person_center.mvp.CustomerServicePresenter;
import com.valdaren.module_core.base.activity.BaseActivity_MembersInjector;
import com.valdaren.module_core.base.activity.BaseInjectActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CustomerServiceHomeActivity_MembersInjector
    implements MembersInjector<CustomerServiceHomeActivity> {
  /**
   * Source of the injector that dispatches injection to fragments hosted by this activity.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider;

  /**
   * Source of the presenter assigned through the base activity's injector.
   */
  private final Provider<CustomerServicePresenter> mPresenterProvider;

  public CustomerServiceHomeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider,
      Provider<CustomerServicePresenter> mPresenterProvider) {
    this.mFragmentInjectorProvider = mFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CustomerServiceHomeActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider,
      Provider<CustomerServicePresenter> mPresenterProvider) {
    return new CustomerServiceHomeActivity_MembersInjector(mFragmentInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(CustomerServiceHomeActivity instance) {
    // Each injection calls get() on both providers, so whether activities share these objects
    // depends on the bindings behind them.
    BaseInjectActivity_MembersInjector.injectMFragmentInjector(instance, mFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
