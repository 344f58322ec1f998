/*
 * Creates NpHomePresenter objects for Dagger by resolving the stored DiscoverApiService provider
 * on every get() and handing the service to a newly constructed presenter.
 */
package com.valdaren.discover.presenter;

import com.valdaren.discover.net.DiscoverApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NpHomePresenter_Factory implements Factory<NpHomePresenter> {
    private final Provider<DiscoverApiService> apiServiceProvider;

    /**
     * The provider is stored unresolved.
     */
    public NpHomePresenter_Factory(Provider<DiscoverApiService> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public NpHomePresenter get() {
        return provideInstance(apiServiceProvider);
    }

    /**
     * Static form of get(), usable without a factory instance.
     */
    public static NpHomePresenter provideInstance(Provider<DiscoverApiService> apiServiceProvider) {
        return new NpHomePresenter(apiServiceProvider.get());
    }

    public static NpHomePresenter_Factory create(Provider<DiscoverApiService> apiServiceProvider) {
        return new NpHomePresenter_Factory(apiServiceProvider);
    }

    /**
     * Builds directly from a supplied service, skipping the provider.
     */
    public static NpHomePresenter newNpHomePresenter(DiscoverApiService apiService) {
        return new NpHomePresenter(apiService);
    }
}
