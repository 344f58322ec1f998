/*
 * Builds IngredientsPresenter objects for Dagger, fetching a DiscoverApiService from the stored
 * provider at each get() and constructing a new presenter around it.
 */
package com.valdaren.discover.presenter;

import com.valdaren.discover.net.DiscoverApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IngredientsPresenter_Factory implements Factory<IngredientsPresenter> {
  /**
   * Kept rather than resolved up front, so the service lookup is deferred until a presenter is
   * actually requested.
   */
  private final Provider<DiscoverApiService> apiServiceProvider;

  public IngredientsPresenter_Factory(Provider<DiscoverApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public IngredientsPresenter get() {
    return provideInstance(apiServiceProvider);
  }

  public static IngredientsPresenter provideInstance(
      Provider<DiscoverApiService> apiServiceProvider) {
    return new IngredientsPresenter(apiServiceProvider.get());
  }

  public static IngredientsPresenter_Factory create(
      Provider<DiscoverApiService> apiServiceProvider) {
    return new IngredientsPresenter_Factory(apiServiceProvider);
  }

  /**
   * Builds from a service already in hand.
   */
  public static IngredientsPresenter newIngredientsPresenter(DiscoverApiService apiService) {
    return new IngredientsPresenter(apiService);
  }
}
