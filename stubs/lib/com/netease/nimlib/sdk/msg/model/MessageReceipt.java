// Stub: replaces the NetEase NIM SDK class com.netease.nimlib.sdk.msg.model.MessageReceipt.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class MessageReceipt implements Serializable {
}
