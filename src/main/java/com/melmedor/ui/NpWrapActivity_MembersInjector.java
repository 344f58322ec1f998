/*
 * Dagger members injector for NpWrapActivity. create stores two providers, one for the fragment
 * injector and one for the home presenter. Each injectMembers call takes a fresh value from each
 * provider and hands it to the matching base-class injector, which sets the field on the instance.
 */
package com.melmedor.ui;

import androidx.fragment.app.Fragment;

import com.valdaren.discover.presenter.NpHomePresenter;
import com.valdaren.module_core.base.activity.BaseActivity_MembersInjector;
import com.valdaren.module_core.base.activity.BaseInjectActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unused",
    "cast",
    "deprecation"
})
public final class NpWrapActivity_MembersInjector implements MembersInjector<NpWrapActivity> {

    private final Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider;

    private final Provider<NpHomePresenter> mPresenterProvider;

    public NpWrapActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider,
            Provider<NpHomePresenter> mPresenterProvider) {
        this.mFragmentInjectorProvider = mFragmentInjectorProvider;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<NpWrapActivity> create(
            Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider,
            Provider<NpHomePresenter> mPresenterProvider) {
        return new NpWrapActivity_MembersInjector(mFragmentInjectorProvider, mPresenterProvider);
    }

    @Override
    public void injectMembers(NpWrapActivity instance) {
        // The fragment injector is set first, then the presenter. Each comes from its provider on
        // every call.
        BaseInjectActivity_MembersInjector.injectMFragmentInjector(instance, mFragmentInjectorProvider.get());
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
