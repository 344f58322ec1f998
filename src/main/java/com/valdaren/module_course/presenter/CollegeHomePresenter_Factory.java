/*
 * Builds CollegeHomePresenter instances for Dagger from a provider of CourseApiService. get()
 * defers to the static provideInstance, which resolves the service at call time, while create and
 * newCollegeHomePresenter give the same construction either from a provider or from an
 * already-resolved service.
 */
package com.valdaren.module_course.presenter;

import com.valdaren.module_course.net.CourseApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollegeHomePresenter_Factory implements Factory<CollegeHomePresenter> {
  private final Provider<CourseApiService> apiServiceProvider;

  public CollegeHomePresenter_Factory(Provider<CourseApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CollegeHomePresenter get() {
    return provideInstance(apiServiceProvider);
  }

  public static CollegeHomePresenter provideInstance(
      Provider<CourseApiService> apiServiceProvider) {
    // The service is pulled from the provider on every call, so each get() yields a new presenter
    // object.
    return new CollegeHomePresenter(apiServiceProvider.get());
  }

  public static CollegeHomePresenter_Factory create(
      Provider<CourseApiService> apiServiceProvider) {
    return new CollegeHomePresenter_Factory(apiServiceProvider);
  }

  public static CollegeHomePresenter newCollegeHomePresenter(CourseApiService apiService) {
    return new CollegeHomePresenter(apiService);
  }
}
