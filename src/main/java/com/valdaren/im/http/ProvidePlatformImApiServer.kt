/*
 * Asks RetrofitManage.getInstance() to create a CustomerAppServer service on every call.
 */
package com.valdaren.im.http

import com.valdaren.network.http.retrofit.RetrofitManage

object ProvidePlatformImApiServer {

    fun provideCustomerAppServer():CustomerAppServer{
        return RetrofitManage.getInstance().createService(CustomerAppServer::class.java)
    }

}
