// Stub: replaces the NetEase NIM SDK interface com.netease.nimlib.sdk.msg.model.RecentContact.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/** One session in the recent list, with its newest message. */
public interface RecentContact {
    String getContactId();

    SessionTypeEnum getSessionType();

    long getTime();

    String getRecentMessageId();

    int getUnreadCount();

    void setMsgStatus(MsgStatusEnum status);

    String getFromAccount();

    String getFromNick();

    MsgTypeEnum getMsgType();

    String getContent();

    MsgAttachment getAttachment();
}
