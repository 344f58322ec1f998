/*
 * Builds CourseScreenPresenter instances for Dagger from a provider of CourseApiService. get()
 * defers to the static provideInstance, which resolves the service at call time, while create and
 * newCourseScreenPresenter give the same construction either from a provider or from an
 * already-resolved service.
 */
package com.valdaren.module_course.presenter;

import com.valdaren.module_course.net.CourseApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseScreenPresenter_Factory implements Factory<CourseScreenPresenter> {
  private final Provider<CourseApiService> apiServiceProvider;

  public CourseScreenPresenter_Factory(Provider<CourseApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CourseScreenPresenter get() {
    return provideInstance(apiServiceProvider);
  }

  public static CourseScreenPresenter provideInstance(
      Provider<CourseApiService> apiServiceProvider) {
    // The service is pulled from the provider on every call, so each get() yields a new presenter
    // object.
    return new CourseScreenPresenter(apiServiceProvider.get());
  }

  public static CourseScreenPresenter_Factory create(
      Provider<CourseApiService> apiServiceProvider) {
    return new CourseScreenPresenter_Factory(apiServiceProvider);
  }

  public static CourseScreenPresenter newCourseScreenPresenter(CourseApiService apiService) {
    return new CourseScreenPresenter(apiService);
  }
}
