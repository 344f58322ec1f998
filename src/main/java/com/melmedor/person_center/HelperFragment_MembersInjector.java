/*
 * Sets the presenter of a HelperFragment: create stores a CustomerServicePresenter provider, and
 * injectMembers takes one presenter from it and passes it to the base-fragment injector, which
 * assigns the field.
 */
package com.melmedor.person_center;

import com.melmedor.person_center.mvp.CustomerServicePresenter;
import com.valdaren.module_core.base.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelperFragment_MembersInjector implements MembersInjector<HelperFragment> {
  private final Provider<CustomerServicePresenter> mPresenterProvider;

  public HelperFragment_MembersInjector(Provider<CustomerServicePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HelperFragment> create(
      Provider<CustomerServicePresenter> mPresenterProvider) {
    return new HelperFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HelperFragment instance) {
    // One get() call per injected fragment.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
