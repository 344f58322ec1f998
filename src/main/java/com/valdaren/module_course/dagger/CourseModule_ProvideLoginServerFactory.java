/*
 * Supplies LoginServ by calling CourseModule.provideLoginServer: get, provideInstance and the
 * proxy method all end in that call, and a null result throws a NullPointerException with the
 * message.
 */
package com.valdaren.module_course.dagger;

import com.valdaren.database.server.LoginServ;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseModule_ProvideLoginServerFactory implements Factory<LoginServ> {
  /**
   * No instance is kept here, so each get calls the module again.
   */
  private final CourseModule module;

  public CourseModule_ProvideLoginServerFactory(CourseModule module) {
    this.module = module;
  }

  @Override
  public LoginServ get() {
    return provideInstance(module);
  }

  public static LoginServ provideInstance(CourseModule module) {
    return proxyProvideLoginServer(module);
  }

  public static CourseModule_ProvideLoginServerFactory create(CourseModule module) {
    return new CourseModule_ProvideLoginServerFactory(module);
  }

  public static LoginServ proxyProvideLoginServer(CourseModule instance) {
    return Preconditions.checkNotNull(instance.provideLoginServer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
