/*
 * Acts as a property delegate that stores one value under keyName in a private SharedPreferences
 * file named spName. Reading goes through getValue to getSharePreferences, and writing goes
 * through setValue to putSharePreferences. The type of default picks the getter, while the runtime
 * type of the written value picks the putter. Only String, Int, Boolean, Float and Long are
 * handled; any other type throws IllegalArgumentException.
 */
package com.valdaren.module_core.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import ydk.core.Ydk
import kotlin.reflect.KProperty

class SPreference<T>(private var spName: String, private val keyName: String, private val default: T) {
    /**
     * The file is opened lazily on first access, so Ydk's application context must be ready by the
     * first read or write.
     */
    private val prefs: SharedPreferences by lazy {
        Ydk.getApplicationContext().getSharedPreferences(spName, Context.MODE_PRIVATE)
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = getSharePreferences(keyName, default)

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) =
            putSharePreferences(keyName, value)

    @SuppressLint("CheckResult")
    @Suppress("UNCHECKED_CAST")
    private fun putSharePreferences(name: String, value: T) {
        // apply() writes to disk asynchronously, but later reads in the same process already see
        // the new value.
        with(prefs.edit()) {
            when (value) {
                is String -> putString(name, value)
                is Int -> putInt(name, value)
                is Boolean -> putBoolean(name, value)
                is Float -> putFloat(name, value)
                is Long -> putLong(name, value)
                else -> throw IllegalArgumentException("Type Error, cannot be saved!")
            }.apply()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun getSharePreferences(name: String, default: T): T {
        with(prefs) {
            val res: Any = when (default) {
                is Long -> getLong(name, default)
                is String -> getString(name, default)!!
                is Int -> getInt(name, default)
                is Boolean -> getBoolean(name, default)
                is Float -> getFloat(name, default)
                else -> throw IllegalArgumentException("Type Error, cannot be saved!")
            }
            // A key that holds a value of another stored type makes the typed getter throw
            // ClassCastException.
            return res as T
        }

    }
}
