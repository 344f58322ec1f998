/*
 * Holds one stored chat message: local and server keys, its chat and session, sender, status,
 * state, direction, time, content and an attachment kept as JSON. Enum setters and ge-prefixed
 * getters convert between enums and the raw int or String fields. The attachment is parsed lazily
 * from attach and cached, and setting one writes its JSON back. Equality prefers the server key
 * kid and falls back to the local uuid, which the message queries use when removing an anchor from
 * a result list.
 */
package com.valdaren.im.db.datatable;

import android.text.TextUtils;

import com.valdaren.im.NIMClient;
import com.valdaren.im.constant.MsgDirectionEnum;
import com.valdaren.im.constant.MsgStateEnum;
import com.valdaren.im.constant.MsgStatusEnum;
import com.valdaren.im.constant.MsgTypeEnum;
import com.valdaren.im.engine.protocol.ProtocolStack;
import com.valdaren.im.engine.serve.IMUserService;
import com.valdaren.im.model.MessageMore;
import com.valdaren.im.model.MsgAttachment;

import java.util.Map;
import java.util.Objects;

/**
 * 数据库消息对象
 */
public class IMMessage {

    private Long uuid;//本地主键
    private Long kid;//消息唯一标识
    private Long cId;//会话的Uuid
    private String sessionId;//会话ID
    private String sessionType;//会话类型
    private String fromId;//发送者ID
    private String toType;//接受者类型
    private String fromType;//发送者类型
    private int status;//状态
    private int state;//状态
    private int direct;//消息处于方向，是在接收还是在发送
    private long timestamp;//发送消息的时间点
    private String messageType;//消息类型
    private String content;//消息体
    private String pushContent;
    private Map<String, String> remoteExtension;//扩展属性
    private String attach;//附件JSON

    /**
     * Not set by the full constructor; filled only through setMessageMore.
     */
    private MessageMore messageMore;

    /**
     * Cache of the parsed attachment; stays null until getAttachment or setAttachment fills it.
     */
    private MsgAttachment msgAttachment;

    /**
     * When the sender is the current user, the cache is queried with that uid as both arguments;
     * otherwise it is queried with the session id and type, and fromId itself is not passed.
     */
    public IMUser getFromUser(){
        if (TextUtils.equals(fromId,NIMClient.getUid())){
          return   NIMClient.getService(IMUserService.class).getUserByUserIdInCache(NIMClient.getUid(),NIMClient.getUid());
        }else {
            //这是单聊，不是群聊这里的sessionId 就是对方的uid
            return   NIMClient.getService(IMUserService.class).getUserByUserIdInCache(sessionId,sessionType);
        }
    }
    /**
     * Same lookup as getFromUser; returns an empty string when the cache has no user.
     */
    public String  getFromName(){
        IMUser fromUser = null;
        if (TextUtils.equals(fromId,NIMClient.getUid())){
            fromUser=   NIMClient.getService(IMUserService.class).getUserByUserIdInCache(NIMClient.getUid(),NIMClient.getUid());
        }else {
            //这是单聊，不是群聊这里的sessionId 就是对方的uid
            fromUser=   NIMClient.getService(IMUserService.class).getUserByUserIdInCache(sessionId,sessionType);
        }
        if (fromUser!=null){
            return fromUser.getUserName();
        }else {
            return "";
        }

    }


    /**
     * Writes the enum's int value into the same field that setStatus(int) sets, so both forms stay
     * in step.
     */
    public void setStatus(MsgStatusEnum typeEnum) {
        status = typeEnum.getValue();
    }

    public MsgStatusEnum geMsgStatusEnum() {
        return MsgStatusEnum.statusOfValue(status);
    }

    public void setState(MsgStateEnum typeEnum) {
        state = typeEnum.getValue();
    }

    public MsgStateEnum geMsgStateEnum() {
        return MsgStateEnum.ofValue(state);
    }

    /**
     * direct holds a MsgDirectionEnum value; the message queries compare it with
     * MsgDirectionEnum.In to find incoming rows.
     */
    public void setDirect(MsgDirectionEnum typeEnum) {
        direct = typeEnum.getValue();
    }

