/*
 * Holds what message code needs for one chat: the host activity, the peer account, the session
 * type, the sender and receiver types, and the proxy that sends and receives UI requests. All
 * fields are final and set once in the constructor.
 */
package com.bravavel.module_imui.message;

import android.app.Activity;

import com.bravavel.module_imui.message.proxy.ChatProxy;

/**
 * 消息收发模块对外的容器：聊天界面、会话和业务层 proxy
 */
public class Container {

    public final Activity activity;

    /** 会话id(对方帐号) */
    public final String account;

    /** 会话类型 */
    public final String sessionType;

    /** 发送者类型 */
    public final String fromType;

    /** 接收者类型 */
    public final String toType;

    public final ChatProxy proxy;

    /** 消息由 proxy 发送 */
    public final boolean proxySend;

    public Container(Activity activity, String account, String sessionType, String fromType, String toType,
                     ChatProxy proxy, boolean proxySend) {
        this.activity = activity;
        this.account = account;
        this.sessionType = sessionType;
        this.fromType = fromType;
        this.toType = toType;
        this.proxy = proxy;
        this.proxySend = proxySend;
    }
}
