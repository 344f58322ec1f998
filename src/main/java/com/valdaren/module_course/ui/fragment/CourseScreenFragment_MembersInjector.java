/*
 * Fills the presenter of a CourseScreenFragment for Dagger. The provider given to create or the
 * constructor is kept, and each injectMembers call resolves a CourseScreenPresenter and passes it
 * to the base fragment injector's static helper.
 */
package com.valdaren.module_course.ui.fragment;

import com.valdaren.module_core.base.fragment.BaseFragment_MembersInjector;
import com.valdaren.module_course.presenter.CourseScreenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class CourseScreenFragment_MembersInjector implements MembersInjector<CourseScreenFragment> {
    private final Provider<CourseScreenPresenter> mPresenterProvider;

    public CourseScreenFragment_MembersInjector(
            Provider<CourseScreenPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CourseScreenFragment> create(
            Provider<CourseScreenPresenter> mPresenterProvider) {
        return new CourseScreenFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(CourseScreenFragment instance) {
        // The presenter is fetched by a fresh get() on every call, so injecting the same fragment
        // twice can hand it a different instance.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
