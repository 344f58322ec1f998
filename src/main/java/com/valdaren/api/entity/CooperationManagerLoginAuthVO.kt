package com.valdaren.api.entity

/**
 * Login auth data for the management system; every field defaults to null, so an empty instance
 * can be built.
 */
data class CooperationManagerLoginAuthVO(
    var headIcon: String? = null,//头像
    var loginName: String? = null,//登录名
    var roles: MutableList<String>? = null,//roles角色code
    var name: String? = null,//名称
    var shops: MutableList<ShopPermissionVO>? = null,//门店
    var tenantId: String? = null,//租户
    var permissionCodeList: MutableList<String>? = null,//权限code
    var cooperationId: Long? = null,//企业id
    var enterpriseId: Long? = null,//企业id
    var authType: String? = null,//登录方式 邮箱 账号 手机
    var userId: Long? = null,//用户ID
    var token: String? = null,//管理系统token
)
