/*
 * Retrofit interface whose single GET call takes a complete URL and returns the wrapped
 * upgrade-check response.
 */
package com.melmedor.update

import com.valdaren.network.http.model.BaseModel

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Url

interface UpdateServer {
    @GET
    fun checkUpdate(@Url url: String): Observable<BaseModel<UpgradeInfoVO>>
}
