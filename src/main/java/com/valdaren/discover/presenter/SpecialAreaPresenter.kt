/*
 * Fetches a search-selects list from DiscoverApiService and hands the unwrapped SelectEntityInfo
 * to the attached ISpecialAreaView. The request passes through the view's transformData
 * transformer and then an RxProgressObserver built with the same view and loadType, so the result
 * and any error reach the view tagged with that load type.
 */
package com.valdaren.discover.presenter

import com.valdaren.discover.model.SearchSelectsBody
import com.valdaren.discover.model.SelectEntityInfo
import com.valdaren.discover.net.DiscoverApiService
import com.valdaren.discover.ui.views.ISpecialAreaView
import com.valdaren.module_core.base.presenter.BasePresenter
import com.valdaren.module_core.common.extensions.transformData
import com.valdaren.module_core.model.Optional
import com.valdaren.module_core.rx.RxProgressObserver
import javax.inject.Inject

class SpecialAreaPresenter @Inject constructor(
        var apiService: DiscoverApiService
) : BasePresenter<ISpecialAreaView>(){
        fun getSearchSelectsList(body: SearchSelectsBody,loadType:Int=-1){
                apiService.getSearchSelectsList(body)
                        .compose(mRealView?.transformData())
                        .subscribe(object :RxProgressObserver<Optional<SelectEntityInfo>>(mRealView,loadType){
                                // Exceptions from get() or showResponse are caught and sent to the
                                // observer's inherited onError instead of escaping onNext.
                                override fun onNext(t: Optional<SelectEntityInfo>) {
                                        try {
                                                mRealView?.showResponse(t.get(),loadType)
                                        }catch (e:Exception){
                                                onError(e)
                                        }

                                }
                        })
        }

}
