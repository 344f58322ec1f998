/*
 * Fills the injected fields of an existing LiveDetailActivity from three providers. The fragment
 * DispatchingAndroidInjector and the LiveDetailPresenter go through static helpers of the
 * base-class injectors. The LoginServ is then assigned to the activity's own mLoginServer by
 * injectMLoginServer. Nothing is set until injectMembers is called.
 */
package com.valdaren.module_course.ui.activity;

import androidx.fragment.app.Fragment;

import com.valdaren.database.server.LoginServ;
import com.valdaren.module_core.base.activity.BaseActivity_MembersInjector;
import com.valdaren.module_core.base.activity.BaseInjectActivity_MembersInjector;
import com.valdaren.module_course.presenter.LiveDetailPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LiveDetailActivity_MembersInjector implements MembersInjector<LiveDetailActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider;

  private final Provider<LiveDetailPresenter> mPresenterProvider;

  private final Provider<LoginServ> mLoginServerProvider;

  public LiveDetailActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider,
      Provider<LiveDetailPresenter> mPresenterProvider, Provider<LoginServ> mLoginServerProvider) {
    this.mFragmentInjectorProvider = mFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mLoginServerProvider = mLoginServerProvider;
  }

  public static MembersInjector<LiveDetailActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider,
      Provider<LiveDetailPresenter> mPresenterProvider, Provider<LoginServ> mLoginServerProvider) {
    return new LiveDetailActivity_MembersInjector(mFragmentInjectorProvider, mPresenterProvider, mLoginServerProvider);
  }

  @Override
  public void injectMembers(LiveDetailActivity instance) {
    // Base-class fields come before the activity's own field. Every provider is read once per
    // call, so a second call hands over whatever the providers return then.
    BaseInjectActivity_MembersInjector.injectMFragmentInjector(instance, mFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLoginServer(instance, mLoginServerProvider.get());
  }

  /**
   * Plain field assignment, which requires mLoginServer to be visible within the package. Static
   * and public, so it needs no injector instance.
   */
  public static void injectMLoginServer(LiveDetailActivity instance, LoginServ mLoginServer) {
    instance.mLoginServer = mLoginServer;
  }
}
