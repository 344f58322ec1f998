/*
 * Supplies GroupApiService to the graph by delegating to GroupModule's provideDiscoverApiService;
 * get, provideInstance and the proxy method form a chain that ends in that single call with a null
 * check.
 */
package com.valdaren.module_group.dagger;

import com.valdaren.module_group.net.GroupApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroupModule_ProvideDiscoverApiServiceFactory implements Factory<GroupApiService> {
  private final GroupModule module;

  public GroupModule_ProvideDiscoverApiServiceFactory(GroupModule module) {
    this.module = module;
  }

  @Override
  public GroupApiService get() {
    return provideInstance(module);
  }

  public static GroupApiService provideInstance(GroupModule module) {
    return proxyProvideDiscoverApiService(module);
  }

  public static GroupModule_ProvideDiscoverApiServiceFactory create(GroupModule module) {
    return new GroupModule_ProvideDiscoverApiServiceFactory(module);
  }

  /**
   * Calls the module method again on each get, caching nothing here; a null result throws
   * NullPointerException with the given message.
   */
  public static GroupApiService proxyProvideDiscoverApiService(GroupModule instance) {
    return Preconditions.checkNotNull(instance.provideDiscoverApiService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
