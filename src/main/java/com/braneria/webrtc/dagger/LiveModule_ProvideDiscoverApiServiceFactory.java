/*
 * Supplies LiveApiService to Dagger by delegating to LiveModule.provideDiscoverApiService. get,
 * provideInstance and the proxy method form a chain that ends in that single module call, and
 * every get call invokes the module method again instead of keeping a cached instance.
 */
package com.braneria.webrtc.dagger;

import com.braneria.webrtc.net.LiveApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveModule_ProvideDiscoverApiServiceFactory implements Factory<LiveApiService> {
  private final LiveModule module;

  public LiveModule_ProvideDiscoverApiServiceFactory(LiveModule module) {
    this.module = module;
  }

  @Override
  public LiveApiService get() {
    return provideInstance(module);
  }

  public static LiveApiService provideInstance(LiveModule module) {
    return proxyProvideDiscoverApiService(module);
  }

  public static LiveModule_ProvideDiscoverApiServiceFactory create(LiveModule module) {
    return new LiveModule_ProvideDiscoverApiServiceFactory(module);
  }

  public static LiveApiService proxyProvideDiscoverApiService(LiveModule instance) {
    // A null result throws NullPointerException with this message, because the provides method is
    // not marked nullable.
    return Preconditions.checkNotNull(instance.provideDiscoverApiService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
