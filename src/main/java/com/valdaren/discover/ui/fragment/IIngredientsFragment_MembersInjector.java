/*
 * Fills the presenter of an IIngredientsFragment: the stored Provider of IngredientsPresenter is
 * read in injectMembers, and the result is set through
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.valdaren.discover.ui.fragment;

import com.valdaren.discover.presenter.IngredientsPresenter;
import com.valdaren.module_core.base.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IIngredientsFragment_MembersInjector implements MembersInjector<IIngredientsFragment> {
  private final Provider<IngredientsPresenter> mPresenterProvider;

  public IIngredientsFragment_MembersInjector(Provider<IngredientsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IIngredientsFragment> create(
      Provider<IngredientsPresenter> mPresenterProvider) {
    return new IIngredientsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IIngredientsFragment instance) {
    // IngredientsDiffFragment uses the same presenter type, each fragment with its own injector
    // instance.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
