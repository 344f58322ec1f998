/*
 * Provides HomePresenter objects to Dagger, resolving one DiscoverApiService from the held
 * provider per get() and passing it to a new presenter.
 */
package com.valdaren.discover.presenter;

import com.valdaren.discover.net.DiscoverApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<DiscoverApiService> apiServiceProvider;

  public HomePresenter_Factory(Provider<DiscoverApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public HomePresenter get() {
    return provideInstance(apiServiceProvider);
  }

  /**
   * The provider is queried here, at build time, not when the factory is created.
   */
  public static HomePresenter provideInstance(Provider<DiscoverApiService> apiServiceProvider) {
    return new HomePresenter(apiServiceProvider.get());
  }

  public static HomePresenter_Factory create(Provider<DiscoverApiService> apiServiceProvider) {
    return new HomePresenter_Factory(apiServiceProvider);
  }

  /**
   * Equivalent to calling the constructor, offered as a static entry point.
   */
  public static HomePresenter newHomePresenter(DiscoverApiService apiService) {
    return new HomePresenter(apiService);
  }
}
