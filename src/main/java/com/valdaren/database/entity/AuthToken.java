/*
 * Holds one AUTH_TOKEN row as plain mutable fields, read and written by AuthTokenDao through the
 * full constructor and the getters and setters. Every field is a boxed type, so each can be null,
 * which the DAO stores as SQL NULL.
 */
package com.valdaren.database.entity;

/**
 * The login token of the logged-in user (table AUTH_TOKEN).
 */
public class AuthToken {
    /**
     * Row key; null until the DAO inserts the entity and writes back the row id.
     */
    private Long localid;
    private Long userId;
    private String token;
    private String refreshToken;
    private Long expireAt;
    /**
     * Stored as 0 or 1 by the DAO and read back as true for any nonzero value; the same applies to
     * refreshTokenFlag.
     */
    private Boolean frozen;
    private Boolean refreshTokenFlag;
    private Long refreshExpireAt;

    /**
     * The argument order matches the table's column order, which AuthTokenDao relies on when it
     * builds an entity from a cursor.
     */
    public AuthToken(Long localid, Long userId, String token, String refreshToken, Long expireAt, Boolean frozen, Boolean refreshTokenFlag, Long refreshExpireAt) {
        this.localid = localid;
        this.userId = userId;
        this.token = token;
        this.refreshToken = refreshToken;
        this.expireAt = expireAt;
        this.frozen = frozen;
        this.refreshTokenFlag = refreshTokenFlag;
        this.refreshExpireAt = refreshExpireAt;
    }

    /**
     * Leaves every field null, including the key, so the entity counts as not yet stored.
     */
    public AuthToken() {
    }

    public Long getLocalid() {
        return localid;
    }

    public void setLocalid(Long localid) {
        this.localid = localid;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public Long getExpireAt() {
        return expireAt;
    }

    public void setExpireAt(Long expireAt) {
        this.expireAt = expireAt;
    }

    public Boolean getFrozen() {
        return frozen;
    }

    public void setFrozen(Boolean frozen) {
        this.frozen = frozen;
    }

    public Boolean getRefreshTokenFlag() {
        return refreshTokenFlag;
    }

    public void setRefreshTokenFlag(Boolean refreshTokenFlag) {
        this.refreshTokenFlag = refreshTokenFlag;
    }

    public Long getRefreshExpireAt() {
        return refreshExpireAt;
    }

    public void setRefreshExpireAt(Long refreshExpireAt) {
        this.refreshExpireAt = refreshExpireAt;
    }
}
