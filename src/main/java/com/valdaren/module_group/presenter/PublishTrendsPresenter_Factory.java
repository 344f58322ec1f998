/*
 * Creates PublishTrendsPresenter instances for Dagger: create stores a GroupApiService provider,
 * and each get resolves it and constructs a new presenter.
 */
package com.valdaren.module_group.presenter;

import com.valdaren.module_group.net.GroupApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublishTrendsPresenter_Factory implements Factory<PublishTrendsPresenter> {
  private final Provider<GroupApiService> apiServiceProvider;

  public PublishTrendsPresenter_Factory(Provider<GroupApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PublishTrendsPresenter get() {
    return provideInstance(apiServiceProvider);
  }

  public static PublishTrendsPresenter provideInstance(
      Provider<GroupApiService> apiServiceProvider) {
    // Resolution happens before the constructor runs, so a failure in the provider surfaces here
    // and no presenter is built.
    return new PublishTrendsPresenter(apiServiceProvider.get());
  }

  public static PublishTrendsPresenter_Factory create(
      Provider<GroupApiService> apiServiceProvider) {
    return new PublishTrendsPresenter_Factory(apiServiceProvider);
  }

  /**
   * For callers that already hold a GroupApiService; the provider stored in this factory is not
   * used.
   */
  public static PublishTrendsPresenter newPublishTrendsPresenter(GroupApiService apiService) {
    return new PublishTrendsPresenter(apiService);
  }
}
