/*
 * Supplies ChatApiService by calling ChatModule.provideChatApiService() each time get() runs;
 * get(), provideInstance and proxyProvideChatApiService are layered entry points that all end in
 * that same module call.
 */
package com.valdaren.module_chat.yyjz.dagger;

import com.valdaren.module_chat.yyjz.ChatApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModule_ProvideChatApiServiceFactory implements Factory<ChatApiService> {
  private final ChatModule module;

  public ChatModule_ProvideChatApiServiceFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public ChatApiService get() {
    return provideInstance(module);
  }

  public static ChatApiService provideInstance(ChatModule module) {
    return proxyProvideChatApiService(module);
  }

  public static ChatModule_ProvideChatApiServiceFactory create(ChatModule module) {
    return new ChatModule_ProvideChatApiServiceFactory(module);
  }

  public static ChatApiService proxyProvideChatApiService(ChatModule instance) {
    // A null result throws NullPointerException with this message instead of handing null to
    // dependants.
    return Preconditions.checkNotNull(instance.provideChatApiService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
