/*
 * Builds AudienceQuestionListPresenter objects for the dependency graph, each one from a
 * CourseApiService taken from the held provider. The instance method get() and the static
 * provideInstance share one path. create() wraps a provider in a factory, and
 * newAudienceQuestionListPresenter skips providers for callers that already hold a service.
 */
package com.valdaren.module_course.presenter;

import com.valdaren.module_course.net.CourseApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudienceQuestionListPresenter_Factory implements Factory<AudienceQuestionListPresenter> {
  private final Provider<CourseApiService> apiServiceProvider;

  public AudienceQuestionListPresenter_Factory(Provider<CourseApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AudienceQuestionListPresenter get() {
    // Each call makes a new presenter; nothing is cached here.
    return provideInstance(apiServiceProvider);
  }

  public static AudienceQuestionListPresenter provideInstance(Provider<CourseApiService> apiServiceProvider) {
    return new AudienceQuestionListPresenter(apiServiceProvider.get());
  }

  public static AudienceQuestionListPresenter_Factory create(
      Provider<CourseApiService> apiServiceProvider) {
    return new AudienceQuestionListPresenter_Factory(apiServiceProvider);
  }

  public static AudienceQuestionListPresenter newAudienceQuestionListPresenter(
      CourseApiService apiService) {
    return new AudienceQuestionListPresenter(apiService);
  }
}
