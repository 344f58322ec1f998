/*
 * Builds CoursePlayerPresenter instances for Dagger from a provider of CourseApiService. get()
 * defers to the static provideInstance, which resolves the service at call time, while create and
 * newCoursePlayerPresenter give the same construction either from a provider or from an
 * already-resolved service.
 */
package com.valdaren.module_course.presenter;

import com.valdaren.module_course.net.CourseApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoursePlayerPresenter_Factory implements Factory<CoursePlayerPresenter> {
  private final Provider<CourseApiService> apiServiceProvider;

  public CoursePlayerPresenter_Factory(Provider<CourseApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CoursePlayerPresenter get() {
    return provideInstance(apiServiceProvider);
  }

  public static CoursePlayerPresenter provideInstance(
      Provider<CourseApiService> apiServiceProvider) {
    // The service is pulled from the provider on every call, so each get() yields a new presenter
    // object.
    return new CoursePlayerPresenter(apiServiceProvider.get());
  }

  public static CoursePlayerPresenter_Factory create(
      Provider<CourseApiService> apiServiceProvider) {
    return new CoursePlayerPresenter_Factory(apiServiceProvider);
  }

  public static CoursePlayerPresenter newCoursePlayerPresenter(CourseApiService apiService) {
    return new CoursePlayerPresenter(apiService);
  }
}
