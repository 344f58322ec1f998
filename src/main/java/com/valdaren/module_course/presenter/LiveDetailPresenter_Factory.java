/*
 * Creates LiveDetailPresenter objects for Dagger by handing a CourseApiService to the presenter's
 * constructor. On get() and provideInstance the service comes from the stored provider;
 * newLiveDetailPresenter takes it as an argument instead. create() is the static way to build the
 * factory itself.
 */
package com.valdaren.module_course.presenter;

import com.valdaren.module_course.net.CourseApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveDetailPresenter_Factory implements Factory<LiveDetailPresenter> {
  private final Provider<CourseApiService> apiServiceProvider;

  public LiveDetailPresenter_Factory(Provider<CourseApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LiveDetailPresenter get() {
    // No caching: every get() returns a fresh presenter.
    return provideInstance(apiServiceProvider);
  }

  public static LiveDetailPresenter provideInstance(Provider<CourseApiService> apiServiceProvider) {
    return new LiveDetailPresenter(apiServiceProvider.get());
  }

  public static LiveDetailPresenter_Factory create(Provider<CourseApiService> apiServiceProvider) {
    return new LiveDetailPresenter_Factory(apiServiceProvider);
  }

  public static LiveDetailPresenter newLiveDetailPresenter(CourseApiService apiService) {
    return new LiveDetailPresenter(apiService);
  }
}
