/*
 * Supplies the course network service and the login data service to the Dagger graph, with one
 * instance per @Singleton-scoped component.
 */
package com.valdaren.module_course.dagger

import com.valdaren.database.DAOManager
import com.valdaren.database.server.LoginServ
import com.valdaren.module_course.net.CourseApiService
import com.valdaren.network.http.retrofit.RetrofitManage

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class CourseModule {

    /**
     * The Retrofit proxy is built once and then reused for every injection site in the same
     * component.
     */
    @Provides
    @Singleton
    fun provideDiscoverApiService(): CourseApiService =
            RetrofitManage.getInstance().createService(CourseApiService::class.java)

    @Provides
    @Singleton
    fun provideLoginServer(): LoginServ = DAOManager.getInstance().loginServ

}
