/*
 * Declares an injectable presenter for ICarefullyChosenView; it takes a DiscoverApiService as a
 * plain constructor parameter and adds no methods.
 */
package com.valdaren.discover.presenter

import com.valdaren.discover.net.DiscoverApiService
import com.valdaren.discover.ui.views.ICarefullyChosenView
import com.valdaren.module_core.base.presenter.BasePresenter

import javax.inject.Inject

class CarefullyChosenPresenter @Inject constructor(apiService: DiscoverApiService) : BasePresenter<ICarefullyChosenView>()
