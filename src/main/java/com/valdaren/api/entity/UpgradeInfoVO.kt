package com.valdaren.api.entity

/**
 * @param dataUpgradeFlag 数据更新标识 0:不需要 1:需要
 * @param devType 升级设备类型 0 安卓 1 IOS
 * @param forceUpgradeFlag 强制更新标识  0:不强制 1:强制
 * @param downloadUrl 升级包下载地址
 * @param logoutFlag 登出标识 0:不登出 1:需要登出
 * @param newDataVersion 新数据版本号
 * @param clearCacheFlag 清理缓存标识 0 不清理  1 需要清理
 * @param upgradeNotice 升级提示信息
 * @param newAppVersion 最新app版本
 * @param upgradeFlag 升级标识   0:不需要 1:需要
 */
data class UpgradeInfoVO(var dataUpgradeFlag: Int? = null, var devType: Int? = null, var forceUpgradeFlag: Int? = null, var downloadUrl: String? = null, var logoutFlag: Int? = null, var newDataVersion: Int? = null, var clearCacheFlag: Int? = null, var upgradeNotice: String? = null, var newAppVersion: String? = null, var upgradeFlag: Int? = null) {
        }
