/*
 * Supplies CourseApiService by calling CourseModule.provideDiscoverApiService: get,
 * provideInstance and the proxy method all end in that one call, and a null result throws a
 * NullPointerException carrying the message.
 */
package com.valdaren.module_course.dagger;

import com.valdaren.module_course.net.CourseApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseModule_ProvideDiscoverApiServiceFactory implements Factory<CourseApiService> {
  /**
   * Nothing is cached in this factory, so each get asks the module again.
   */
  private final CourseModule module;

  public CourseModule_ProvideDiscoverApiServiceFactory(CourseModule module) {
    this.module = module;
  }

  @Override
  public CourseApiService get() {
    return provideInstance(module);
  }

  public static CourseApiService provideInstance(CourseModule module) {
    return proxyProvideDiscoverApiService(module);
  }

  public static CourseModule_ProvideDiscoverApiServiceFactory create(CourseModule module) {
    return new CourseModule_ProvideDiscoverApiServiceFactory(module);
  }

  public static CourseApiService proxyProvideDiscoverApiService(CourseModule instance) {
    return Preconditions.checkNotNull(instance.provideDiscoverApiService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
