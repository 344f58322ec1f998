/*
 * Creates CommunityRecommendPresenter objects for Dagger, passing the presenter constructor a
 * GroupApiService obtained from the stored provider.
 */
package com.valdaren.module_group.presenter;

import com.valdaren.module_group.net.GroupApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityRecommendPresenter_Factory implements Factory<CommunityRecommendPresenter> {
  private final Provider<GroupApiService> apiServiceProvider;

  public CommunityRecommendPresenter_Factory(Provider<GroupApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CommunityRecommendPresenter get() {
    // No instance is cached: each get builds a new presenter, so two injections of it receive
    // separate objects.
    return provideInstance(apiServiceProvider);
  }

  public static CommunityRecommendPresenter provideInstance(
      Provider<GroupApiService> apiServiceProvider) {
    return new CommunityRecommendPresenter(apiServiceProvider.get());
  }

  public static CommunityRecommendPresenter_Factory create(
      Provider<GroupApiService> apiServiceProvider) {
    return new CommunityRecommendPresenter_Factory(apiServiceProvider);
  }

  /**
   * Skips the provider entirely and constructs the presenter from a service the caller has already
   * obtained.
   */
  public static CommunityRecommendPresenter newCommunityRecommendPresenter(
      GroupApiService apiService) {
    return new CommunityRecommendPresenter(apiService);
  }
}
