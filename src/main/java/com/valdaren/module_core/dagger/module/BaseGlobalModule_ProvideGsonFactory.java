/*
 * Lets injection code call BaseGlobalModule.provideGson on a given module instance, where a null
 * result throws a NullPointerException carrying the message.
 */
package com.valdaren.module_core.dagger.module;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

/** Dagger-generated form of BaseGlobalModule.provideGson. */
public final class BaseGlobalModule_ProvideGsonFactory {
  private BaseGlobalModule_ProvideGsonFactory() {}

  public static Gson proxyProvideGson(BaseGlobalModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
