package com.valdaren.network.http.token

import android.content.Context
import java.util.UUID

/**
 * A random id made on the first start and kept in the app's preferences; sent as header devId.
 */
object DeviceUUID {
    var uuid: String = ""
        private set

    fun init(context: Context) {
        val sp = context.getSharedPreferences("device_uuid", Context.MODE_PRIVATE)
        uuid = sp.getString("uuid", null) ?: UUID.randomUUID().toString().also {
            sp.edit().putString("uuid", it).apply()
        }
        TokenCache.refreshToken(HttpHeader().apply { devId = uuid })
    }
}
