/*
 * Holds the profile of the other side of a session for greenDAO: a user id, name, avatar and
 * phone, tied to its session by the sessionId and sessionType pair, with a numeric id as row key.
 * It has no relation or DAO logic. The all-column constructor and the setters let rows be rebuilt
 * and edited, and the no-argument constructor leaves every field null.
 */
package com.valdaren.im.db.datatable;


/**
 * 会话对方的用户资料(greenDAO 实体)，按 sessionId + sessionType 保存一行
 */
public class IMUser {

    private Long id;
    private String userId;
    private String sessionId;
    private String sessionType;
    private String userName;
    private String userAvatar;
    private String userPhone;

    /**
     * Arguments follow the field order; swapping two of the String arguments still compiles and
     * stores the wrong columns.
     */
    public IMUser(Long id, String userId, String sessionId, String sessionType, String userName, String userAvatar, String userPhone) {
        this.id = id;
        this.userId = userId;
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.userName = userName;
        this.userAvatar = userAvatar;
        this.userPhone = userPhone;
    }

    public IMUser() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return this.userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getUserPhone() {
        return this.userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }


}
