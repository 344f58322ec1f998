/*
 * Produces IPlatformTipsPresenter instances: the factory wraps a DiscoverApiService provider, and
 * get(), provideInstance and the direct builder all end in the presenter's one-argument
 * constructor, differing only in where the service comes from.
 */
package com.valdaren.discover.presenter;

import com.valdaren.discover.net.DiscoverApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IPlatformTipsPresenter_Factory implements Factory<IPlatformTipsPresenter> {
  private final Provider<DiscoverApiService> apiServiceProvider;

  public IPlatformTipsPresenter_Factory(Provider<DiscoverApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public IPlatformTipsPresenter get() {
    // Delegates to the static path so both routes share the same construction.
    return provideInstance(apiServiceProvider);
  }

  public static IPlatformTipsPresenter provideInstance(
      Provider<DiscoverApiService> apiServiceProvider) {
    return new IPlatformTipsPresenter(apiServiceProvider.get());
  }

  public static IPlatformTipsPresenter_Factory create(
      Provider<DiscoverApiService> apiServiceProvider) {
    return new IPlatformTipsPresenter_Factory(apiServiceProvider);
  }

  /**
   * No provider lookup; the caller supplies the service.
   */
  public static IPlatformTipsPresenter newIPlatformTipsPresenter(DiscoverApiService apiService) {
    return new IPlatformTipsPresenter(apiService);
  }
}
