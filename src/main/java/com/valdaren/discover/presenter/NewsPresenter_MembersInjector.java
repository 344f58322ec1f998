/*
 * Fills the mNewsDbServer field of an existing NewsPresenter: injectMembers pulls a
 * NewsChannelServ from the held provider and passes it to the static setter, which
 * NewsPresenter_Factory also calls right after constructing a presenter.
 */
package com.valdaren.discover.presenter;

import com.valdaren.database.server.NewsChannelServ;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsPresenter_MembersInjector implements MembersInjector<NewsPresenter> {
  private final Provider<NewsChannelServ> mNewsDbServerProvider;

  public NewsPresenter_MembersInjector(Provider<NewsChannelServ> mNewsDbServerProvider) {
    this.mNewsDbServerProvider = mNewsDbServerProvider;
  }

  public static MembersInjector<NewsPresenter> create(
      Provider<NewsChannelServ> mNewsDbServerProvider) {
    return new NewsPresenter_MembersInjector(mNewsDbServerProvider);
  }

  @Override
  public void injectMembers(NewsPresenter instance) {
    injectMNewsDbServer(instance, mNewsDbServerProvider.get());
  }

  public static void injectMNewsDbServer(
      NewsPresenter instance, NewsChannelServ mNewsDbServer) {
    // Writes the field directly, replacing any earlier value; the field must be visible within
    // this package.
    instance.mNewsDbServer = mNewsDbServer;
  }
}
