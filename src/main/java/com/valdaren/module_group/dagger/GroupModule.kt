/*
 * Supplies a GroupApiService, built by the shared RetrofitManage instance, to the Dagger graph.
 */
package com.valdaren.module_group.dagger

import com.valdaren.module_group.net.GroupApiService
import com.valdaren.network.http.retrofit.RetrofitManage

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * 可以写多个module，以多个Module的形式提供给Component
 */
@Module
class GroupModule {

    /**
     * Because of the Singleton scope, the component builds the service once and reuses that
     * instance for every injection.
     */
    @Provides
    @Singleton
    fun provideDiscoverApiService(): GroupApiService {

        return RetrofitManage.getInstance().createService(GroupApiService::class.java)
    }
}
