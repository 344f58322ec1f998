/*
 * Supplies the application as a singleton Context, plus a Gson instance, to the Dagger graph.
 */
package com.valdaren.module_core.dagger.module

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class BaseGlobalModule(private val application: Application) {
    @Provides
    @Singleton
    fun provideContext(): Context {
        return application
    }

    /**
     * This provider is unscoped, so each injection request creates a new Gson.
     */
    @Provides
    fun provideGson(): Gson {
        return Gson()
    }
}
