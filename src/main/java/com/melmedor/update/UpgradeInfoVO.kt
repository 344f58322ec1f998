package com.melmedor.update

/**
 * Flags are Int with 1 meaning yes; newAppVersion is a String, newDataVersion an Int.
 */
data class UpgradeInfoVO(
    val clearCacheFlag: Int,//1 需要清缓存
    val devType: Int,//安卓标识
    val forceUpgradeFlag: Int,//1 强制更新
    val logoutFlag: Int,//1 需要登出
    val newAppVersion: String,// 版本号
    val upgradeFlag: Int,//1 需要升级
    val upgradeNotice: String,//升级公告
    val downloadUrl:String,
    val dataUpgradeFlag: Int,//是否更新新数据  1是 0否
    val newDataVersion: Int//数据版本

)
