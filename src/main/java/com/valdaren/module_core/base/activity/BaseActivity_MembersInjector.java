/*
 * Assigns an already built presenter to a BaseActivity's mPresenter field through one static
 * setter; the private constructor keeps the class from being instantiated.
 */
package com.valdaren.module_core.base.activity;

import com.valdaren.module_core.base.IBaseView;
import com.valdaren.module_core.base.presenter.BasePresenter;

/** Dagger-generated form: sets BaseActivity's @Inject presenter. */
public final class BaseActivity_MembersInjector {
  private BaseActivity_MembersInjector() {}

  public static <V extends IBaseView, P extends BasePresenter<V>> void injectMPresenter(
      BaseActivity<V, P> instance, P mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
