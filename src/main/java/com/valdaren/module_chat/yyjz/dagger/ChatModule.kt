/*
 * Supplies one ChatApiService per singleton scope, created by RetrofitManage from the interface,
 * so every injection point shares that instance.
 */
package com.valdaren.module_chat.yyjz.dagger

import com.valdaren.module_chat.yyjz.ChatApiService
import com.valdaren.network.http.retrofit.RetrofitManage

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class ChatModule {
    @Provides
    @Singleton
    fun provideChatApiService(): ChatApiService {
        return RetrofitManage.getInstance().createService(ChatApiService::class.java)
    }
}
