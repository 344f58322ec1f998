/*
 * Carries one chat message as a flat set of public fields, each also reachable through a getter
 * and setter. Direct field access and the accessors therefore change the same state. Only kid is a
 * boxed type; the other numeric fields are primitives, so an absent number shows up as 0 rather
 * than null. Dates, the message timestamp and the message type are kept as strings, and nothing
 * here parses or checks them.
 */
package com.valdaren.database.entity;

/**
 * A stored chat message (table CHAT_MESSAGE_ENTITY), kept per logged-in userId; kid is the
 * server's message id and the row key.
 */
public class ChatMessageEntity {
    /**
     * The only nullable number field; null marks an entity that has no id yet.
     */
    public Long kid;
    public String attach;
    public String body;
    public String createDate;
    /**
     * Primitive, so it cannot hold null; with the no-arg constructor it stays 0 until set.
     */
    public long createUserId;
    /**
     * Held as a plain int, like eventType; this class gives none of its values a meaning.
     */
    public int delFlag;
    public int eventType;
    public String ext;
    public String fromAccount;
    public String fromClientIp;
    public String fromClientPort;
    public String fromClientType;
    public String fromDeviceId;
    public String fromNick;
    public String lastUpdateDate;
    public long lastUpdateUserId;
    /**
     * Kept as text, so any numeric comparison or time arithmetic needs the caller to parse it
     * first.
     */
    public String msgTimestamp;
    public String msgType;
    public String msgidClient;
    /**
     * needOrderId and serviceOrderId are primitives, so an unset value and an explicit 0 cannot be
     * told apart.
     */
    public long needOrderId;
    public long serviceOrderId;
    /**
     * Primitive like the other ids, so a message built without a userId reads as 0.
     */
    public long userId;
    public String toAccount;

    /**
     * Parameters follow field order exactly, and each argument is assigned as given. With 23
     * positional parameters, several of the same type sit side by side, so swapping two strings or
     * two longs still compiles.
     */
    public ChatMessageEntity(Long kid, String attach, String body, String createDate, long createUserId, int delFlag, int eventType, String ext, String fromAccount, String fromClientIp, String fromClientPort, String fromClientType, String fromDeviceId, String fromNick, String lastUpdateDate, long lastUpdateUserId, String msgTimestamp, String msgType, String msgidClient, long needOrderId, long serviceOrderId, long userId, String toAccount) {
        this.kid = kid;
        this.attach = attach;
        this.body = body;
        this.createDate = createDate;
        this.createUserId = createUserId;
        this.delFlag = delFlag;
        this.eventType = eventType;
        this.ext = ext;
        this.fromAccount = fromAccount;
        this.fromClientIp = fromClientIp;
        this.fromClientPort = fromClientPort;
        this.fromClientType = fromClientType;
        this.fromDeviceId = fromDeviceId;
        this.fromNick = fromNick;
        this.lastUpdateDate = lastUpdateDate;
        this.lastUpdateUserId = lastUpdateUserId;
        this.msgTimestamp = msgTimestamp;
        this.msgType = msgType;
        this.msgidClient = msgidClient;
        this.needOrderId = needOrderId;
        this.serviceOrderId = serviceOrderId;
        this.userId = userId;
        this.toAccount = toAccount;
    }

    /**
     * Leaves kid and every string null and every primitive 0, ready to be filled through the
     * setters or the public fields.
     */
    public ChatMessageEntity() {
    }

    /**
     * Returns the boxed id, which may be null, unlike the other number getters.
     */
    public Long getKid() {
        return kid;
    }

    public void setKid(Long kid) {
        this.kid = kid;
    }

    public String getAttach() {
        return attach;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * Like every long and int getter in this class, returns 0 for a value never set.
     */
    public long getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(long createUserId) {
        this.createUserId = createUserId;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public String getFromClientIp() {
        return fromClientIp;
    }

    public void setFromClientIp(String fromClientIp) {
        this.fromClientIp = fromClientIp;
    }

    public String getFromClientPort() {
        return fromClientPort;
    }

    public void setFromClientPort(String fromClientPort) {
        this.fromClientPort = fromClientPort;
    }

    public String getFromClientType() {
        return fromClientType;
    }

    public void setFromClientType(String fromClientType) {
        this.fromClientType = fromClientType;
    }

    public String getFromDeviceId() {
        return fromDeviceId;
    }

    public void setFromDeviceId(String fromDeviceId) {
        this.fromDeviceId = fromDeviceId;
    }

    public String getFromNick() {
        return fromNick;
    }

    public void setFromNick(String fromNick) {
        this.fromNick = fromNick;
    }

    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public long getLastUpdateUserId() {
        return lastUpdateUserId;
    }

    public void setLastUpdateUserId(long lastUpdateUserId) {
        this.lastUpdateUserId = lastUpdateUserId;
    }

    public String getMsgTimestamp() {
        return msgTimestamp;
    }

    public void setMsgTimestamp(String msgTimestamp) {
        this.msgTimestamp = msgTimestamp;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getMsgidClient() {
        return msgidClient;
    }

    public void setMsgidClient(String msgidClient) {
        this.msgidClient = msgidClient;
    }

    public long getNeedOrderId() {
        return needOrderId;
    }

    public void setNeedOrderId(long needOrderId) {
        this.needOrderId = needOrderId;
    }

    public long getServiceOrderId() {
        return serviceOrderId;
    }

    public void setServiceOrderId(long serviceOrderId) {
        this.serviceOrderId = serviceOrderId;
    }

    public long getUserId() {
        return userId;
    }

    /**
     * Assigns directly with no check, so any long, including 0 or a negative value, is accepted.
     */
    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getToAccount() {
        return toAccount;
    }

    public void setToAccount(String toAccount) {
        this.toAccount = toAccount;
    }
}
