/*
 * Fills the injected members of an AdPageActivity by passing the instance and the provider's
 * current fragment injector to the base activity's member injector. It holds only the provider,
 * and create builds a new injector around it. Each call to injectMembers asks the provider again.
 */
package com.melmedor.ui;

import androidx.fragment.app.Fragment;

import com.valdaren.module_core.base.activity.BaseInjectActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AdPageActivity_MembersInjector
    implements MembersInjector<AdPageActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider;

  public AdPageActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider) {
    this.mFragmentInjectorProvider = mFragmentInjectorProvider;
  }

  public static MembersInjector<AdPageActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider) {
    return new AdPageActivity_MembersInjector(mFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(AdPageActivity instance) {
    // AdPageActivity adds no injected members of its own, so only the inherited fragment injector
    // is set.
    BaseInjectActivity_MembersInjector.injectMFragmentInjector(
        instance, mFragmentInjectorProvider.get());
  }

}
