/*
 * Sets a ChatRoomFragment's injected fields from two Dagger providers held since construction.
 * When injectMembers runs, the presenter goes through the base fragment's injector and the login
 * service is written straight to the fragment's field.
 */
package com.valdaren.module_course.ui.fragment;

import com.valdaren.database.server.LoginServ;
import com.valdaren.module_core.base.fragment.BaseFragment_MembersInjector;
import com.valdaren.module_course.presenter.ChatRoomPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatRoomFragment_MembersInjector
    implements MembersInjector<ChatRoomFragment> {
  /**
   * Neither provider is queried until injectMembers runs, so building this injector obtains no
   * presenter or login service.
   */
  private final Provider<ChatRoomPresenter> mPresenterProvider;

  private final Provider<LoginServ> mLoginServerProvider;

  public ChatRoomFragment_MembersInjector(
      Provider<ChatRoomPresenter> mPresenterProvider,
      Provider<LoginServ> mLoginServerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLoginServerProvider = mLoginServerProvider;
  }

  public static MembersInjector<ChatRoomFragment> create(
      Provider<ChatRoomPresenter> mPresenterProvider,
      Provider<LoginServ> mLoginServerProvider) {
    return new ChatRoomFragment_MembersInjector(mPresenterProvider, mLoginServerProvider);
  }

  @Override
  public void injectMembers(ChatRoomFragment instance) {
    // Calls each provider once per injection, presenter first, then the login service.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLoginServer(instance, mLoginServerProvider.get());
  }

  /**
   * Being static, this lets other code set only the login service without an injector instance;
   * the direct write requires mLoginServer to be visible from this package.
   */
  public static void injectMLoginServer(ChatRoomFragment instance, LoginServ mLoginServer) {
    instance.mLoginServer = mLoginServer;
  }
}
