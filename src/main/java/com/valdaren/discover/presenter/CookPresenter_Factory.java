/*
 * Supplies CookPresenter instances through Dagger's Factory interface, constructing a fresh
 * presenter on each get() from whatever DiscoverApiService the held provider yields at that
 * moment.
 */
package com.valdaren.discover.presenter;

import com.valdaren.discover.net.DiscoverApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CookPresenter_Factory implements Factory<CookPresenter> {
    private final Provider<DiscoverApiService> apiServiceProvider;

    public CookPresenter_Factory(Provider<DiscoverApiService> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public CookPresenter get() {
        return provideInstance(apiServiceProvider);
    }

    /**
     * Static so callers holding only a provider can build a presenter without making a factory
     * object.
     */
    public static CookPresenter provideInstance(Provider<DiscoverApiService> apiServiceProvider) {
        return new CookPresenter(apiServiceProvider.get());
    }

    public static CookPresenter_Factory create(Provider<DiscoverApiService> apiServiceProvider) {
        return new CookPresenter_Factory(apiServiceProvider);
    }

    /**
     * Takes an already resolved service, for callers that bypass providers entirely.
     */
    public static CookPresenter newCookPresenter(DiscoverApiService apiService) {
        return new CookPresenter(apiService);
    }
}
