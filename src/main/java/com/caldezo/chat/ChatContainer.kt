package com.caldezo.chat

import android.app.Activity

/**
 * 消息收发模块对外接口容器类
 */
data class ChatContainer(
    val activity: Activity,       // 聊天界面activity
    val account: String,          // 聊天帐号
    val proxy: ChatProxy) {       // 业务层Proxy，由调用方实现
}
