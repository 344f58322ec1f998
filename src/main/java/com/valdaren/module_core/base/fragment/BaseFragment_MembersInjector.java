/*
 * Assigns an already built presenter to a BaseFragment's mPresenter field through one static
 * setter; the private constructor keeps the class from being instantiated.
 */
package com.valdaren.module_core.base.fragment;

import com.valdaren.module_core.base.IBaseView;
import com.valdaren.module_core.base.presenter.BasePresenter;

/** Dagger-generated form: sets BaseFragment's @Inject presenter. */
public final class BaseFragment_MembersInjector {
  private BaseFragment_MembersInjector() {}

  public static <V extends IBaseView, P extends BasePresenter<V>> void injectMPresenter(
      BaseFragment<V, P> instance, P mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
