/*
 * Declares the callbacks a live-video screen implements to receive outcomes. These cover
 * permission prompts, refusals and grants, then the results of user lookup, reservation export,
 * token and room requests, seating, exiting, task start or restart, and a timer finishing.
 */
package com.braneria.webrtc.ui.views

import com.braneria.webrtc.model.AppUserGetModel
import com.braneria.webrtc.model.ExprotReservationModel
import com.braneria.webrtc.model.LLRoomModel
import com.braneria.webrtc.model.LLTokenModel
import com.valdaren.module_core.base.IBaseView

interface ILiveView :IBaseView {
    //权限视图引导文字提示
    fun permissionsNotPrompt(tip:String)

    //权限被拒
    fun permissionsRefuse(tip:String)
    //权限通过
    fun onLivePermissionsSucceed()

    fun onAppUserGetSuccess(appUserGetModel:AppUserGetModel?)

    fun onExportReservationByDaySuccess(exprotReservationModel: ExprotReservationModel?)

    /**
     * Every result parameter is nullable, so an implementation must handle a null model or flag.
     */
    fun onCreateNormalTokenSuccess(llRoomModel: LLRoomModel?)
    fun onCreateHostTokenSuccess(llTokenModel: LLTokenModel?)
    fun onUserToSeatSuccess(llRoomModel: LLRoomModel?)
    fun onExitRoomSuccess(success:Boolean?)

    fun onOpenRoomSuccess(llRoomModel: LLRoomModel?)
    fun onStartTask(success:Boolean?)

    fun onRestartTask(success:Boolean?)
    fun onApplyTimerFinish()
}
