/*
 * Dagger factory for PersonPresenter with no injected dependencies: create() returns the shared
 * stateless factory, and get(), provideInstance() and newPersonPresenter() each construct a fresh
 * presenter.
 */
package com.melmedor.person_center.mvp;

import dagger.internal.Factory;

public final class PersonPresenter_Factory implements Factory<PersonPresenter> {
  private static final PersonPresenter_Factory INSTANCE = new PersonPresenter_Factory();

  @Override
  public PersonPresenter get() {
    return provideInstance();
  }

  public static PersonPresenter provideInstance() {
    return new PersonPresenter();
  }

  public static PersonPresenter_Factory create() {
    return INSTANCE;
  }

  public static PersonPresenter newPersonPresenter() {
    return new PersonPresenter();
  }
}
