/*
 * Fills the injected fields of an existing PutOrAnswerQuestionActivity from three providers. The
 * fragment DispatchingAndroidInjector and a PutOrAnswerQuestionListPresenter are set through
 * static helpers of the base-class injectors. A LoginServ is then written to the activity's own
 * mLoginServer. The presenter type here is PutOrAnswerQuestionListPresenter, whose name does not
 * match the activity's, so a change to either side must keep both in step.
 */
package com.valdaren.module_course.ui.activity;

import androidx.fragment.app.Fragment;

import com.valdaren.database.server.LoginServ;
import com.valdaren.module_core.base.activity.BaseActivity_MembersInjector;
import com.valdaren.module_core.base.activity.BaseInjectActivity_MembersInjector;
import com.valdaren.module_course.presenter.PutOrAnswerQuestionListPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PutOrAnswerQuestionActivity_MembersInjector implements MembersInjector<PutOrAnswerQuestionActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider;

  private final Provider<PutOrAnswerQuestionListPresenter> mPresenterProvider;

  /**
   * Supplies the value for the field declared on the activity itself, not on a base class.
   */
  private final Provider<LoginServ> mLoginServerProvider;

  public PutOrAnswerQuestionActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider,
      Provider<PutOrAnswerQuestionListPresenter> mPresenterProvider,
      Provider<LoginServ> mLoginServerProvider) {
    this.mFragmentInjectorProvider = mFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mLoginServerProvider = mLoginServerProvider;
  }

  public static MembersInjector<PutOrAnswerQuestionActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider,
      Provider<PutOrAnswerQuestionListPresenter> mPresenterProvider,
      Provider<LoginServ> mLoginServerProvider) {
    return new PutOrAnswerQuestionActivity_MembersInjector(mFragmentInjectorProvider, mPresenterProvider, mLoginServerProvider);
  }

  @Override
  public void injectMembers(PutOrAnswerQuestionActivity instance) {
    // Inherited fields first, then mLoginServer. A new get() on each provider runs per call.
    BaseInjectActivity_MembersInjector.injectMFragmentInjector(instance, mFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLoginServer(instance, mLoginServerProvider.get());
  }

  /**
   * Assigns the field directly, so mLoginServer must not be private. Static and public, so it
   * needs no injector instance.
   */
  public static void injectMLoginServer(PutOrAnswerQuestionActivity instance,
      LoginServ mLoginServer) {
    instance.mLoginServer = mLoginServer;
  }
}
