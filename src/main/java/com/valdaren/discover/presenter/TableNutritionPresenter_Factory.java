/*
 * Creates TableNutritionPresenter objects on request, pulling a DiscoverApiService from the stored
 * provider at each get() and passing it to the presenter's constructor; the factory retains no
 * presenter.
 */
package com.valdaren.discover.presenter;

import com.valdaren.discover.net.DiscoverApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TableNutritionPresenter_Factory implements Factory<TableNutritionPresenter> {
  private final Provider<DiscoverApiService> apiServiceProvider;

  public TableNutritionPresenter_Factory(Provider<DiscoverApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public TableNutritionPresenter get() {
    return provideInstance(apiServiceProvider);
  }

  /**
   * Shared by get() and by callers that have a provider but no factory.
   */
  public static TableNutritionPresenter provideInstance(
      Provider<DiscoverApiService> apiServiceProvider) {
    return new TableNutritionPresenter(apiServiceProvider.get());
  }

  public static TableNutritionPresenter_Factory create(
      Provider<DiscoverApiService> apiServiceProvider) {
    return new TableNutritionPresenter_Factory(apiServiceProvider);
  }

  /**
   * Constructs straight from a supplied service.
   */
  public static TableNutritionPresenter newTableNutritionPresenter(DiscoverApiService apiService) {
    return new TableNutritionPresenter(apiService);
  }
}
