/*
 * Builds StoreHomePresenter instances, pulling a StoreApiService from the provider on each get, so
 * every call yields a new presenter. newStoreHomePresenter skips the provider for callers that
 * already hold a service.
 */
package com.bravavel.moudle_store.presenter;

import com.bravavel.moudle_store.net.StoreApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreHomePresenter_Factory implements Factory<StoreHomePresenter> {
  private final Provider<StoreApiService> apiServiceProvider;

  public StoreHomePresenter_Factory(Provider<StoreApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public StoreHomePresenter get() {
    return provideInstance(apiServiceProvider);
  }

  public static StoreHomePresenter provideInstance(Provider<StoreApiService> apiServiceProvider) {
    // The provider is read at creation time, not when the factory is built, so a scoped provider
    // can hand back a shared service.
    return new StoreHomePresenter(apiServiceProvider.get());
  }

  public static StoreHomePresenter_Factory create(Provider<StoreApiService> apiServiceProvider) {
    return new StoreHomePresenter_Factory(apiServiceProvider);
  }

  public static StoreHomePresenter newStoreHomePresenter(StoreApiService apiService) {
    return new StoreHomePresenter(apiService);
  }
}
