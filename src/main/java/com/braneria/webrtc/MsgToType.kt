/*
 * Holds integer codes for room events: entering, leaving, taking a seat, and the two ways a room
 * is closed.
 */
package com.braneria.webrtc

class MsgToType {
    companion object {
        //用户进房间
        const val USER_ENTER_ROOM = 1

        //用户退出房间
        const val USER_EXIT_ROOM = 2

        //上麦
        const val USER_TO_SEAT = 3

        //用户关闭大尾巴（确认关闭，还有上麦）
        const val USER_CLOSE_ROOM = 4

        //用户关闭大尾巴（无条件关闭）
        const val ADMIN_CLOSE_ROOM = 5
    }
}
