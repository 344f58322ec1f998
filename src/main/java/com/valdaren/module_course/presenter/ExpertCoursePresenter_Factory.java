/*
 * Builds ExpertCoursePresenter instances for Dagger. get() and provideInstance pull a
 * CourseApiService from the provider on every call and pass it to the constructor, while
 * newExpertCoursePresenter takes a ready service directly.
 */
package com.valdaren.module_course.presenter;

import com.valdaren.module_course.net.CourseApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpertCoursePresenter_Factory implements Factory<ExpertCoursePresenter> {
  private final Provider<CourseApiService> apiServiceProvider;

  public ExpertCoursePresenter_Factory(Provider<CourseApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ExpertCoursePresenter get() {
    return provideInstance(apiServiceProvider);
  }

  public static ExpertCoursePresenter provideInstance(Provider<CourseApiService> apiServiceProvider) {
    return new ExpertCoursePresenter(apiServiceProvider.get());
  }

  /**
   * Only wraps the provider; no presenter is created until get() is called.
   */
  public static ExpertCoursePresenter_Factory create(Provider<CourseApiService> apiServiceProvider) {
    return new ExpertCoursePresenter_Factory(apiServiceProvider);
  }

  /**
   * Bypasses the provider, for callers that already hold a service.
   */
  public static ExpertCoursePresenter newExpertCoursePresenter(CourseApiService apiService) {
    return new ExpertCoursePresenter(apiService);
  }
}
