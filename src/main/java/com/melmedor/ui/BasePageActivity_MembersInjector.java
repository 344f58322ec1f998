/*
 * Fills the injected members of a BasePageActivity by passing the instance and the provider's
 * current fragment injector to the base activity's member injector. The provider is held in a
 * final field. create builds a new injector around it, and each call to injectMembers asks the
 * provider again for the value.
 */
package com.melmedor.ui;

import androidx.fragment.app.Fragment;

import com.valdaren.module_core.base.activity.BaseInjectActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BasePageActivity_MembersInjector
    implements MembersInjector<BasePageActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider;

  public BasePageActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider) {
    this.mFragmentInjectorProvider = mFragmentInjectorProvider;
  }

  public static MembersInjector<BasePageActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider) {
    return new BasePageActivity_MembersInjector(mFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(BasePageActivity instance) {
    // Sets the fragment injector field declared in BaseInjectActivity, the only injected member
    // this class receives.
    BaseInjectActivity_MembersInjector.injectMFragmentInjector(
        instance, mFragmentInjectorProvider.get());
  }

}
