/*
 * Dagger members injector for BaseMsgActivity. It holds providers for a fragment
 * DispatchingAndroidInjector and for the presenter, and on each injectMembers call it takes one
 * value from each provider and writes it into the activity. The fragment injector goes in through
 * the base activity's static helper, and the presenter through this class's own helper.
 */
package com.valdaren.module_chat;

import androidx.fragment.app.Fragment;

import com.valdaren.module_core.base.IBaseView;
import com.valdaren.module_core.base.activity.BaseInjectActivity_MembersInjector;
import com.valdaren.module_core.base.presenter.BasePresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseMsgActivity_MembersInjector<V extends IBaseView, P extends BasePresenter<V>>
        implements MembersInjector<BaseMsgActivity<V, P>> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider;

  private final Provider<P> mPresenterProvider;

  public BaseMsgActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider,
      Provider<P> mPresenterProvider) {
    this.mFragmentInjectorProvider = mFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <V extends IBaseView, P extends BasePresenter<V>> MembersInjector<BaseMsgActivity<V, P>> create(
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider,
      Provider<P> mPresenterProvider) {
    return new BaseMsgActivity_MembersInjector<V, P>(mFragmentInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseMsgActivity<V, P> instance) {
    // The providers are asked again on every call. Whether the same presenter instance comes back
    // depends on how its binding is scoped, not on this class.
    BaseInjectActivity_MembersInjector.injectMFragmentInjector(instance, mFragmentInjectorProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * This helper is static so that injectors of subclasses can set the presenter without an
   * instance of this class. It assigns the field directly, which requires mPresenter to be visible
   * from this package.
   */
  public static <V extends IBaseView, P extends BasePresenter<V>> void injectMPresenter(
      BaseMsgActivity<V, P> instance, P mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
