/*
 * Supplies ChatRoomPresenter instances. get() delegates to the static provideInstance, which
 * fetches a CourseApiService from the provider and passes it to the constructor. create() wraps a
 * provider, and newChatRoomPresenter takes a service directly.
 */
package com.valdaren.module_course.presenter;

import com.valdaren.module_course.net.CourseApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatRoomPresenter_Factory implements Factory<ChatRoomPresenter> {
  private final Provider<CourseApiService> apiServiceProvider;

  public ChatRoomPresenter_Factory(Provider<CourseApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ChatRoomPresenter get() {
    return provideInstance(apiServiceProvider);
  }

  public static ChatRoomPresenter provideInstance(Provider<CourseApiService> apiServiceProvider) {
    // The provider is read on every call, so two presenters get the same service only if that
    // provider returns the same one.
    return new ChatRoomPresenter(apiServiceProvider.get());
  }

  public static ChatRoomPresenter_Factory create(Provider<CourseApiService> apiServiceProvider) {
    return new ChatRoomPresenter_Factory(apiServiceProvider);
  }

  public static ChatRoomPresenter newChatRoomPresenter(CourseApiService apiService) {
    return new ChatRoomPresenter(apiService);
  }
}
