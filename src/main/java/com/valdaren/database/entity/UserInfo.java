/*
 * Holds the user's profile as a flat set of column fields plus a to-many roles list that is loaded
 * lazily. __setDaoSession must attach a session before the first getRoles() on a user whose roles
 * field is still null, or that call throws DaoException. Once loaded, the list is cached in the
 * public roles field and reused until something sets it back to null. The role query is keyed by
 * kid, not by localid or userId.
 */
package com.valdaren.database.entity;

import com.valdaren.database.dao.DaoSession;
import com.valdaren.database.dao.UserRoleDao;

import org.greenrobot.greendao.DaoException;

import java.util.List;

/**
 * The logged-in user (table USER_INFO); roles are the UserRole rows whose userid is this kid.
 */
public class UserInfo {
    /**
     * A separate value from kid: getRoles() queries by kid, so localid plays no part in loading
     * roles.
     */
    private Long localid;
    private String activityChannelCode;
    private String appChannel;
    private String cityCode;
    private String constellation;
    private String createDate;
    private String createUserId;
    private Integer delFlag;
    private String hometown;
    private String idCard;
    /**
     * This is the key getRoles() passes to the role query. If it is null when roles are first
     * loaded, the query receives null.
     */
    private Long kid;
    private String livingPlace;
    private String myInviteCode;
    private String registrationId;
    /**
     * Stored apart from userBirthday, and nothing in this class derives one from the other.
     */
    private Integer userAge;
    private String userBgImg;
    private String userBirthday;
    private String userDesc;
    private String userExt;
    private Integer userGenders;
    /**
     * A separate value from kid, and the role relation does not use it.
     */
    private Long userId;
    private String userImg;
    private String userName;
    private String userNickName;
    private String userPhone;
    private String userQr;
    /**
     * A single role string held alongside the roles list. Nothing in this class keeps the two in
     * step.
     */
    private String userRole;
    private String userRoleTitle;
    private String userSignature;
    private Integer userStatus;
    private Integer vestFlag;
    private Integer touristFlag;

    /** Roles as sent by the backend; loaded from USER_ROLE on first getRoles() of a stored user. */
    public List<UserRole> roles;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /**
     * Sets all 32 column fields by position, leaving roles and daoSession null. Many parameters
     * share a type, so swapping two String or Integer arguments still compiles and silently stores
     * values in the wrong fields.
     */
    public UserInfo(Long localid, String activityChannelCode, String appChannel, String cityCode, String constellation, String createDate, String createUserId, Integer delFlag, String hometown, String idCard, Long kid, String livingPlace, String myInviteCode, String registrationId, Integer userAge, String userBgImg, String userBirthday, String userDesc, String userExt, Integer userGenders, Long userId, String userImg, String userName, String userNickName, String userPhone, String userQr, String userRole, String userRoleTitle, String userSignature, Integer userStatus, Integer vestFlag, Integer touristFlag) {
        this.localid = localid;
        this.activityChannelCode = activityChannelCode;
        this.appChannel = appChannel;
        this.cityCode = cityCode;
        this.constellation = constellation;
        this.createDate = createDate;
        this.createUserId = createUserId;
        this.delFlag = delFlag;
        this.hometown = hometown;
        this.idCard = idCard;
        this.kid = kid;
        this.livingPlace = livingPlace;
        this.myInviteCode = myInviteCode;
        this.registrationId = registrationId;
        this.userAge = userAge;
        this.userBgImg = userBgImg;
        this.userBirthday = userBirthday;
        this.userDesc = userDesc;
        this.userExt = userExt;
        this.userGenders = userGenders;
        this.userId = userId;
        this.userImg = userImg;
        this.userName = userName;
        this.userNickName = userNickName;
        this.userPhone = userPhone;
        this.userQr = userQr;
        this.userRole = userRole;
        this.userRoleTitle = userRoleTitle;
        this.userSignature = userSignature;
        this.userStatus = userStatus;
        this.vestFlag = vestFlag;
        this.touristFlag = touristFlag;
    }

    /**
     * Leaves every field null, including roles and daoSession. Such an object throws DaoException
     * from getRoles() until a session is attached or roles is assigned directly.
     */
    public UserInfo() {
    }

