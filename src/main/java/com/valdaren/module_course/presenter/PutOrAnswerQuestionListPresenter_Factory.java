/*
 * Builds PutOrAnswerQuestionListPresenter objects for the dependency graph from a
 * CourseApiService. get() and the static provideInstance follow one path and ask the stored
 * provider for a service for each presenter. create() builds the factory, and
 * newPutOrAnswerQuestionListPresenter accepts a service directly when no provider is at hand.
 */
package com.valdaren.module_course.presenter;

import com.valdaren.module_course.net.CourseApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PutOrAnswerQuestionListPresenter_Factory implements Factory<PutOrAnswerQuestionListPresenter> {
  private final Provider<CourseApiService> apiServiceProvider;

  public PutOrAnswerQuestionListPresenter_Factory(Provider<CourseApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PutOrAnswerQuestionListPresenter get() {
    // Each call yields a new presenter and a new provider lookup.
    return provideInstance(apiServiceProvider);
  }

  public static PutOrAnswerQuestionListPresenter provideInstance(
      Provider<CourseApiService> apiServiceProvider) {
    return new PutOrAnswerQuestionListPresenter(apiServiceProvider.get());
  }

  public static PutOrAnswerQuestionListPresenter_Factory create(
      Provider<CourseApiService> apiServiceProvider) {
    return new PutOrAnswerQuestionListPresenter_Factory(apiServiceProvider);
  }

  public static PutOrAnswerQuestionListPresenter newPutOrAnswerQuestionListPresenter(
      CourseApiService apiService) {
    return new PutOrAnswerQuestionListPresenter(apiService);
  }
}
