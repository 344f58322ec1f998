/*
 * Supplies ServicePresenter instances for dependency injection: create returns one shared factory
 * object, and get, provideInstance and newServicePresenter each build a fresh ServicePresenter
 * with its no-argument constructor on every call.
 */
package com.melmedor.im.mvp;

import dagger.internal.Factory;

public final class ServicePresenter_Factory implements Factory<ServicePresenter> {
  private static final ServicePresenter_Factory INSTANCE = new ServicePresenter_Factory();

  @Override
  public ServicePresenter get() {
    return provideInstance();
  }

  public static ServicePresenter provideInstance() {
    return new ServicePresenter();
  }

  public static ServicePresenter_Factory create() {
    return INSTANCE;
  }

  public static ServicePresenter newServicePresenter() {
    return new ServicePresenter();
  }
}
