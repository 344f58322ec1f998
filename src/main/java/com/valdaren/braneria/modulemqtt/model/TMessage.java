/*
 * Mutable message body holding notification text, content, a target type code, a free-form
 * msgContent object, activity, user and bespeak identifiers, and an embedded HostUser. It is
 * filled and read only through plain accessors. The ids here are Strings while HostUser stores the
 * matching ids as longs, so moving values between the two needs explicit conversion.
 */
package com.valdaren.braneria.modulemqtt.model;

public class TMessage {
    private String notification;
    private String notificationBody;
    private String content;//消息内容
    private int toType;//消息类型
    /**
     * msgContent is typed as Object, so readers must cast it and know its runtime type. toString
     * prints it through the object's own toString, or prints null if it is unset.
     */
    private Object msgContent;// 消息内容

    private String activityId;
    private String userId;


    private String toUserId;//接受用户id
    /**
     * bespeakId is a long that reads 0 when unset, while bespeakDate is a String that reads null
     * when unset.
     */
    private long bespeakId;
    private String bespeakDate;

    public String getNotification() {
        return notification;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    public String getNotificationBody() {
        return notificationBody;
    }

    public void setNotificationBody(String notificationBody) {
        this.notificationBody = notificationBody;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getToType() {
        return toType;
    }

    public void setToType(int toType) {
        this.toType = toType;
    }

    public Object getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(Object msgContent) {
        this.msgContent = msgContent;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public long getBespeakId() {
        return bespeakId;
    }

    public void setBespeakId(long bespeakId) {
        this.bespeakId = bespeakId;
    }

    public String getBespeakDate() {
        return bespeakDate;
    }

    public void setBespeakDate(String bespeakDate) {
        this.bespeakDate = bespeakDate;
    }

    public HostUser getHostUser() {
        return hostUser;
    }

    public void setHostUser(HostUser hostUser) {
        this.hostUser = hostUser;
    }

    /**
     * This field is declared after its accessors, which is legal in Java. It starts as null, so
     * callers of getHostUser must handle a missing user.
     */
    private HostUser hostUser;

    /**
     * notification, notificationBody and content are left out, so this output never shows them.
     * hostUser prints in Object's default form because HostUser does not override toString.
     */
    @Override
    public String toString() {
        return "TMessage{" +
                "toType=" + toType +
                ", msgContent=" + msgContent +
                ", activityId='" + activityId + '\'' +
                ", userId='" + userId + '\'' +
                ", toUserId='" + toUserId + '\'' +
                ", bespeakId=" + bespeakId +
                ", bespeakDate='" + bespeakDate + '\'' +
                ", hostUser=" + hostUser +
                '}';
    }
}
