/*
 * Dagger members injector for HomePageActivity. create wraps a provider, and each injectMembers
 * call takes a fragment injector from that provider and passes it to the base activity's injector,
 * which sets it on the instance.
 */
package com.melmedor.ui;

import androidx.fragment.app.Fragment;

import com.valdaren.module_core.base.activity.BaseInjectActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unused",
    "cast",
    "deprecation"
})
public final class HomePageActivity_MembersInjector implements MembersInjector<HomePageActivity> {

    private final Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider;

    public HomePageActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider) {
        this.mFragmentInjectorProvider = mFragmentInjectorProvider;
    }

    public static MembersInjector<HomePageActivity> create(
            Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider) {
        return new HomePageActivity_MembersInjector(mFragmentInjectorProvider);
    }

    @Override
    public void injectMembers(HomePageActivity instance) {
        // The provider is asked on every injection rather than once when the injector is built.
        BaseInjectActivity_MembersInjector.injectMFragmentInjector(instance, mFragmentInjectorProvider.get());
    }
}
