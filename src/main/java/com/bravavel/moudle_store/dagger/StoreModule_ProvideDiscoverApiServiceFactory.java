/*
 * Supplies StoreApiService by funnelling get, provideInstance and the proxy method into one call
 * to StoreModule.provideDiscoverApiService.
 */
package com.bravavel.moudle_store.dagger;

import com.bravavel.moudle_store.net.StoreApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreModule_ProvideDiscoverApiServiceFactory implements Factory<StoreApiService> {
  private final StoreModule module;

  public StoreModule_ProvideDiscoverApiServiceFactory(StoreModule module) {
    this.module = module;
  }

  @Override
  public StoreApiService get() {
    return provideInstance(module);
  }

  public static StoreApiService provideInstance(StoreModule module) {
    return proxyProvideDiscoverApiService(module);
  }

  /**
   * No caching happens here: every get asks the module again, so sharing one service depends on
   * what the module returns.
   */
  public static StoreModule_ProvideDiscoverApiServiceFactory create(StoreModule module) {
    return new StoreModule_ProvideDiscoverApiServiceFactory(module);
  }

  public static StoreApiService proxyProvideDiscoverApiService(StoreModule instance) {
    // A null from the module fails at once with a NullPointerException carrying this message,
    // instead of surfacing later in a presenter.
    return Preconditions.checkNotNull(instance.provideDiscoverApiService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
