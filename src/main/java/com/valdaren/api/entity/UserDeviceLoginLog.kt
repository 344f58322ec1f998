/*
 * Holds one device login record for a user: device details, client version, IP, login coordinates,
 * access and refresh tokens, and audit fields.
 */
package com.valdaren.api.entity

/**
 * All seventeen properties are nullable vars defaulting to null, so an instance can start empty;
 * dates stay plain strings, and equals and copy compare every field.
 */
data class UserDeviceLoginLog(

    /**
     * 设备类型
     */
    var deviceType: String? = null,
    /**
     * 创建人
     */
    var createUserId: Long? = null,
    /**
     * 更新日期
     */
    var lastUpdateDate: String? = null,
    /**
     * 更新人
     */
    var lastUpdateUserId: Long? = null,
    /**
     * ip
     */
    var ip: String? = null,
    /**
     * id
     */
    var kid: Long? = null,
    /**
     * 登陆地点
     */
    var loginY: Double? = null,
    /**
     * 登陆日期
     */
    var lastLoginDate: String? = null,
    /**
     * 客户端版本号
     */
    var clientVersion: String? = null,
    /**
     * 删除标志
     */
    var delFlag: Int? = null,
    /**
     * 设备id
     */
    var deviceId: String? = null,
    /**
     * 设备名称
     */
    var deviceName: String? = null,
    /**
     * 用户id
     */
    var userId: Long? = null,
    /**
     * token
     */
    var token: String? = null,
    /**
     * 登陆地点
     */
    var loginX: Double? = null,
    /**
     * 创建日期
     */
    var createDate: String? = null,
    var refreshToken: String? = null
)
