/*
 * Builds CounsellingServicePresenter instances for injection, each constructed with a
 * ChatApiService taken from the stored provider. get goes through provideInstance, and
 * newCounsellingServicePresenter builds one from an api service passed in directly.
 */
package com.valdaren.module_chat.yyjz;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CounsellingServicePresenter_Factory implements Factory<CounsellingServicePresenter> {
  private final Provider<ChatApiService> apiServiceProvider;

  public CounsellingServicePresenter_Factory(Provider<ChatApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CounsellingServicePresenter get() {
    // Each call asks the provider again and constructs a new presenter; the factory itself caches
    // nothing.
    return provideInstance(apiServiceProvider);
  }

  public static CounsellingServicePresenter provideInstance(
      Provider<ChatApiService> apiServiceProvider) {
    return new CounsellingServicePresenter(apiServiceProvider.get());
  }

  public static CounsellingServicePresenter_Factory create(
      Provider<ChatApiService> apiServiceProvider) {
    return new CounsellingServicePresenter_Factory(apiServiceProvider);
  }

  public static CounsellingServicePresenter newCounsellingServicePresenter(
      ChatApiService apiService) {
    return new CounsellingServicePresenter(apiService);
  }
}
