/*
 * Supplies a CarefullyChosenFragment with its presenter: create wraps a Provider of
 * CarefullyChosenPresenter, and injectMembers takes a presenter from it and passes it, with the
 * fragment, to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.valdaren.discover.ui.fragment;

import com.valdaren.discover.presenter.CarefullyChosenPresenter;
import com.valdaren.module_core.base.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarefullyChosenFragment_MembersInjector implements MembersInjector<CarefullyChosenFragment> {
  private final Provider<CarefullyChosenPresenter> mPresenterProvider;

  public CarefullyChosenFragment_MembersInjector(Provider<CarefullyChosenPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CarefullyChosenFragment> create(
      Provider<CarefullyChosenPresenter> mPresenterProvider) {
    return new CarefullyChosenFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CarefullyChosenFragment instance) {
    // The provider is asked on every call, so whether two fragments share one presenter is up to
    // the provider.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
