package com.valdaren.module_ui.utils

import android.content.Context
import com.google.gson.Gson
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the last data of a screen under a key, so it can be shown before the network answers.
 * Values stay in memory; they are also written as JSON under the app's cache folder, from where
 * [loadData] with a class reads them back after a restart.
 */
class CommonCacheHelper private constructor() {

    private val memory = ConcurrentHashMap<String, Any>()
    private val gson = Gson()
    private var dir: File? = null

    fun prepare(context: Context) {
        dir = File(context.applicationContext.cacheDir, "common_cache").apply { mkdirs() }
    }

    fun cacheData(key: String, data: Any?) {
        val file = fileOf(key)
        if (data == null) {
            memory.remove(key)
            file?.delete()
            return
        }
        memory[key] = data
        try {
            file?.writeText(gson.toJson(data))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadData(key: String): Any? = memory[key]

    fun <T> loadData(key: String, clazz: Class<T>): T? {
        val value = memory[key]
        if (clazz.isInstance(value)) return clazz.cast(value)
        val file = fileOf(key)?.takeIf { it.exists() } ?: return null
        return try {
            gson.fromJson(file.readText(), clazz)?.also { memory[key] = it as Any }
        } catch (e: Exception) {
            null
        }
    }

    private fun fileOf(key: String): File? = dir?.let { File(it, key.replace(Regex("[^A-Za-z0-9_.-]"), "_") + ".json") }

    companion object {
        private val INSTANCE by lazy { CommonCacheHelper() }

        @JvmStatic
        fun getInstance(): CommonCacheHelper = INSTANCE
    }
}
