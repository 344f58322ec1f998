/*
 * Plain mutable data holder for one user's record within an activity. It combines record
 * bookkeeping, namely ids, a delete flag and creation and update stamps, with profile details such
 * as names, avatar, phone, gender, age and role. Every field has a plain getter and setter with no
 * validation, so instances are filled field by field. TMessage carries one instance of it as its
 * hostUser.
 */
package com.valdaren.braneria.modulemqtt.model;

/**
 * There is no toString, equals or hashCode override. Printing an instance, as TMessage.toString
 * does, gives Object's class-name-and-hash form, and two instances are equal only when they are
 * the same object.
 */
public class HostUser {

    private long kid;
    /**
     * Flags are ints rather than booleans, and the setters accept any int. Code that reads them
     * should compare against 1 rather than assume only 0 or 1 can occur.
     */
    private int forbiddenTalkFlag;//禁言标志 0：否 1:是
    private long activityId;//活动ID
    private long userId;//用户ID
    private long hostUserId;//站长ID
    private int onlineFlag;//在线标志 0:否 1:是

    private int delFlag;// 删除标志 0：否 1:是
    /**
     * Dates are stored as long values, and this class does not fix their unit, so whoever sets and
     * reads them must agree on it.
     */
    private long createDate;//  创建时间
    private long createUserId;//   创建人员ID
    private long lastUpdateDate;//  最后修改时间
    private long lastUpdateUserId;//  最该人员ID

    public long getKid() {
        return kid;
    }

    public void setKid(long kid) {
        this.kid = kid;
    }

    public int getForbiddenTalkFlag() {
        return forbiddenTalkFlag;
    }

    public void setForbiddenTalkFlag(int forbiddenTalkFlag) {
        this.forbiddenTalkFlag = forbiddenTalkFlag;
    }

    public long getActivityId() {
        return activityId;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getHostUserId() {
        return hostUserId;
    }

    public void setHostUserId(long hostUserId) {
        this.hostUserId = hostUserId;
    }

    public int getOnlineFlag() {
        return onlineFlag;
    }

    public void setOnlineFlag(int onlineFlag) {
        this.onlineFlag = onlineFlag;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public long getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(long createUserId) {
        this.createUserId = createUserId;
    }

    public long getLastUpdateDate() {
        return lastUpdateDate;
    }

    public void setLastUpdateDate(long lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public long getLastUpdateUserId() {
        return lastUpdateUserId;
    }

    public void setLastUpdateUserId(long lastUpdateUserId) {
        this.lastUpdateUserId = lastUpdateUserId;
    }

    /**
     * 当前用户是否存在主播房间
     */
    private int openStatus;//1:存在房间；0:没有房间

    private String userName;//用户昵称
    private String userImg;//用户头像
    private String nickName;//个性昵称
    private String userPhone;
    /**
     * gender, userTokenRole and userAge are plain ints with no range checks, so their allowed
     * values are decided outside this class.
     */
    private int gender;//用户性别
    private int userTokenRole;//用户令牌权限：操作用户角色
    private int userAge;//用户年龄
    /**
     * String fields such as this one stay null until set, so readers must handle null.
     */
    private String aliyunUserId;//用户aliyun IMid
    private String tenantId;// 租户ID
    /**
     * Like every numeric field here, joinTimestamp reads as 0 when it was never set, so an unset
     * value cannot be told apart from an explicit 0.
     */
    private long joinTimestamp;

    public long getJoinTimestamp() {
        return joinTimestamp;
    }

    public void setJoinTimestamp(long joinTimestamp) {
        this.joinTimestamp = joinTimestamp;
    }

    public int getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(int openStatus) {
        this.openStatus = openStatus;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getUserTokenRole() {
        return userTokenRole;
    }

    public void setUserTokenRole(int userTokenRole) {
        this.userTokenRole = userTokenRole;
    }

    public int getUserAge() {
        return userAge;
    }

    public void setUserAge(int userAge) {
        this.userAge = userAge;
    }

    public String getAliyunUserId() {
        return aliyunUserId;
    }

    public void setAliyunUserId(String aliyunUserId) {
        this.aliyunUserId = aliyunUserId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

}
