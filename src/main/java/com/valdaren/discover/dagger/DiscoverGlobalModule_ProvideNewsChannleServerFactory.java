/*
 * Supplies the news channel server to the dependency graph; get() asks the module afresh on every
 * call and refuses a null value by throwing.
 */
package com.valdaren.discover.dagger;

import com.valdaren.database.server.NewsChannelServ;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DiscoverGlobalModule_ProvideNewsChannleServerFactory
    implements Factory<NewsChannelServ> {
  /**
   * Module instance whose provide method is called for every requested value.
   */
  private final DiscoverGlobalModule module;

  public DiscoverGlobalModule_ProvideNewsChannleServerFactory(DiscoverGlobalModule module) {
    this.module = module;
  }

  @Override
  public NewsChannelServ get() {
    return provideInstance(module);
  }

  public static NewsChannelServ provideInstance(DiscoverGlobalModule module) {
    return proxyProvideNewsChannleServer(module);
  }

  public static DiscoverGlobalModule_ProvideNewsChannleServerFactory create(
      DiscoverGlobalModule module) {
    return new DiscoverGlobalModule_ProvideNewsChannleServerFactory(module);
  }

  public static NewsChannelServ proxyProvideNewsChannleServer(DiscoverGlobalModule instance) {
    // The provide method is not marked nullable, so a null return raises NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        instance.provideNewsChannleServer(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
