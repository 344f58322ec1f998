// Stub: replaces the NetEase NIM SDK class com.netease.nimlib.sdk.msg.model.MemberPushOption.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class MemberPushOption implements Serializable {
}
