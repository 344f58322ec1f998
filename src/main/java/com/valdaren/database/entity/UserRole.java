/*
 * Holds one role row as plain fields. UserInfo.getRoles() returns lists of these and caches them
 * on the user after the first load.
 */
package com.valdaren.database.entity;

/**
 * One role of the logged-in user (table USER_ROLE), tied to UserInfo.kid through userid.
 */
public class UserRole {
    private Long localid;
    /**
     * Kept as a boxed Long, so a row may carry null here. Nothing in this class checks that the
     * user it names exists.
     */
    private Long userid;
    private String role;
    private String roleTitle;

    /**
     * Any argument may be null. No link to an existing user is checked.
     */
    public UserRole(Long localid, Long userid, String role, String roleTitle) {
        this.localid = localid;
        this.userid = userid;
        this.role = role;
        this.roleTitle = roleTitle;
    }

    public UserRole() {
    }

    public Long getLocalid() {
        return localid;
    }

    public void setLocalid(Long localid) {
        this.localid = localid;
    }

    public Long getUserid() {
        return userid;
    }

    public void setUserid(Long userid) {
        this.userid = userid;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getRoleTitle() {
        return roleTitle;
    }

    public void setRoleTitle(String roleTitle) {
        this.roleTitle = roleTitle;
    }
}
