/*
 * Wraps NIM chat room calls in callbacks of the form (success, result, code). The two Activity
 * extensions go through the NimUIKit chat room provider and post the result to the UI thread with
 * runOnUiThread. fetchChatRoomInfo and enterChatRoom call ChatRoomService directly and invoke the
 * callback without switching threads. They report 200 on success, the SDK code on failure and -1
 * on an exception. enterChatRoom also returns its future, so the caller can abort the entry.
 */
package com.valdaren.module_course.common

import android.app.Activity
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.model.SimpleCallback
import com.netease.nimlib.sdk.AbortableFuture
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.chatroom.ChatRoomService
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData

/**
 * 获取聊天室在线人员信息
 * @param activity activity
 * @param roomId 房间号
 * @param memberType 成员类型
 * @param time 时间
 * @param limit 每页数量
 * @param callback [success 是否成功，List<ChatRoomMember> 聊天员信息列表，code 错误码]
 */
fun Activity.fetchChatRoomOnLinePeople(
    roomId: String,
    memberType: MemberQueryType,
    time: Long,
    limit: Int = 10,
    callback: (success: Boolean, List<ChatRoomMember>?, code: Int) -> Unit
) {
    // time and limit go to the provider unchanged; limit defaults to 10 members per page.
    NimUIKit.getChatRoomProvider().fetchRoomMembers(roomId, memberType, time, limit,
        object : SimpleCallback<List<ChatRoomMember>>() {
            override fun onResult(
                success: Boolean,
                result: List<ChatRoomMember>?,
                code: Int
            ) {
                // Posting to the UI thread lets callers update views straight from the callback.
                runOnUiThread {
                    callback.invoke(success, result, code)
                }
            }

        })
}

/**
 * 获取聊天室账号信息
 * @param activity activity
 * @param roomId 房间号
 * @param account 账号
 * @param callback [success 是否成功，ChatRoomMember 聊天员信息，code 错误码]
 */
fun Activity.fetchChatRoomMemberInfo(
    roomId: String, account: String,
    callback: (success: Boolean, ChatRoomMember?, code: Int) -> Unit
) {
    NimUIKit.getChatRoomProvider()
        .fetchMember(roomId, account, object : SimpleCallback<ChatRoomMember>() {
            override fun onResult(success: Boolean, result: ChatRoomMember?, code: Int) {
                // This uses the same UI-thread hand-off as fetchChatRoomOnLinePeople, and success,
                // result and code are passed through unchanged.
                runOnUiThread {
                    callback.invoke(success, result, code)
                }
            }
        })
}

/**
 * 获取聊天室信息
 * @param roomId 房间号
 * @param callback [success 是否成功，ChatRoomInfo 聊天室信息，code 错误码]
 */
fun fetchChatRoomInfo(
    roomId: String,
    callback: (success: Boolean, ChatRoomInfo?, code: Int) -> Unit
) {
    val chatRoomService = NIMClient.getService(ChatRoomService::class.java)
    chatRoomService.fetchRoomInfo(roomId)
        .setCallback(object : RequestCallback<ChatRoomInfo> {
            override fun onSuccess(param: ChatRoomInfo?) {
                // Success always reports the fixed code 200, not a code from the SDK, and param
                // may still be null.
                callback.invoke(true, param, 200)
            }

            override fun onFailed(code: Int) {
                callback.invoke(false, null, code)
            }

            override fun onException(exception: Throwable?) {
                // The exception itself is dropped, so callers can only tell this case apart by
                // code -1.
                callback.invoke(false, null, -1)
            }

        })
}

/**
 * 进入聊天室
 * @param roomData 房间信息数据
 * @param callback [success 是否成功，EnterChatRoomResultData 进入聊天室结果，code 错误码]
 */
fun enterChatRoom(
    roomData: EnterChatRoomData,
    callback: (success: Boolean, EnterChatRoomResultData?, code: Int) -> Unit
): AbortableFuture<EnterChatRoomResultData> {
    val future = NIMClient.getService(ChatRoomService::class.java)
        .enterChatRoomEx(roomData, 1)
    // The callback is set before the future is returned, so the caller gets a future that is
    // already wired up.
    future.setCallback(object : RequestCallback<EnterChatRoomResultData> {
        override fun onSuccess(param: EnterChatRoomResultData?) {
            callback.invoke(true, param, 200)
        }

        override fun onFailed(code: Int) {
            callback.invoke(false, null, code)
        }

        override fun onException(exception: Throwable?) {
            callback.invoke(false, null, -1)
        }

    })
    // The caller can keep this future and abort the entry, for example when leaving the screen.
    return future
}
