/*
 * Adapts a server-side chat record, held in public fields, to the NIM SDK's IMMessage interface so
 * it can be handled like an SDK message. The getters derive SDK values from the raw fields: the
 * msgType string maps to a MsgTypeEnum, the attach JSON becomes an attachment object chosen by
 * that type, and the direction comes from comparing fromAccount with the user id cached in
 * ChatCache. Apart from setFromAccount, setToUser and setFromUser, every setter ignores its
 * argument, so state is changed through the public fields.
 */
package com.caldezo.chat.model;

import com.caldezo.chat.attachment.ChatVideoAttachment;
import com.caldezo.chat.chatMsgParser.ChatMsgAttachmentParser;
import com.caldezo.chat.common.ChatCache;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MemberPushOption;
import com.netease.nimlib.sdk.msg.model.NIMAntiSpamOption;

import java.util.Map;

public class ChatMessageModel implements IMMessage {
    /**
     * Null until assigned; getUuid builds the message id from it, so a null kid gives the string
     * "null".
     */
    public Long kid = null; //唯一自增序列
    public String msgidClient; //TODO 标识自己的客户端
    public String fromAccount; //发送者的userid
    public long createUserId; //TODO 发送者的userid
    public String msgType; //消息类型 TEXT文字消息，PICTURE图片消息，AUDIO声音消息，VIDEO视频消息，提示消息TIPS，CUSTOM自定义消息
    public long needOrderId;
    public long serviceOrderId;
    public String ext; //TODO 消息的扩展字段(json字符串)
    public String createDate; //TODO 消息的创建日期
    public long lastUpdateUserId;
    public String toAccount; //消息接收者ID
    public String lastUpdateDate; //TODO 最终修改日期
    public String fromNick; //发送者昵称
    public String fromClientIp;
    public int eventType;
    public int delFlag;
    public String body; //TODO 消息的消息内容，如文字消息的文字内容和图片的宽高等(json字符串)
    public String fromClientPort;
    public String attach; //消息的附加属性，如语音消息的链接和语音时长等(json字符串)
    public String fromClientType;
    public String msgTimestamp; //消息发送时间，Unix时间戳
    public String fromDeviceId;
    /**
     * 消息的发送者
     */
    public User fromUser = null;
    /**
     * 消息的接受者
     */
    public User toUser = null;

    /**
     * The uuid comes from kid, not from msgidClient.
     */
    public String getUuid() {
        return String.valueOf(kid);
    }

    /**
     * Matches by uuid only, so two records with the same kid count as the same message even when
     * other fields differ; msg must be non-null.
     */
    public boolean isTheSame(IMMessage msg) {
        return msg.getUuid().equals(this.getUuid());
    }

    @Override
    public String getContent() {
        return body;
    }

    @Override
    public void setContent(String s) {
    }

    @Override
    public MsgStatusEnum getStatus() {
        return MsgStatusEnum.success; //TODO 默认成功
    }

    @Override
    public void setStatus(MsgStatusEnum msgStatusEnum) {
    }

    @Override
    public AttachStatusEnum getAttachStatus() {
        return AttachStatusEnum.transferred; //TODO 默认已传输
    }

    @Override
    public void setAttachStatus(AttachStatusEnum attachStatusEnum) {
    }


    /**
     * Builds a new attachment object on each call from the attach JSON, with the class chosen by
     * getMsgType: image, audio and video use their own classes, custom goes through
     * ChatMsgAttachmentParser, and text, tip or undef give null. For example, msgType "PICTURE"
     * gives an ImageAttachment parsed from attach.
     */
    @Override
    public MsgAttachment getAttachment() {
        MsgAttachment attachment;
        MsgTypeEnum msgType = getMsgType();
        switch (msgType) {
            case image:
                attachment = new ImageAttachment(attach);
                break;
            case audio:
                attachment = new AudioAttachment(attach);
                break;
            case video:
                attachment = new ChatVideoAttachment(attach);
                break;
            case custom:
                attachment = new ChatMsgAttachmentParser().parse(attach);
                break;
            default:
                attachment = null;
                break;
        }
        return attachment;
    }

    @Override
    public void setAttachment(MsgAttachment msgAttachment) {
    }

    @Override
    public String getAttachStr() {
        return attach;
    }

    /**
     * No session data is kept on this record, so the session id and the session type are both
     * null.
     */
    @Override
    public String getSessionId() {
        return null;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return null;
    }

