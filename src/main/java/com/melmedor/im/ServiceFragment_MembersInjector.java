/*
 * Fills a ServiceFragment's presenter field after the fragment exists: create stores a
 * ServicePresenter provider, and injectMembers asks that provider for a presenter and passes it,
 * with the fragment, to the base-fragment injector that assigns the field.
 */
package com.melmedor.im;

import com.melmedor.im.mvp.ServicePresenter;
import com.valdaren.module_core.base.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceFragment_MembersInjector implements MembersInjector<ServiceFragment> {
  private final Provider<ServicePresenter> mPresenterProvider;

  public ServiceFragment_MembersInjector(Provider<ServicePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ServiceFragment> create(
      Provider<ServicePresenter> mPresenterProvider) {
    return new ServiceFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ServiceFragment instance) {
    // Calls get() on each injection, so whether fragments share a presenter depends on the binding
    // behind the provider.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
