/*
 * Builds SpecialAreaPresenter instances for Dagger: get() passes the stored DiscoverApiService
 * provider to the static provideInstance, which resolves it once and constructs a new presenter,
 * so every request yields a separate object.
 */
package com.valdaren.discover.presenter;

import com.valdaren.discover.net.DiscoverApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpecialAreaPresenter_Factory implements Factory<SpecialAreaPresenter> {
    private final Provider<DiscoverApiService> apiServiceProvider;

    public SpecialAreaPresenter_Factory(Provider<DiscoverApiService> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public SpecialAreaPresenter get() {
        return provideInstance(apiServiceProvider);
    }

    public static SpecialAreaPresenter provideInstance(
            Provider<DiscoverApiService> apiServiceProvider) {
        return new SpecialAreaPresenter(apiServiceProvider.get());
    }

    /**
     * Wraps the given provider in a new factory without resolving it.
     */
    public static SpecialAreaPresenter_Factory create(
            Provider<DiscoverApiService> apiServiceProvider) {
        return new SpecialAreaPresenter_Factory(apiServiceProvider);
    }

    /**
     * Bypasses providers and constructs from a ready service.
     */
    public static SpecialAreaPresenter newSpecialAreaPresenter(DiscoverApiService apiService) {
        return new SpecialAreaPresenter(apiService);
    }
}
