/*
 * Produces SlowAreaPresenter objects under Dagger's Factory interface, resolving a
 * DiscoverApiService from the held provider each time get() runs and constructing a new presenter
 * with it.
 */
package com.valdaren.discover.presenter;

import com.valdaren.discover.net.DiscoverApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SlowAreaPresenter_Factory implements Factory<SlowAreaPresenter> {
    private final Provider<DiscoverApiService> apiServiceProvider;

    /**
     * Only stores the provider; nothing is resolved until get() or provideInstance runs.
     */
    public SlowAreaPresenter_Factory(Provider<DiscoverApiService> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public SlowAreaPresenter get() {
        return provideInstance(apiServiceProvider);
    }

    public static SlowAreaPresenter provideInstance(Provider<DiscoverApiService> apiServiceProvider) {
        return new SlowAreaPresenter(apiServiceProvider.get());
    }

    public static SlowAreaPresenter_Factory create(Provider<DiscoverApiService> apiServiceProvider) {
        return new SlowAreaPresenter_Factory(apiServiceProvider);
    }

    /**
     * Direct constructor path for a service the caller already has.
     */
    public static SlowAreaPresenter newSlowAreaPresenter(DiscoverApiService apiService) {
        return new SlowAreaPresenter(apiService);
    }
}
