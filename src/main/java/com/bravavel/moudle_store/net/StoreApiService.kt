/*
 * Retrofit interface for store listings. listShopByClassify sends params as query parameters and
 * emits one page of merchants wrapped in BaseModel.
 */
package com.bravavel.moudle_store.net

import com.valdaren.api.entity.PageList
import com.valdaren.module_core.model.MerchantListItemVO
import com.valdaren.network.http.model.BaseModel
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * 普通店铺 e店
 */
interface StoreApiService {

    @GET("cooperation/[api_version]/pb/merchants/action/listShopByClassify")
    fun listShopByClassify(@QueryMap params: MutableMap<String, Any>): Observable<BaseModel<PageList<MerchantListItemVO>>>

}
