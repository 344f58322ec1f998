/*
 * Generic envelope for one message: a type code, a command id, sender and target ids, a timestamp
 * and a payload of any type T. Fields are filled one by one through setters, and toString renders
 * all six fields for logging.
 */
package com.valdaren.braneria.modulemqtt.model;

public class PayloadMessage<T> {
    /**
     * Only these two msgType values are named here. setMsgType stores any int, so receivers must
     * be ready for other values.
     */
    public static final int MSG_TYPE_TEXT = 0;
    public static final int MSG_TYPE_EMOJI = 1;
    private int msgType;//消息类型
    private int cmdId;//命令id
    private String sendUserId;//用户id
    private String toId;// 接收用户id或组id
    private long timeStamp;//当前时间
    /**
     * data is null until set, and toString then prints the literal null. Otherwise toString prints
     * data through the payload's own toString.
     */
    private T data;//更新数据的Data

    public int getMsgType() {
        return msgType;
    }
    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }
    public int getCmdId() {
        return cmdId;
    }
    public void setCmdId(int cmdId) {
        this.cmdId = cmdId;
    }
    public String getSendUserId() {
        return sendUserId;
    }
    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }
    public String getToId() {
        return toId;
    }
    public void setToId(String toId) {
        this.toId = toId;
    }
    public long getTimeStamp() {
        return timeStamp;
    }
    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
    public T getData() {
        return data;
    }
    public void setData(T data) {
        this.data = data;
    }
    @Override
    public String toString() {
        return "PayloadMessage{" +
                "msgType=" + msgType +
                ", cmdId=" + cmdId +
                ", sendUserId='" + sendUserId + '\'' +
                ", toId='" + toId + '\'' +
                ", timeStamp=" + timeStamp +
                ", data=" + data +
                '}';
    }
}
