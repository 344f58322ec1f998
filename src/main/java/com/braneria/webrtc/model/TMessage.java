/*
 * Mutable message record that combines notification text, free-form content, a recipient type,
 * activity and user ids, booking fields and an embedded HostUser. It has only getters and setters,
 * with no checks. toString reports the routing and booking fields but not the notification text.
 */
package com.braneria.webrtc.model;

/**
 * 描述:切合需求的数据结构
 */

public class TMessage{
    /**
     * notification, notificationBody and content are left out of toString, so logged output will
     * not show them.
     */
    private  String notification;
    private String notificationBody;
    private String content;
    /**
     * Explicitly 0, the same as the int default; no other values are defined in this class.
     */
    private int toType = 0;//接收者类型
    /**
     * Typed as Object, so any value can be stored and readers must cast it to the type the sender
     * used.
     */
    private Object msgContent;

    /**
     * A String here, while HostUser stores activityId as a long, so copying between them needs a
     * conversion such as "42" to 42L.
     */
    private String activityId;
    private String userId;
    private String toUserId;
    /**
     * Defaults to 0 when unset, like the HostUser ids.
     */
    private long bespeakId;
    /**
     * Free-form string; no date format is parsed or checked.
     */
    private String bespeakDate;
    private HostUser hostUser;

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

    @Override
    public String toString() {
        // hostUser is printed through HostUser's inherited Object.toString, giving a class name
        // and hash rather than its fields.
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
