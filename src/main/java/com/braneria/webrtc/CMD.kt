/*
 * Holds integer command ids as companion constants, referenced as CMD.NAME.
 */
package com.braneria.webrtc

class CMD {
    companion object{
        const val P2P_MSG_ID = 101
        const val GROUP_MSG_ID = 102
        const val DISABLE_TALK_ID = 201
        const val SWATCH = 401
        const val ON_MIC = 301
        const val OFF_MIC = 302
        const val CANCEL_MIC = 303
    }

}
