/*
 * Provides the discover API service to the dependency graph: get() delegates to the module's
 * provide method on every call and turns a null result into an exception instead of passing it on.
 */
package com.valdaren.discover.dagger;

import com.valdaren.discover.net.DiscoverApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DiscoverGlobalModule_ProvideDiscoverApiServiceFactory
    implements Factory<DiscoverApiService> {
  private final DiscoverGlobalModule module;

  public DiscoverGlobalModule_ProvideDiscoverApiServiceFactory(DiscoverGlobalModule module) {
    this.module = module;
  }

  @Override
  public DiscoverApiService get() {
    // No instance is cached here, so every call reaches the module again.
    return provideInstance(module);
  }

  public static DiscoverApiService provideInstance(DiscoverGlobalModule module) {
    return proxyProvideDiscoverApiService(module);
  }

  public static DiscoverGlobalModule_ProvideDiscoverApiServiceFactory create(
      DiscoverGlobalModule module) {
    return new DiscoverGlobalModule_ProvideDiscoverApiServiceFactory(module);
  }

  public static DiscoverApiService proxyProvideDiscoverApiService(DiscoverGlobalModule instance) {
    // Throws NullPointerException carrying this message when the module returns null.
    return Preconditions.checkNotNull(
        instance.provideDiscoverApiService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
