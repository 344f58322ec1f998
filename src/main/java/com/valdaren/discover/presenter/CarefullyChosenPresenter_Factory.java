/*
 * Builds CarefullyChosenPresenter objects for Dagger: the factory keeps a provider of
 * DiscoverApiService, and every get() call asks that provider for a service and passes it to a new
 * presenter, so no presenter is cached here.
 */
package com.valdaren.discover.presenter;

import com.valdaren.discover.net.DiscoverApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarefullyChosenPresenter_Factory
        implements Factory<CarefullyChosenPresenter> {
    private final Provider<DiscoverApiService> apiServiceProvider;

    /**
     * Stores the provider without calling it; the service is requested only when a presenter is
     * built.
     */
    public CarefullyChosenPresenter_Factory(Provider<DiscoverApiService> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public CarefullyChosenPresenter get() {
        return provideInstance(apiServiceProvider);
    }

    public static CarefullyChosenPresenter provideInstance(
            Provider<DiscoverApiService> apiServiceProvider) {
        return new CarefullyChosenPresenter(apiServiceProvider.get());
    }

    public static CarefullyChosenPresenter_Factory create(
            Provider<DiscoverApiService> apiServiceProvider) {
        return new CarefullyChosenPresenter_Factory(apiServiceProvider);
    }

    /**
     * Skips the provider and wraps a service the caller already holds.
     */
    public static CarefullyChosenPresenter newCarefullyChosenPresenter(
            DiscoverApiService apiService) {
        return new CarefullyChosenPresenter(apiService);
    }
}
