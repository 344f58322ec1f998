/*
 * Supplies the discover feature's shared dependencies: a DiscoverApiService built by
 * RetrofitManage and the NewsChannelServ held by DAOManager. Both are @Singleton, so a
 * @Singleton-scoped component creates each once and reuses it.
 */
package com.valdaren.discover.dagger

import com.valdaren.database.DAOManager
import com.valdaren.database.server.NewsChannelServ
import com.valdaren.discover.net.DiscoverApiService
import com.valdaren.network.http.retrofit.RetrofitManage

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class DiscoverGlobalModule {

    @Singleton
    @Provides
    fun provideDiscoverApiService(): DiscoverApiService =
            RetrofitManage.getInstance()
                    .createService(DiscoverApiService::class.java)

    @Singleton
    @Provides
    fun provideNewsChannleServer(): NewsChannelServ = DAOManager.getInstance().newsChannelServ
}
