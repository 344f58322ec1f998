/*
 * Supplies StoreApiService, created by the shared Retrofit manager. The Singleton scope keeps one
 * instance per scoped component.
 */
package com.bravavel.moudle_store.dagger

import com.bravavel.moudle_store.net.StoreApiService
import com.valdaren.network.http.retrofit.RetrofitManage
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class StoreModule {

    @Singleton
    @Provides
    fun provideDiscoverApiService(): StoreApiService =
            RetrofitManage.getInstance().createService(StoreApiService::class.java)
}
