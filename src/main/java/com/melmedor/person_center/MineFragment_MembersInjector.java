/*
 * Sets the presenter of a MineFragment: injectMembers takes a PersonPresenter from the stored
 * provider and passes it, with the fragment, to the base-fragment injector that assigns the field
 * declared in the base class.
 */
package com.melmedor.person_center;

import com.melmedor.person_center.mvp.PersonPresenter;
import com.valdaren.module_core.base.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<PersonPresenter> mPresenterProvider;

  public MineFragment_MembersInjector(Provider<PersonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineFragment> create(Provider<PersonPresenter> mPresenterProvider) {
    return new MineFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    // One get() call per injected fragment.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
