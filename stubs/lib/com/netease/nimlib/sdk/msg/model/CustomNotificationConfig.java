// Stub: replaces the NetEase NIM SDK class com.netease.nimlib.sdk.msg.model.CustomNotificationConfig.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class CustomNotificationConfig implements Serializable {
    public boolean enablePush = true;
    public boolean enableUnreadCount = true;
}
