// Stub: replaces the NetEase UIKit class com.netease.nim.uikit.api.UIKitOptions.
package com.netease.nim.uikit.api;

import com.netease.nimlib.sdk.media.record.RecordType;

public class UIKitOptions {
    /** Where images, audio and logs are cached. */
    public String appCacheDir;
    public RecordType audioRecordType = RecordType.AAC;
    /** Seconds. */
    public int audioRecordMaxTime = 60;
    /** Counted with StringUtil.counterChars. */
    public int maxInputTextLength = 5000;
    public boolean shouldHandleReceipt = true;
    /** Milliseconds between two messages that puts a time label before the second. */
    public long displayMsgTimeWithInterval = 5 * 60 * 1000;
    /** Drawable ids of the message bubbles; 0 leaves no bubble. */
    public int messageLeftBackground;
    public int messageRightBackground;
    public int chatRoomMsgLeftBackground;
    public int chatRoomMsgRightBackground;
    public boolean aitEnable;
    public boolean aitChatRoomRobot;
}
