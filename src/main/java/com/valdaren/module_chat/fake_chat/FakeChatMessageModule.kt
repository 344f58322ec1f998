/*
 * Exposes two methods to React Native under the name DatabaseModule. One resolves with the newest
 * locally stored message for an order. The other checks whether an id matches the one
 * UnreadMsgInstance holds. Neither method calls reject, so callers get every answer, including
 * "none", through resolve.
 */
package com.valdaren.module_chat.fake_chat

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.caldezo.chat.model.ChatMessageModel
import com.valdaren.database.DAOManager
import com.valdaren.module_chat.UnreadMsgInstance

import ydk.react.ArgumentsUtils

class FakeChatMessageModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String = "DatabaseModule"

    @ReactMethod
    fun getChatLast_resolver(kid: String, type: Int, promise: Promise) {
        // An empty kid and a logged-out user both resolve null, the same as when no message is
        // stored, so the JS side cannot tell these cases apart.
        if (kid.isEmpty()) promise.resolve(null) else {
            val loginServ = DAOManager.getInstance().loginServ
            if (!loginServ.isLogin) {
                promise.resolve(null)
            } else {
                // kid must be numeric text because of toLong, and type is passed on as a string,
                // so type 1 becomes "1". A found message is resolved as a one-element array.
                val lastMessage: ChatMessageModel? = DataManager.queryNewestMessageFromLocal(kid.toLong(), type.toString())
                if (lastMessage != null)promise.resolve(ArgumentsUtils.toWritableArray(arrayListOf(lastMessage)))
                else promise.resolve(null)
            }
        }
    }

    @ReactMethod
    fun getChatKid_resolver(kid: String, promise: Promise) {
        // Resolves true only when kid equals the held id exactly, and false otherwise.
        promise.resolve(kid == UnreadMsgInstance.getInstance().needOrderOrServiceOrderId)
    }
}
