/*
 * Dagger members injector for BaseMsgFragment that supplies only the presenter, taking it from its
 * provider on each injectMembers call.
 */
package com.valdaren.module_chat;

import com.valdaren.module_core.base.IBaseView;
import com.valdaren.module_core.base.fragment.BaseFragment_MembersInjector;
import com.valdaren.module_core.base.presenter.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMsgFragment_MembersInjector<V extends IBaseView, P extends BasePresenter<V>>
    implements MembersInjector<BaseMsgFragment<V, P>> {
  private final Provider<P> mPresenterProvider;

  public BaseMsgFragment_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <V extends IBaseView, P extends BasePresenter<V>> MembersInjector<BaseMsgFragment<V, P>> create(
      Provider<P> mPresenterProvider) {
    return new BaseMsgFragment_MembersInjector<V, P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseMsgFragment<V, P> instance) {
    // The presenter is set through the base fragment's injector helper, so this class adds no
    // field assignment of its own, and no fragment injector is injected here.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
