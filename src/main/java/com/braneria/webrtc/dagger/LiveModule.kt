/*
 * Dagger module that supplies LiveApiService, built by the shared RetrofitManage instance.
 */
package com.braneria.webrtc.dagger

import com.braneria.webrtc.net.LiveApiService
import com.valdaren.network.http.retrofit.RetrofitManage
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * 注入模块
 */
@Module
class LiveModule {

    /**
     * Singleton scope gives every injection point in the component the same service instance.
     */
    @Provides
    @Singleton
    fun provideDiscoverApiService() : LiveApiService{
        return RetrofitManage.getInstance().createService(LiveApiService::class.java)
    }
}
