/*
 * Keeps the current chat session's state in one process-wide singleton: routerParams and mModel
 * are written by callers, and the user role, service type, session status and chat type are worked
 * out from mModel each time they are read. If mModel is null, every derived value falls back to a
 * default. reset clears both fields so a later session does not read stale data.
 */
package com.valdaren.module_chat.yyjz

import com.caldezo.chat.model.ShareReportModel
import com.valdaren.database.DAOManager
import com.valdaren.module_chat.model.none_chat.CounsellingDetailModel

//用来记录当前IM的状态信息
object CounsellingConfig {

    var routerParams: ShareReportModel? = null

    var mModel: CounsellingDetailModel? = null

    //获取我的（用户）身份
    val userMode: UserMode
        get() {
        val dietitianId = mModel?.dietitianId ?: -1L
        // The user counts as staff only when both ids are known (not -1) and equal; then roleType
        // 2 gives HOUSEKEEPER and any other value gives DIETITIAN.
        if (dietitianId != -1L && getUserId() != -1L && dietitianId == getUserId()) {
            return when (mModel?.roleType ?: 1) {
                1 -> UserMode.DIETITIAN
                2 -> UserMode.HOUSEKEEPER
                else -> UserMode.DIETITIAN
            }
        } else
            return UserMode.NORMAL
    }

    //获取当前的咨询服务类型
    val counsellingServiceType: CounsellingServiceType
        get() {
        val recordType = mModel?.recordType ?: -1
        return typeOfCounsellingService(recordType)
    }

    //获取当前的会话状态类型
    val sessionStatusType: SessionStatusType
        get() {
        val sessionStatus = mModel?.sessionStatus ?: 0
        return typeOfSessionStatus(sessionStatus)
    }

    //获取当前的用户id
    fun getUserId(): Long {
        // Returns -1 when there is no login service, no auth info or no user id, and the role
        // check treats -1 as unknown.
        return DAOManager.getInstance().loginServ?.loginAuthInfo?.userId ?: -1
    }

    val currentIMType: IMType
        get() {
        val dietitianId = mModel?.dietitianId ?: -1L
        //平台客服的id
        if (dietitianId == 5410086L) {
            return IMType.PLATFORM_SERVICE
        } else
            return when (mModel?.roleType ?: 1) {
                1 //营养师
                -> IMType.DIETITIAN_SERVICE
                2 //管家
                -> IMType.HOUSEKEEPER_SERVICE
                else -> IMType.DIETITIAN_SERVICE
            }
    }

    fun reset() {
        routerParams = null
        mModel = null
    }

}
