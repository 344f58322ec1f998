/*
 * Produces LiveReviewPresenter instances, each wired to a CourseApiService. get() routes through
 * provideInstance, which calls the provider once per presenter. create() constructs the factory
 * from a provider, while newLiveReviewPresenter builds a presenter from an existing service with
 * no provider involved.
 */
package com.valdaren.module_course.presenter;

import com.valdaren.module_course.net.CourseApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveReviewPresenter_Factory implements Factory<LiveReviewPresenter> {
  private final Provider<CourseApiService> apiServiceProvider;

  public LiveReviewPresenter_Factory(Provider<CourseApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LiveReviewPresenter get() {
    return provideInstance(apiServiceProvider);
  }

  public static LiveReviewPresenter provideInstance(Provider<CourseApiService> apiServiceProvider) {
    return new LiveReviewPresenter(apiServiceProvider.get());
  }

  public static LiveReviewPresenter_Factory create(Provider<CourseApiService> apiServiceProvider) {
    return new LiveReviewPresenter_Factory(apiServiceProvider);
  }

  /**
   * Bypasses the provider entirely: whatever service is passed goes straight to the constructor.
   */
  public static LiveReviewPresenter newLiveReviewPresenter(CourseApiService apiService) {
    return new LiveReviewPresenter(apiService);
  }
}
