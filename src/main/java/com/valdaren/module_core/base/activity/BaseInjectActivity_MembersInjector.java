/*
 * Assigns the dispatching injector that BaseInjectActivity hands to its fragments to the
 * mFragmentInjector field, through one static setter; the private constructor blocks instances.
 */
package com.valdaren.module_core.base.activity;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

/** Dagger-generated form: sets BaseInjectActivity's @Inject fragment injector. */
public final class BaseInjectActivity_MembersInjector {
  private BaseInjectActivity_MembersInjector() {}

  public static void injectMFragmentInjector(
      BaseInjectActivity instance, DispatchingAndroidInjector<Fragment> mFragmentInjector) {
    instance.mFragmentInjector = mFragmentInjector;
  }
}
