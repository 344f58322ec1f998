// Stub: replaces the NetEase NIM SDK class com.netease.nimlib.sdk.msg.model.CustomMessageConfig.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class CustomMessageConfig implements Serializable {
    public boolean enablePush = true;
    /** False keeps the message out of the session's unread count. */
    public boolean enableUnreadCount = true;
}
