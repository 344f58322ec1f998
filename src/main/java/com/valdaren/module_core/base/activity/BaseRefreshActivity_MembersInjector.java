/*
 * Injects the generic BaseRefreshActivity: it holds a provider for the fragment-dispatching
 * injector and one for the presenter type P, and injectMembers assigns both through the helpers of
 * BaseInjectActivity and BaseActivity, in that order. The type parameters mirror the activity's,
 * so P must be a BasePresenter for the same view type V.
 */
package com.valdaren.module_core.base.activity;

import androidx.fragment.app.Fragment;

import com.valdaren.module_core.base.IBaseView;
import com.valdaren.module_core.base.presenter.BasePresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseRefreshActivity_MembersInjector<V extends IBaseView, P extends BasePresenter<V>> implements MembersInjector<BaseRefreshActivity<V, P>> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider;

  private final Provider<P> mPresenterProvider;

  public BaseRefreshActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider,
      Provider<P> mPresenterProvider) {
    this.mFragmentInjectorProvider = mFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * The static factory lets V and P be inferred from the providers passed in.
   */
  public static <V extends IBaseView, P extends BasePresenter<V>> MembersInjector<BaseRefreshActivity<V, P>> create(
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider,
      Provider<P> mPresenterProvider) {
    return new BaseRefreshActivity_MembersInjector<V, P>(mFragmentInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseRefreshActivity<V, P> instance) {
    BaseInjectActivity_MembersInjector.injectMFragmentInjector(instance, mFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
