/*
 * Builds LivePresenter for Dagger by taking a LiveApiService from the injected provider and
 * passing it to the constructor. Each get call creates a new presenter. newLivePresenter builds
 * one directly from a service that is already resolved, without going through the provider.
 */
package com.braneria.webrtc.presenter;

import com.braneria.webrtc.net.LiveApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LivePresenter_Factory implements Factory<LivePresenter> {
  private final Provider<LiveApiService> apiServiceProvider;

  public LivePresenter_Factory(Provider<LiveApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LivePresenter get() {
    return provideInstance(apiServiceProvider);
  }

  public static LivePresenter provideInstance(Provider<LiveApiService> apiServiceProvider) {
    // The provider is queried once per presenter; whether the same service comes back each time
    // depends on how its binding is scoped.
    return new LivePresenter(apiServiceProvider.get());
  }

  public static LivePresenter_Factory create(Provider<LiveApiService> apiServiceProvider) {
    return new LivePresenter_Factory(apiServiceProvider);
  }

  public static LivePresenter newLivePresenter(LiveApiService apiService) {
    return new LivePresenter(apiService);
  }
}
