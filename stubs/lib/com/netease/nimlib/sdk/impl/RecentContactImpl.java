// Stub: replaces the NetEase NIM SDK's recent contact record.
package com.netease.nimlib.sdk.impl;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

/**
 * The record lives only in this process's memory. The NIM SDK keeps recent contacts in its local
 * database across restarts.
 */
class RecentContactImpl implements RecentContact {
    final String contactId;
    final SessionTypeEnum sessionType;
    IMMessage recent;
    MsgStatusEnum msgStatus;
    int unreadCount;

    RecentContactImpl(String contactId, SessionTypeEnum sessionType) {
        this.contactId = contactId;
        this.sessionType = sessionType;
    }

    void update(IMMessage message) {
        recent = message;
        msgStatus = message.getStatus();
    }

    @Override public String getContactId() { return contactId; }
    @Override public SessionTypeEnum getSessionType() { return sessionType; }
    @Override public long getTime() { return recent.getTime(); }
    @Override public String getRecentMessageId() { return recent.getUuid(); }
    @Override public int getUnreadCount() { return unreadCount; }
    @Override public void setMsgStatus(MsgStatusEnum status) { msgStatus = status; }
    @Override public String getFromAccount() { return recent.getFromAccount(); }
    @Override public String getFromNick() { return recent.getFromNick(); }
    @Override public MsgTypeEnum getMsgType() { return recent.getMsgType(); }
    @Override public String getContent() { return recent.getContent(); }
    @Override public MsgAttachment getAttachment() { return recent.getAttachment(); }
}