    public MsgDirectionEnum getMsgDirectionEnum() {
        return MsgDirectionEnum.directionOfValue(direct);
    }

    public void setMessageType(MsgTypeEnum typeEnum) {
        messageType = typeEnum.getValue();
    }

    public MsgTypeEnum getMsgTypeEnum() {
        return MsgTypeEnum.typeOfValue(messageType);
    }

    /**
     * Sets every field except messageMore and the attachment cache, which stay null.
     */
    public IMMessage(Long uuid, Long kid, Long cId, String sessionId, String sessionType,
            String fromId, String toType, String fromType, int status, int state,
            int direct, long timestamp, String messageType, String content,
            String pushContent, Map<String, String> remoteExtension, String attach) {
        this.uuid = uuid;
        this.kid = kid;
        this.cId = cId;
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.fromId = fromId;
        this.toType = toType;
        this.fromType = fromType;
        this.status = status;
        this.state = state;
        this.direct = direct;
        this.timestamp = timestamp;
        this.messageType = messageType;
        this.content = content;
        this.pushContent = pushContent;
        this.remoteExtension = remoteExtension;
        this.attach = attach;
    }
    public IMMessage() {
    }
    public MessageMore getMessageMore() {
        return messageMore;
    }
    public void setMessageMore(MessageMore messageMore) {
        this.messageMore = messageMore;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        IMMessage imMessage = (IMMessage) o;
        // When both sides have a kid, the kid alone decides even if the uuids differ; only when
        // either lacks a kid are the uuids compared. If neither pair is complete the result is
        // false, so two distinct objects with no keys are never equal.
        if (kid!=null&&imMessage.kid!=null){
            return kid.equals(imMessage.kid);
        }else if (uuid!=null&&imMessage.uuid!=null){
            return Objects.equals(uuid,imMessage.uuid);
        }else {
            return false;
        }
    }

    public  MsgAttachment getAttachment() {
        // Parses attach once, using messageType to choose the attachment form, and caches the
        // result; an empty attach gives null, and once an object is cached a later change to
        // attach is not seen.
        if (msgAttachment==null&&!TextUtils.isEmpty(attach)){
            return  msgAttachment=ProtocolStack.json2attachment(attach,MsgTypeEnum.typeOfValue(messageType));
        }
        return msgAttachment;
    }

    public void setAttachment(MsgAttachment msgAttachment) {
        this.msgAttachment =msgAttachment;
        // A null argument clears the cache but leaves attach as it was, so the next getAttachment
        // parses the old JSON again.
        if (msgAttachment!=null){
            attach = msgAttachment.toJson();
        }

    }

    public boolean isTheSame(IMMessage message) {
        // Unlike equals, compares only the local uuid and is false when either side has none.
        if (uuid!=null&&message.uuid!=null){
            return  uuid.equals(message.uuid);
        }else {
            return  false;
        }

    }

    public Long getUuid() {
        return this.uuid;
    }

    public void setUuid(Long uuid) {
        this.uuid = uuid;
    }

    public Long getKid() {
        return this.kid;
    }

    public void setKid(Long kid) {
        this.kid = kid;
    }

    public Long getCId() {
        return this.cId;
    }

    public void setCId(Long cId) {
        this.cId = cId;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionType() {
        return this.sessionType;
    }

    public void setSessionType(String sessionType) {
        this.sessionType = sessionType;
    }

    public String getFromId() {
        return this.fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getToType() {
        return this.toType;
    }

    public void setToType(String toType) {
        this.toType = toType;
    }

    public String getFromType() {
        return this.fromType;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getState() {
        return this.state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getDirect() {
        return this.direct;
    }

    public void setDirect(int direct) {
        this.direct = direct;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getMessageType() {
        return this.messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPushContent() {
        return this.pushContent;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    public Map<String, String> getRemoteExtension() {
        return this.remoteExtension;
    }

    public void setRemoteExtension(Map<String, String> Extension) {
        this.remoteExtension = Extension;
    }

    public String getAttach() {
        return this.attach;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }


}
