/*
 * Sets the injected fields of an existing TeacherQuestionListActivity. injectMembers reads a
 * fragment DispatchingAndroidInjector and a QuestionListPresenter from its providers. It passes
 * them to static helpers of the BaseInjectActivity and BaseActivity injectors. The presenter type
 * is QuestionListPresenter, not one named after the activity, so whatever BaseActivity's presenter
 * field accepts must match that class.
 */
package com.valdaren.module_course.ui.activity;

import androidx.fragment.app.Fragment;

import com.valdaren.module_core.base.activity.BaseActivity_MembersInjector;
import com.valdaren.module_core.base.activity.BaseInjectActivity_MembersInjector;
import com.valdaren.module_course.presenter.QuestionListPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TeacherQuestionListActivity_MembersInjector implements MembersInjector<TeacherQuestionListActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider;

  private final Provider<QuestionListPresenter> mPresenterProvider;

  public TeacherQuestionListActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider,
      Provider<QuestionListPresenter> mPresenterProvider) {
    this.mFragmentInjectorProvider = mFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeacherQuestionListActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider,
      Provider<QuestionListPresenter> mPresenterProvider) {
    return new TeacherQuestionListActivity_MembersInjector(mFragmentInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(TeacherQuestionListActivity instance) {
    // Fragment injector before presenter. Both providers are asked again each time injectMembers
    // runs.
    BaseInjectActivity_MembersInjector.injectMFragmentInjector(instance, mFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