    /**
     * The match is exact and case-sensitive, so any other string, such as "text" in lower case,
     * stays undef. msgType must be non-null, because a switch on a null String throws
     * NullPointerException.
     */
    @Override
    public MsgTypeEnum getMsgType() {
        MsgTypeEnum msgTypeEnum = MsgTypeEnum.undef;
        String msgType = this.msgType;
        switch (msgType) {
            case "TEXT":
                msgTypeEnum = MsgTypeEnum.text;
                break;
            case "PICTURE":
                msgTypeEnum = MsgTypeEnum.image;
                break;
            case "AUDIO":
                msgTypeEnum = MsgTypeEnum.audio;
                break;
            case "CUSTOM":
                msgTypeEnum = MsgTypeEnum.custom;
                break;
            case "VIDEO":
                msgTypeEnum = MsgTypeEnum.video;
                break;
            case "TIPS":
                msgTypeEnum = MsgTypeEnum.tip;
                break;
        }
        return msgTypeEnum;
    }

    /**
     * Outgoing when the sender equals the current user id from ChatCache, incoming otherwise;
     * fromAccount must be non-null for the equals call.
     */
    @Override
    public MsgDirectionEnum getDirect() {
        return fromAccount.equals(ChatCache.INSTANCE.getUserId()) ?
                MsgDirectionEnum.Out : MsgDirectionEnum.In; //获取当前用户id 来判断消息方向
    }

    @Override
    public boolean isRemoteRead() {
        return false;
    }

    @Override
    public void setDirect(MsgDirectionEnum msgDirectionEnum) {
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    @Override
    public void setFromAccount(String s) {
        fromAccount = s;
    }

    @Override
    public String getFromNick() {
        return fromNick;
    }

    @Override
    public int getFromClientType() {
        return 0;
    }

    /**
     * An empty string gives 0; otherwise the text is parsed as a whole number with no unit
     * conversion, so "12345" gives 12345, a non-numeric value throws NumberFormatException, and a
     * null msgTimestamp throws NullPointerException.
     */
    @Override
    public long getTime() {
        return msgTimestamp.isEmpty() ? (long) 0 : Long.parseLong(msgTimestamp);
    }

    @Override
    public void setMsgAck() {
    }

    @Override
    public boolean hasSendAck() {
        return false;
    }

    /**
     * fromUser and toUser change only through these accessors or the public fields; nothing here
     * derives them from fromAccount or toAccount.
     */
    public void setToUser(User user) {
        toUser = user;
    }

    public User getToUser() {
        return toUser;
    }

    public void setFromUser(User user) {
        fromUser = user;
    }

    public User getFromUser() {
        return fromUser;
    }

    @Override
    public void setClientAntiSpam(boolean b) {

    }

    @Override
    public boolean isInBlackList() {
        return false;
    }

    @Override
    public void setForceUploadFile(boolean b) {

    }

    /**
     * The extension getters return null rather than an empty map, so callers must check for null
     * before reading entries.
     */
    @Override
    public Map<String, Object> getLocalExtension() {
        return null;
    }

    @Override
    public void setLocalExtension(Map<String, Object> map) {
    }


    @Override
    public Map<String, Object> getRemoteExtension() {
        return null;
    }

    @Override
    public void setRemoteExtension(Map<String, Object> map) {
    }

    @Override
    public int getTeamMsgAckCount() {
        return 0;
    }

    @Override
    public int getTeamMsgUnAckCount() {
        return 0;
    }

    @Override
    public boolean needMsgAck() {
        return false;
    }

    /**
     * No custom config, push content or payload, member push option or anti-spam option is stored,
     * so each of these getters returns null.
     */
    @Override
    public CustomMessageConfig getConfig() {
        return null;
    }

    @Override
    public void setConfig(CustomMessageConfig customMessageConfig) {
    }

    @Override
    public String getPushContent() {
        return null;
    }

    @Override
    public void setPushContent(String s) {
    }

    @Override
    public Map<String, Object> getPushPayload() {
        return null;
    }

    @Override
    public void setPushPayload(Map<String, Object> map) {
    }

    @Override
    public MemberPushOption getMemberPushOption() {
        return null;
    }

    @Override
    public void setMemberPushOption(MemberPushOption memberPushOption) {
    }

    @Override
    public NIMAntiSpamOption getNIMAntiSpamOption() {
        return null;
    }

    @Override
    public void setNIMAntiSpamOption(NIMAntiSpamOption nimAntiSpamOption) {
    }
}
