/*
 * Supplies SJSJPresenter instances: the factory holds a DiscoverApiService provider, and each
 * request resolves it and passes the result to a new presenter.
 */
package com.valdaren.discover.presenter;

import com.valdaren.discover.net.DiscoverApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SJSJPresenter_Factory implements Factory<SJSJPresenter> {
  private final Provider<DiscoverApiService> apiServiceProvider;

  public SJSJPresenter_Factory(Provider<DiscoverApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SJSJPresenter get() {
    return provideInstance(apiServiceProvider);
  }

  /**
   * No caching, so two calls give two presenters.
   */
  public static SJSJPresenter provideInstance(Provider<DiscoverApiService> apiServiceProvider) {
    return new SJSJPresenter(apiServiceProvider.get());
  }

  public static SJSJPresenter_Factory create(Provider<DiscoverApiService> apiServiceProvider) {
    return new SJSJPresenter_Factory(apiServiceProvider);
  }

  /**
   * Takes the service directly instead of a provider.
   */
  public static SJSJPresenter newSJSJPresenter(DiscoverApiService apiService) {
    return new SJSJPresenter(apiService);
  }
}
