/*
 * Creates DiscoverPresenter objects on demand: get() forwards the stored provider to
 * provideInstance, which resolves a DiscoverApiService and hands it to the presenter's
 * constructor.
 */
package com.valdaren.discover.presenter;

import com.valdaren.discover.net.DiscoverApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverPresenter_Factory implements Factory<DiscoverPresenter> {
  private final Provider<DiscoverApiService> apiServiceProvider;

  public DiscoverPresenter_Factory(Provider<DiscoverApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public DiscoverPresenter get() {
    // Each call yields a distinct presenter; whether presenters share one service depends on how
    // the provider is bound.
    return provideInstance(apiServiceProvider);
  }

  public static DiscoverPresenter provideInstance(Provider<DiscoverApiService> apiServiceProvider) {
    return new DiscoverPresenter(apiServiceProvider.get());
  }

  public static DiscoverPresenter_Factory create(Provider<DiscoverApiService> apiServiceProvider) {
    return new DiscoverPresenter_Factory(apiServiceProvider);
  }

  /**
   * Same construction as provideInstance but with the service passed in directly.
   */
  public static DiscoverPresenter newDiscoverPresenter(DiscoverApiService apiService) {
    return new DiscoverPresenter(apiService);
  }
}