    public Long getLocalid() {
        return localid;
    }

    public void setLocalid(Long localid) {
        this.localid = localid;
    }

    public String getActivityChannelCode() {
        return activityChannelCode;
    }

    public void setActivityChannelCode(String activityChannelCode) {
        this.activityChannelCode = activityChannelCode;
    }

    public String getAppChannel() {
        return appChannel;
    }

    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public Integer getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(Integer delFlag) {
        this.delFlag = delFlag;
    }

    public String getHometown() {
        return hometown;
    }

    public void setHometown(String hometown) {
        this.hometown = hometown;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public Long getKid() {
        return kid;
    }

    /**
     * Changing kid after roles were loaded does not reload them. getRoles() keeps returning the
     * cached list until roles is set back to null.
     */
    public void setKid(Long kid) {
        this.kid = kid;
    }

    public String getLivingPlace() {
        return livingPlace;
    }

    public void setLivingPlace(String livingPlace) {
        this.livingPlace = livingPlace;
    }

    public String getMyInviteCode() {
        return myInviteCode;
    }

    public void setMyInviteCode(String myInviteCode) {
        this.myInviteCode = myInviteCode;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public Integer getUserAge() {
        return userAge;
    }

    public void setUserAge(Integer userAge) {
        this.userAge = userAge;
    }

    public String getUserBgImg() {
        return userBgImg;
    }

    public void setUserBgImg(String userBgImg) {
        this.userBgImg = userBgImg;
    }

    public String getUserBirthday() {
        return userBirthday;
    }

    public void setUserBirthday(String userBirthday) {
        this.userBirthday = userBirthday;
    }

    public String getUserDesc() {
        return userDesc;
    }

    public void setUserDesc(String userDesc) {
        this.userDesc = userDesc;
    }

    public String getUserExt() {
        return userExt;
    }

    public void setUserExt(String userExt) {
        this.userExt = userExt;
    }

    public Integer getUserGenders() {
        return userGenders;
    }

    public void setUserGenders(Integer userGenders) {
        this.userGenders = userGenders;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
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

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserQr() {
        return userQr;
    }

    public void setUserQr(String userQr) {
        this.userQr = userQr;
    }

    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public String getUserRoleTitle() {
        return userRoleTitle;
    }

    public void setUserRoleTitle(String userRoleTitle) {
        this.userRoleTitle = userRoleTitle;
    }

    public String getUserSignature() {
        return userSignature;
    }

    public void setUserSignature(String userSignature) {
        this.userSignature = userSignature;
    }

    public Integer getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(Integer userStatus) {
        this.userStatus = userStatus;
    }

    public Integer getVestFlag() {
        return vestFlag;
    }

    public void setVestFlag(Integer vestFlag) {
        this.vestFlag = vestFlag;
    }

    public Integer getTouristFlag() {
        return touristFlag;
    }

    public void setTouristFlag(Integer touristFlag) {
        this.touristFlag = touristFlag;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<UserRole> getRoles() {
        // Only a null list triggers a load. An empty list from an earlier query is cached and
        // returned without querying again.
        if (roles == null) {
            // Copied into a local so that the null check and the DAO lookup see the same session,
            // even if __setDaoSession runs concurrently.
            final DaoSession daoSession = this.daoSession;
            // Without a session there is no DAO to query, so a user built by hand or never
            // attached fails here rather than returning null.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            UserRoleDao targetDao = daoSession.getUserRoleDao();
            // The query runs outside the lock, so two threads can both run it, and only the first
            // result to reach the lock is kept.
            List<UserRole> rolesNew = targetDao._queryUserInfo_Roles(kid);
            synchronized (this) {
                // Rechecked under the lock so that a list set by another thread, or assigned
                // directly to the public field, is not overwritten.
                if (roles == null) {
                    roles = rolesNew;
                }
            }
        }
        // Returns the cached list itself, so changes a caller makes to it are seen by later
        // getRoles() calls.
        return roles;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Stores the session that getRoles() needs. Replacing it does not clear roles that are
        // already loaded.
        this.daoSession = daoSession;
    }
}
