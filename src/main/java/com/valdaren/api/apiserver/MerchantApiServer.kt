/*
 * Declares Retrofit service interfaces for the merchant backend, nested by resource under an outer
 * interface with no methods, each returning an RxJava Observable of BaseModel and using the same
 * literal "[api_version]" path segment as the mall services.
 */
package com.valdaren.api.apiserver

import com.valdaren.api.entity.ManagerLoginVO
import com.valdaren.api.entity.MerchantLoginAuthVO
import com.valdaren.api.entity.MerchantShopVO
import com.valdaren.network.http.model.BaseModel

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface MerchantApiServer{

    interface MerchantsServer{
        /**
         * shopBaseInfo and shopDetailInfo send the same query map and decode the same
         * MerchantShopVO; only the endpoint differs.
         */
        @GET("merchant/[api_version]/pb/merchants/action/shopBaseInfo")
        fun shopBaseInfo(@QueryMap params: Map<String, Any>): Observable<BaseModel<MerchantShopVO>>

        @GET("merchant/[api_version]/pb/merchants/action/shopDetailInfo")
        fun shopDetailInfo(@QueryMap params: Map<String, Any>): Observable<BaseModel<MerchantShopVO>>
    }

    interface ManagerUsersServer{

        @POST("merchant/[api_version]/pb/manager-users/action/login")
        fun login(@Body loginUser: ManagerLoginVO): Observable<BaseModel<MerchantLoginAuthVO>>
    }

    interface HealthsServer{
        @GET("merchant/[api_version]/pb/healths/action/check")
        fun check(): Observable<BaseModel<Boolean>>
    }

}
