// Stub: replaces the NetEase NIM SDK class com.netease.nimlib.sdk.msg.model.NIMAntiSpamOption.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class NIMAntiSpamOption implements Serializable {
}
