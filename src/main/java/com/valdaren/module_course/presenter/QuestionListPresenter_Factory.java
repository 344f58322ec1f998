/*
 * Supplies QuestionListPresenter instances, each constructed with a CourseApiService fetched from
 * the held provider. get() delegates to the static provideInstance. create() and
 * newQuestionListPresenter are static entry points that build the factory, or a presenter from a
 * ready service.
 */
package com.valdaren.module_course.presenter;

import com.valdaren.module_course.net.CourseApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuestionListPresenter_Factory implements Factory<QuestionListPresenter> {
  private final Provider<CourseApiService> apiServiceProvider;

  public QuestionListPresenter_Factory(Provider<CourseApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public QuestionListPresenter get() {
    // Nothing is cached, so repeated get() calls return distinct presenters.
    return provideInstance(apiServiceProvider);
  }

  public static QuestionListPresenter provideInstance(Provider<CourseApiService> apiServiceProvider) {
    return new QuestionListPresenter(apiServiceProvider.get());
  }

  public static QuestionListPresenter_Factory create(Provider<CourseApiService> apiServiceProvider) {
    return new QuestionListPresenter_Factory(apiServiceProvider);
  }

  public static QuestionListPresenter newQuestionListPresenter(CourseApiService apiService) {
    return new QuestionListPresenter(apiService);
  }
}
