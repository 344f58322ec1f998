/*
 * Fills the presenter of a CookingClassifyFragment: the held Provider of CookPresenter is queried
 * in injectMembers and its result is set on the fragment through
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.valdaren.discover.ui.fragment;

import com.valdaren.discover.presenter.CookPresenter;
import com.valdaren.module_core.base.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CookingClassifyFragment_MembersInjector implements MembersInjector<CookingClassifyFragment> {
  private final Provider<CookPresenter> mPresenterProvider;

  public CookingClassifyFragment_MembersInjector(Provider<CookPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CookingClassifyFragment> create(
      Provider<CookPresenter> mPresenterProvider) {
    return new CookingClassifyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CookingClassifyFragment instance) {
    // injectMembers must run before the fragment uses its presenter, since this is the only place
    // it is set here.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
