/*
 * Builds CommunityFocusPresenter instances for Dagger from a GroupApiService provider: create
 * wraps the provider, get resolves it and calls the constructor, and newCommunityFocusPresenter
 * takes an already resolved service.
 */
package com.valdaren.module_group.presenter;

import com.valdaren.module_group.net.GroupApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityFocusPresenter_Factory implements Factory<CommunityFocusPresenter> {
  private final Provider<GroupApiService> apiServiceProvider;

  public CommunityFocusPresenter_Factory(Provider<GroupApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CommunityFocusPresenter get() {
    return provideInstance(apiServiceProvider);
  }

  public static CommunityFocusPresenter provideInstance(
      Provider<GroupApiService> apiServiceProvider) {
    // The provider is queried on every call, so whether presenters share one service depends on
    // how the provider is scoped, not on this factory.
    return new CommunityFocusPresenter(apiServiceProvider.get());
  }

  public static CommunityFocusPresenter_Factory create(
      Provider<GroupApiService> apiServiceProvider) {
    return new CommunityFocusPresenter_Factory(apiServiceProvider);
  }

  public static CommunityFocusPresenter newCommunityFocusPresenter(GroupApiService apiService) {
    return new CommunityFocusPresenter(apiService);
  }
}
