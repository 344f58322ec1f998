/*
 * Holds process-wide state for the current live chat room: a copy of the room info, one pending
 * chat room message and a mute flag that starts as true. isOwnerLecturer compares the cached
 * lecturerId with the logged-in user from LoginServ, so updateRoomInfo must run first or it
 * returns false.
 */
package com.valdaren.module_course.common

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.valdaren.database.DAOManager
import com.valdaren.database.server.LoginServ

object ChatRoomCache {

    data class TempRoomInfo(
        var roomId: String,//房间ID
        var liveId: String,//直播ID
        var lecturerId: String,//讲师ID,userID,非老师ID,应该注意
        var roomTitle: String,//房间标题
        var startTime: String //直播开始时间
    )

    private var roomInfo: TempRoomInfo? = null

    private var tempChatRoomMessage: ChatRoomMessage? = null

    /**
     * Read once, when the object is first used.
     */
    private var mLoginServ: LoginServ = DAOManager.getInstance().loginServ

    private var isMute = true // 原始状态禁言

    fun updateRoomInfo(info: TempRoomInfo) {
        // A shallow copy is stored, so later changes to the caller's object do not reach the
        // cache.
        this.roomInfo = info.copy()
    }

    fun setMute(isMute: Boolean) {
        this.isMute = isMute
    }

    fun isMute(): Boolean {
        return isMute
    }

    fun getRoomInfo(): TempRoomInfo? {
        return roomInfo
    }

    /**
     * Clears only roomInfo; the pending message and the mute flag remain as they are.
     */
    fun clearCache() {
        roomInfo = null
    }

    fun updateChatRoomMessage(msg: ChatRoomMessage) {
        this.tempChatRoomMessage = msg
    }

    fun getChatRoomMessage(): ChatRoomMessage? {
        return tempChatRoomMessage
    }

    fun clearChatRoomMessage() {
        this.tempChatRoomMessage = null
    }

    fun isOwnerLecturer(): Boolean {
        if (roomInfo != null) {
            mLoginServ.getLoginAuthInfo()?.let {
                // Both the id match and the "lecture" role are needed; lecturerId is parsed with
                // toLong, so a non-numeric id throws NumberFormatException.
                if (it.userId == roomInfo!!.lecturerId.toLong() && isLecturer()) {
                    return true
                }
            }
        }
        return false
    }

    fun isLecturer(): Boolean {
        val roles = mLoginServ.loginUserInfo.roles
        if (!roles.isNullOrEmpty()) {
            roles.forEach {
                // The role string must match exactly, and the first match returns true.
                if (it.role == "lecture") {
                    return true
                }
            }
        }
        return false
    }

}
