/*
 * Dagger factory for CustomerServicePresenter, which has no injected dependencies, so each path
 * simply calls its no-argument constructor.
 */
package com.melmedor.person_center.mvp;

import dagger.internal.Factory;

public final class CustomerServicePresenter_Factory implements Factory<CustomerServicePresenter> {
  /**
   * create() hands out this one stateless factory; it caches no presenter, so each get() still
   * returns a new one.
   */
  private static final CustomerServicePresenter_Factory INSTANCE = new CustomerServicePresenter_Factory();

  @Override
  public CustomerServicePresenter get() {
    return provideInstance();
  }

  public static CustomerServicePresenter provideInstance() {
    return new CustomerServicePresenter();
  }

  public static CustomerServicePresenter_Factory create() {
    return INSTANCE;
  }

  public static CustomerServicePresenter newCustomerServicePresenter() {
    return new CustomerServicePresenter();
  }
}
