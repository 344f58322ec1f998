/*
 * Holds a chat's extension row: a status, a state, content, a message type and a custom type
 * string. Enum setters store each enum's value, and the ge-prefixed getters decode it back, while
 * the int and String accessors read and write the raw fields. ChatDbSession creates an empty one,
 * inserts it and stores its uuid in the chat.
 */
package com.valdaren.im.db.datatable;

import com.valdaren.im.constant.MsgStateEnum;
import com.valdaren.im.constant.MsgStatusEnum;
import com.valdaren.im.constant.MsgTypeEnum;

public class IMChatExt {
    private Long uuid;
    private int status;
    private int state;
    private String content;
    private String messageType;
    private String messageTypeCustom;

    /**
     * Writes the enum's int value into the same field that the setStatus(int) overload sets.
     */
    public void setStatus(MsgStatusEnum typeEnum) {
        status = typeEnum.getValue();
    }

    /**
     * Decodes the stored int through MsgStatusEnum.statusOfValue; a fresh object holds 0.
     */
    public MsgStatusEnum geMsgStatusEnum() {
        return MsgStatusEnum.statusOfValue(status);
    }

    public void setState(MsgStateEnum typeEnum) {
        state = typeEnum.getValue();
    }

    public MsgStateEnum geMsgStateEnum() {
        return MsgStateEnum.ofValue(state);
    }

    public IMChatExt(Long uuid, int status, int state, String content,
            String messageType, String messageTypeCustom) {
        this.uuid = uuid;
        this.status = status;
        this.state = state;
        this.content = content;
        this.messageType = messageType;
        this.messageTypeCustom = messageTypeCustom;
    }

    public IMChatExt() {
    }

    /**
     * Stores the enum's String value; getMsgTypeEnum decodes it back with MsgTypeEnum.typeOfValue.
     */
    public void setMessageType(MsgTypeEnum messageType) {
        this.messageType = messageType.getValue();
    }

    public MsgTypeEnum getMsgTypeEnum() {
        return MsgTypeEnum.typeOfValue(this.messageType);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        IMChatExt imChatExt = (IMChatExt) o;

        // Equality rests on uuid alone, so this object must have a non-null uuid, and two objects
        // with the same key compare equal whatever their content.
        return uuid.equals(imChatExt.uuid);

    }

    public Long getUuid() {
        return this.uuid;
    }

    public void setUuid(Long uuid) {
        this.uuid = uuid;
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

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMessageType() {
        return this.messageType;
    }

    public String getMessageTypeCustom() {
        return this.messageTypeCustom;
    }

    public void setMessageTypeCustom(String messageTypeCustom) {
        this.messageTypeCustom = messageTypeCustom;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    @Override
    public String toString() {
        return "IMChatExt{" +
                "uuid=" + uuid +
                ", status=" + status +
                ", state=" + state +
                ", content='" + content + '\'' +
                ", messageType='" + messageType + '\'' +
                ", messageTypeCustom='" + messageTypeCustom + '\'' +
                '}';
    }
}
