/*
 * Initialises the NetEase IM SDK at app start. chatInit starts NIMClient with any cached login in
 * every process, but sets up the UI kit, notification toggle and init manager only in the main
 * process. Login comes from a preference-backed account string, and an empty cache passes null
 * login info. The JvmName exposes these functions to Java as ChatHelper statics.
 */
@file:JvmName("ChatHelper")

package com.valdaren.module_chat

import android.app.Application
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.UIKitOptions
import com.netease.nim.uikit.business.preference.UserPreferences
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.util.NIMUtil
import com.valdaren.module_chat.extensions.CustomAttachParser
import com.valdaren.module_chat.yyjz.DemoPushContentProvider
import com.valdaren.module_core.common.utils.SPreference
import com.valdaren.module_ui.utils.debugLogI

/**
 * Persisted through SPreference, and the empty default means no cached account.
 */
private var mChatAccountCache:String by SPreference("chat_account_cache", "account", "")

fun chatInit(ctx:Application){
    ChatCache.setContext(ctx)

    // Login info is read before the main-process check, so every process starts with the same
    // cached login.
    NIMClient.init(ctx, getLoginInfo(), NimSDKOptionConfig.getSDKOptions(ctx))

    // 以下逻辑只在主进程初始化时执行
    if (NIMUtil.isMainProcess(ctx)) {
        initUIKit(ctx)
        // 初始化消息提醒
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle())

        NIMInitManager.getInstance().init(true)
    }
}

fun getLoginInfo(): LoginInfo? {

    return if (mChatAccountCache.isEmpty()){
        null
    }else{
        ChatCache.setAccount(mChatAccountCache)
        debugLogI("P2P_MSG",mChatAccountCache)
        // The cached string serves as both the account and the token.
        LoginInfo(mChatAccountCache, mChatAccountCache)
    }
}

private fun initUIKit(ctx:Application) {
    // 初始化
    NimUIKit.init(ctx, buildUIKitOptions(ctx))

    // 添加自定义推送文案以及选项，请开发者在各端（Android、IOS、PC、Web）消息发送时保持一致，以免出现通知不一致的情况
    NimUIKit.setCustomPushContentProvider(DemoPushContentProvider())
    // Registering the parser lets the SDK decode the custom attachment types.
    NIMClient.getService(MsgService::class.java).registerCustomAttachmentParser(CustomAttachParser())
}


private fun buildUIKitOptions(ctx: Application): UIKitOptions {
    val options =
            UIKitOptions()
    // 设置app图片/音频/日志等缓存目录
    options.appCacheDir = NimSDKOptionConfig.getAppCacheDir(ctx) + "/yyjh"
    return options
}
