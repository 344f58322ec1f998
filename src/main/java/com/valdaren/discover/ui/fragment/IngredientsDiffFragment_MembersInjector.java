/*
 * Provides an IngredientsDiffFragment with an IngredientsPresenter: create keeps the provider, and
 * injectMembers gets a presenter from it and passes it with the fragment to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.valdaren.discover.ui.fragment;

import com.valdaren.discover.presenter.IngredientsPresenter;
import com.valdaren.module_core.base.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IngredientsDiffFragment_MembersInjector implements MembersInjector<IngredientsDiffFragment> {
  private final Provider<IngredientsPresenter> mPresenterProvider;

  public IngredientsDiffFragment_MembersInjector(
      Provider<IngredientsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IngredientsDiffFragment> create(
      Provider<IngredientsPresenter> mPresenterProvider) {
    return new IngredientsDiffFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IngredientsDiffFragment instance) {
    // The presenter is taken from the provider at each call, so the scope of that provider decides
    // sharing.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
