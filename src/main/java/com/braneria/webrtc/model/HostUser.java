/*
 * Mutable record of one host user: numeric ids, integer flags and statuses, and profile strings,
 * with plain getters and setters. No setter validates or transforms its input. Values set are
 * returned unchanged until the next set.
 */
package com.braneria.webrtc.model;

/**
 * No toString override, so printing an instance, as TMessage.toString does, shows the default
 * class name and hash rather than these fields.
 */
public class HostUser {

	/**
	 * Unset long ids stay 0, so within this class a zero id cannot be told apart from a missing
	 * one.
	 */
	private long activityId;

	/**
	 * Held as a String, unlike the long user ids, and null until set.
	 */
	private String aliyunUserId;

	private long createUserId;

	/**
	 * This and the other int flags and statuses are stored exactly as given; the class defines no
	 * allowed values and checks no range.
	 */
	private int delFlag;

	private int forbiddenTalkFlag;

	private int gender;

	private long hostUserId;

	/**
	 * No unit or time base is fixed here; the setter accepts any long, including negatives.
	 */
	private long joinTimestamp;

	private long kid;

	private long lastUpdateUserId;

	private String nickName;

	private int onlineFlag;

	private int openStatus;

	private String tenantId;

	private int userAge;

	private long userId;

	private String userImg;

	private String userName;

	private String userPhone;

    /**
     * Plain int like the flags above, defaulting to 0 with no range enforced.
     */
    private int userTokenRole;

	public long getActivityId() {
		return activityId;
	}

	public void setActivityId(long activityId) {
		this.activityId = activityId;
	}

	public String getAliyunUserId() {
		return aliyunUserId;
	}

	public void setAliyunUserId(String aliyunUserId) {
		this.aliyunUserId = aliyunUserId;
	}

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

	public int getForbiddenTalkFlag() {
		return forbiddenTalkFlag;
	}

	public void setForbiddenTalkFlag(int forbiddenTalkFlag) {
		this.forbiddenTalkFlag = forbiddenTalkFlag;
	}

	public int getGender() {
		return gender;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public long getHostUserId() {
		return hostUserId;
	}

	public void setHostUserId(long hostUserId) {
		this.hostUserId = hostUserId;
	}

	public long getJoinTimestamp() {
		return joinTimestamp;
	}

	public void setJoinTimestamp(long joinTimestamp) {
		this.joinTimestamp = joinTimestamp;
	}

	public long getKid() {
		return kid;
	}

	public void setKid(long kid) {
		this.kid = kid;
	}

	public long getLastUpdateUserId() {
		return lastUpdateUserId;
	}

	public void setLastUpdateUserId(long lastUpdateUserId) {
		this.lastUpdateUserId = lastUpdateUserId;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public int getOnlineFlag() {
		return onlineFlag;
	}

	public void setOnlineFlag(int onlineFlag) {
		this.onlineFlag = onlineFlag;
	}

	public int getOpenStatus() {
		return openStatus;
	}

	public void setOpenStatus(int openStatus) {
		this.openStatus = openStatus;
	}

	public String getTenantId() {
		return tenantId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}

	public int getUserAge() {
		return userAge;
	}

	public void setUserAge(int userAge) {
		this.userAge = userAge;
	}

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public String getUserImg() {
		return userImg;
	}

	public void setUserImg(String userImg) {
		this.userImg = userImg;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserPhone() {
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

    public int getUserTokenRole() {
        return userTokenRole;
    }

    public void setUserTokenRole(int userTokenRole) {
        this.userTokenRole = userTokenRole;
    }
}
