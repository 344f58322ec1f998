/*
 * Supplies NewsMorePresenter instances through Dagger's Factory contract; each get() resolves the
 * DiscoverApiService provider once and passes the result into a freshly constructed presenter,
 * with no state kept beyond the provider itself.
 */
package com.valdaren.discover.presenter;

import com.valdaren.discover.net.DiscoverApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsMorePresenter_Factory implements Factory<NewsMorePresenter> {
    private final Provider<DiscoverApiService> apiServiceProvider;

    public NewsMorePresenter_Factory(Provider<DiscoverApiService> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public NewsMorePresenter get() {
        return provideInstance(apiServiceProvider);
    }

    /**
     * Calling this repeatedly yields separate presenters and separate provider lookups.
     */
    public static NewsMorePresenter provideInstance(
            Provider<DiscoverApiService> apiServiceProvider) {
        return new NewsMorePresenter(apiServiceProvider.get());
    }

    public static NewsMorePresenter_Factory create(Provider<DiscoverApiService> apiServiceProvider) {
        return new NewsMorePresenter_Factory(apiServiceProvider);
    }

    /**
     * Direct construction for callers that already own a service.
     */
    public static NewsMorePresenter newNewsMorePresenter(DiscoverApiService apiService) {
        return new NewsMorePresenter(apiService);
    }
}
