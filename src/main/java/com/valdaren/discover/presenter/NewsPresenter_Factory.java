/*
 * Builds NewsPresenter objects in two steps: the DiscoverApiService from one provider goes into
 * the constructor, then a NewsChannelServ from a second provider is written into the presenter's
 * mNewsDbServer field through NewsPresenter_MembersInjector.
 */
package com.valdaren.discover.presenter;

import com.valdaren.database.server.NewsChannelServ;
import com.valdaren.discover.net.DiscoverApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsPresenter_Factory implements Factory<NewsPresenter> {
  private final Provider<DiscoverApiService> apiServiceProvider;

  /**
   * Resolved only after construction, because this dependency goes into a field rather than the
   * constructor.
   */
  private final Provider<NewsChannelServ> mNewsDbServerProvider;

  public NewsPresenter_Factory(
      Provider<DiscoverApiService> apiServiceProvider,
      Provider<NewsChannelServ> mNewsDbServerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.mNewsDbServerProvider = mNewsDbServerProvider;
  }

  @Override
  public NewsPresenter get() {
    return provideInstance(apiServiceProvider, mNewsDbServerProvider);
  }

  public static NewsPresenter provideInstance(
      Provider<DiscoverApiService> apiServiceProvider,
      Provider<NewsChannelServ> mNewsDbServerProvider) {
    // Construction must come first, since the injected field belongs to this new instance.
    NewsPresenter instance = new NewsPresenter(apiServiceProvider.get());
    NewsPresenter_MembersInjector.injectMNewsDbServer(instance, mNewsDbServerProvider.get());
    return instance;
  }

  public static NewsPresenter_Factory create(
      Provider<DiscoverApiService> apiServiceProvider,
      Provider<NewsChannelServ> mNewsDbServerProvider) {
    return new NewsPresenter_Factory(apiServiceProvider, mNewsDbServerProvider);
  }

  /**
   * Runs only the constructor; mNewsDbServer is left for the caller to inject, for example with
   * NewsPresenter_MembersInjector.injectMNewsDbServer.
   */
  public static NewsPresenter newNewsPresenter(DiscoverApiService apiService) {
    return new NewsPresenter(apiService);
  }
}
