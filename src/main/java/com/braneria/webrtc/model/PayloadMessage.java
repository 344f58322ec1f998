/*
 * Generic envelope for one message: a type code, a command id, sender and recipient ids, a
 * timestamp and a payload of type T. It only holds values through getters and setters. toString
 * renders every field, with the payload shown through its own toString.
 */
package com.braneria.webrtc.model;

/**
 * 描述: 消息结构实体类
 */
public class PayloadMessage<T> {

    /**
     * Nothing restricts msgType to these constants; an unset msgType is 0 and so reads as
     * MSG_TYPE_TEXT.
     */
    public static final int MSG_TYPE_TEXT = 0;
    public static final int MSG_TYPE_EMOJI = 1;
    private int msgType;    //消息类型 0为文本
    private int cmdId;    //接口号
    private String sendUserId;
    private String toId;         //接收人ID
    private long timeStamp;      //发送时间戳
    /**
     * Null until set; toString then prints data=null.
     */
    private T data;          //载荷数据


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
        // String fields are wrapped in single quotes and numbers are not, e.g. sendUserId "7" and
        // cmdId 3 print sendUserId='7', cmdId=3; a null string prints as 'null'.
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
