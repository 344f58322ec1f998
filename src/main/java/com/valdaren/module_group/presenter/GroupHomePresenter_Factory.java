/*
 * Creates GroupHomePresenter instances for Dagger by resolving the stored GroupApiService provider
 * and passing the service to the presenter constructor.
 */
package com.valdaren.module_group.presenter;

import com.valdaren.module_group.net.GroupApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupHomePresenter_Factory implements Factory<GroupHomePresenter> {
  /**
   * Held rather than resolved in the constructor, so the service is fetched only when a presenter
   * is requested, and again on each later request.
   */
  private final Provider<GroupApiService> apiServiceProvider;

  public GroupHomePresenter_Factory(Provider<GroupApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public GroupHomePresenter get() {
    return provideInstance(apiServiceProvider);
  }

  public static GroupHomePresenter provideInstance(
      Provider<GroupApiService> apiServiceProvider) {
    return new GroupHomePresenter(apiServiceProvider.get());
  }

  public static GroupHomePresenter_Factory create(
      Provider<GroupApiService> apiServiceProvider) {
    return new GroupHomePresenter_Factory(apiServiceProvider);
  }

  public static GroupHomePresenter newGroupHomePresenter(GroupApiService apiService) {
    return new GroupHomePresenter(apiService);
  }
}
