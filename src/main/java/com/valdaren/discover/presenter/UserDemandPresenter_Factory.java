/*
 * Provides UserDemandPresenter instances through Dagger, resolving the held DiscoverApiService
 * provider anew for each get() and wrapping the service in a fresh presenter.
 */
package com.valdaren.discover.presenter;

import com.valdaren.discover.net.DiscoverApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDemandPresenter_Factory implements Factory<UserDemandPresenter> {
  private final Provider<DiscoverApiService> apiServiceProvider;

  /**
   * The provider is kept as given and consulted only at build time.
   */
  public UserDemandPresenter_Factory(Provider<DiscoverApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public UserDemandPresenter get() {
    return provideInstance(apiServiceProvider);
  }

  public static UserDemandPresenter provideInstance(
      Provider<DiscoverApiService> apiServiceProvider) {
    return new UserDemandPresenter(apiServiceProvider.get());
  }

  public static UserDemandPresenter_Factory create(
      Provider<DiscoverApiService> apiServiceProvider) {
    return new UserDemandPresenter_Factory(apiServiceProvider);
  }

  /**
   * Same constructor call as provideInstance, but with a service the caller has already resolved.
   */
  public static UserDemandPresenter newUserDemandPresenter(DiscoverApiService apiService) {
    return new UserDemandPresenter(apiService);
  }
}
