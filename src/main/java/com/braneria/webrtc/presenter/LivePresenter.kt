/*
 * Drives the live-room screen: each public method either starts one request through LiveApiService
 * or does one local action, and reports the outcome to the attached ILiveView through mRealView.
 * Each API call has the same shape. The response passes through the view's transformData
 * transformer, and onNext casts the item to the expected Optional type and hands its content to a
 * view callback. Any failure in that cast or unwrap is rerouted into onError, which turns the
 * throwable into a BaseException and then shows it, logs it or drops it, depending on the method.
 * The mic requests first build a PayloadMessage with packagePayloadMessage, and the instance holds
 * two pieces of state: the subscribed topic and the join-request countdown.
 */
package com.braneria.webrtc.presenter

import android.Manifest
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import com.braneria.webrtc.CMD
import com.braneria.webrtc.LiveManager
import com.braneria.webrtc.ReceivedMessageListener
import com.braneria.webrtc.model.AppUserGetModel
import com.braneria.webrtc.model.ExprotReservationModel
import com.braneria.webrtc.model.LLRoomModel
import com.braneria.webrtc.model.LLTokenModel
import com.braneria.webrtc.model.PayloadMessage
import com.braneria.webrtc.model.Reservation
import com.braneria.webrtc.model.TMessage
import com.braneria.webrtc.net.LiveApiService
import com.braneria.webrtc.ui.views.ILiveView
import com.valdaren.database.entity.UserInfo
import com.valdaren.module_core.base.presenter.BasePresenter
import com.valdaren.module_core.common.exception.BaseException
import com.valdaren.module_core.common.exception.handleError
import com.valdaren.module_core.common.extensions.applySchedulersWithLifecycle
import com.valdaren.module_core.common.extensions.transformData
import com.valdaren.module_core.model.Optional
import com.valdaren.module_core.rx.RxCommonObserver
import javax.inject.Inject
import ydk.core.permissions.Permission
import ydk.core.permissions.RxPermissions

class LivePresenter @Inject constructor(private val apiService: LiveApiService) : BasePresenter<ILiveView>() {
    /**
     * Topic recorded by subscribeTopicMQTT; null until that method is first called, and
     * unsubscribeTopicMQTT leaves it unchanged.
     */
    private var mTopic: String? = null
    /**
     * Countdown for a pending join request; null until startApplyTimer first runs, and
     * cancelApplyTimer cancels it without clearing the reference.
     */
    private var mApplyTimer: CountDownTimer? = null

    companion object {
        const val TAG = "LivePresenter"
    }

    /**
     * Asks for camera, microphone and both storage permissions in one combined request, and sends
     * each emitted result to one of three view callbacks. The stream is tied to the view's
     * lifecycle through applySchedulersWithLifecycle, not transformData.
     */
    fun requestLivePermission(rxPermissions: RxPermissions) {
        rxPermissions.requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .compose(mRealView?.applySchedulersWithLifecycle())
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(t: Any?) {
                        try {
                            // A bare cast: if the item is not a Permission it throws
                            // ClassCastException, which the catch below sends to onError.
                            t as Permission
                            if (t.granted) {
                                Log.d(TAG, "permission------>用户允许权限")
                                mRealView?.onLivePermissionsSucceed()
                            } else if (t.shouldShowRequestPermissionRationale) {
                                Log.e(TAG, "permission------>用户拒绝了权限申请")
                                mRealView?.permissionsRefuse("权限被拒绝，进入拾恋屋失败")
                            } else {
                                // Refused with the rationale flag cleared, as after the user chose
                                // not to be asked again, so the view gets the separate
                                // permissionsNotPrompt callback.
                                Log.e(TAG, "permission------>用户拒绝，并且选择不再提示")
                                mRealView?.permissionsNotPrompt("进入拾恋屋失败，请在设置界面开启对应权限")
                            }
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    // Calls the base observer first. The error is used as-is if it is already a
                    // BaseException; otherwise it is converted with handleError before it reaches
                    // showError.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        (e as? BaseException ?: e.handleError()).run {
                            mRealView?.showError(this)
                        }
                    }
                })
    }

    /**
     * Requests a host token for the issue and room name, and passes the unwrapped LLTokenModel to
     * onCreateHostTokenSuccess. On failure it calls showError with a second argument of 1, the
     * value used by every request here that passes one, except exitRoom, which passes 2.
     */
    fun createHostToken(issueId: Int, roomName: String) {
        apiService.createHostToken(issueId, roomName).compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(t: Any?) {
                        try {
                            // Type erasure means the cast checks only the Optional wrapper.
                            // Anything thrown while unwrapping with get() is still caught and sent
                            // to onError.
                            t as Optional<LLTokenModel>
                            mRealView?.onCreateHostTokenSuccess(t.get())
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        (e as? BaseException ?: e.handleError()).run {
                            mRealView?.showError(this, 1)
                        }
                    }

                })
    }

    /**
     * Opens the room, passing isReconnect straight to the API as an Int flag; on success an
     * LLRoomModel goes to onOpenRoomSuccess.
     */
    fun openRoom(isReconnect: Int) {
        apiService.openRoom(isReconnect).compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(t: Any?) {
                        try {
                            t as Optional<LLRoomModel>
                            mRealView?.onOpenRoomSuccess(t.get())
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        (e as? BaseException ?: e.handleError()).run {
                            mRealView?.showError(this, 1)
                        }
                    }

                })
    }

    /**
     * Fetches a viewer-side token for the given host. The result is read as an LLRoomModel here,
     * not as the LLTokenModel that createHostToken uses.
     */
    fun createNormalToken(hostUserId: Long) {
        apiService.createNormalToken(hostUserId).compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(t: Any?) {
                        try {
                            t as Optional<LLRoomModel>
                            mRealView?.onCreateNormalTokenSuccess(t.get())
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        (e as? BaseException ?: e.handleError()).run {
                            mRealView?.showError(this, 1)
                        }
                    }

                })
    }

    /**
     * Takes a seat for the given activity and bespeak id, and expects the same LLRoomModel shape
     * that openRoom returns.
     */
    fun userToSeat(activityId: Long, bespeakId: Long, isReconnect: Int) {
        apiService.userToSeat(activityId, bespeakId, isReconnect).compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(t: Any?) {
                        try {
                            t as Optional<LLRoomModel>
                            mRealView?.onUserToSeatSuccess(t.get())
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        (e as? BaseException ?: e.handleError()).run {
                            mRealView?.showError(this, 1)
                        }
                    }

                })
    }

    /**
     * Leaves the activity's room and forwards the server's Boolean to onExitRoomSuccess. Failures
     * reach showError with 2 rather than 1, so the view can tell this failure apart from the
     * others.
     */
    fun exitRoom(activityId: Long) {
        apiService.exitRoom(activityId).compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(t: Any?) {
                        try {
                            t as Optional<Boolean>
                            mRealView?.onExitRoomSuccess(t.get())
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        (e as? BaseException ?: e.handleError()).run {
                            mRealView?.showError(this, 2)
                        }
                    }

                })
    }

    /**
     * Starts the activity's task and forwards the server's Boolean to onStartTask.
     */
    fun startTask(activityId: Long) {
        apiService.startTask(activityId).compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(t: Any?) {
                        try {
                            t as Optional<Boolean>
                            mRealView?.onStartTask(t.get())
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        (e as? BaseException ?: e.handleError()).run {
                            mRealView?.showError(this, 1)
                        }
                    }

                })
    }

    /**
     * Works like startTask but also sends the channel id, and reports through onRestartTask.
     */
    fun restartTask(activityId: Long, channelId: String) {
        apiService.restartTask(activityId, channelId).compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(t: Any?) {
                        try {
                            t as Optional<Boolean>
                            mRealView?.onRestartTask(t.get())
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        (e as? BaseException ?: e.handleError()).run {
                            mRealView?.showError(this, 1)
                        }
                    }

                })
    }

    /**
     * Loads the day's export reservations into onExportReservationByDaySuccess.
     * cancelApplyGuestJoinRoom also calls it to refresh the list after an invite notice succeeds.
     */
    fun getExportReservationByDay() {
        apiService.getExportReservationByDay().compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(t: Any?) {
                        try {
                            t as Optional<ExprotReservationModel>
                            mRealView?.onExportReservationByDaySuccess(t.get())
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        (e as? BaseException ?: e.handleError()).run {
                        }
                    }

                })
    }

    /**
     * Fetches the app user for an export id and passes the AppUserGetModel to onAppUserGetSuccess;
     * failures are only written to the log.
     */
    fun appUserGet(exportId: Long) {
        apiService.appUserGet(exportId).compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(t: Any?) {
                        try {
                            t as Optional<AppUserGetModel>
                            mRealView?.onAppUserGetSuccess(t.get())
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        (e as? BaseException ?: e.handleError()).run {
                            Log.d("AAAAA", this.message ?: "")
                        }
                    }

                })
    }

    /**
     * Registers the listener with the LiveManager singleton so incoming messages reach it, and
     * stores the topic in mTopic.
     */
    fun subscribeTopicMQTT(subscriptionTopic: String, listener: ReceivedMessageListener) {
        mTopic = subscriptionTopic
        TextUtils.isEmpty(mTopic)
        LiveManager.get().addReceivedMessageListener(listener)
    }

    /**
     * Detaches the listener from the LiveManager singleton.
     */
    fun unsubscribeTopicMQTT(listener: ReceivedMessageListener) {
        LiveManager.get().removeReceivedMessageListener(listener)
        TextUtils.isEmpty(mTopic)
    }

    /**
     * Asks the reservation's creator to come on mic by building an ON_MIC message and sending it
     * through inviteTo. If any argument is null, the method returns before a request is made. Both
     * outcomes are only logged, and nothing reaches the view.
     */
    fun applyGuestJoinRoom(reservation: Reservation?, loginUserInfo: UserInfo?, activityId: Long?) {
        if (reservation == null || loginUserInfo == null || activityId == null) return
        var message = packagePayloadMessage(CMD.ON_MIC, reservation, loginUserInfo, activityId)
        apiService.inviteTo(message).compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(t: Any?) {
                        try {
                            t as Optional<Boolean>
                            Log.d("AAAA", "===========inviteTo success:${t.get()}============")
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        (e as? BaseException ?: e.handleError()).run {
                            Log.d("AAAA", "===========inviteTo error:$this============")
                        }
                    }

                })
    }

    /**
     * Withdraws a pending invite with two requests: an export notice keyed by the reservation's
     * exportId and createUserId, and a CANCEL_MIC message. The second does not depend on the
     * first's result, and a null reservation skips both.
     */
    fun cancelApplyGuestJoinRoom(reservation: Reservation?, loginUserInfo: UserInfo?, activityId: Long?) {
        // Notify the export side first, then reload the day's reservations
        reservation?.run {
            apiService.exportInviteNotice(this.exportId, this.createUserId).compose(mRealView?.transformData())
                    .subscribe(object : RxCommonObserver<Any>() {
                        override fun onNext(t: Any?) {
                            try {
                                t as Optional<Boolean>
                                // Only the wrapper is cast and the Boolean is never read, so a
                                // false reply still triggers the reload.
                                getExportReservationByDay()
                            } catch (e: Exception) {
                                onError(e)
                            }
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                            (e as? BaseException ?: e.handleError()).run {
                            }
                        }

                    })
        }

        reservation?.run {
            // Because run is inline, this return exits cancelApplyGuestJoinRoom itself. By this
            // point the export notice above has already been subscribed.
            if (loginUserInfo == null || activityId == null) return
            var message = packagePayloadMessage(CMD.CANCEL_MIC, reservation, loginUserInfo, activityId)
            apiService.cancelInvite(message).compose(mRealView?.transformData())
                    .subscribe(object : RxCommonObserver<Any>() {
                        override fun onNext(t: Any?) {
                            try {
                                t as Optional<Boolean>
                                Log.d("AAAA", "===========cancelInvite success:${t.get()}============")
                            } catch (e: Exception) {
                                onError(e)
                            }
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                            (e as? BaseException ?: e.handleError()).run {
                                Log.d("AAAA", "===========cancelInvite error:$this============")
                            }
                        }

                    })
        }
    }

    /**
     * Ends the on-mic session by sending an OFF_MIC message through offInvite. It uses the same
     * null guard as applyGuestJoinRoom, and outcomes are only logged.
     */
    fun endConsultation(topic: String?, reservation: Reservation?, loginUserInfo: UserInfo?, activityId: Long?) {
        if (reservation == null || loginUserInfo == null || activityId == null) return
        var message = packagePayloadMessage(CMD.OFF_MIC, reservation, loginUserInfo, activityId)
        apiService.offInvite(message).compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(t: Any?) {
                        try {
                            t as Optional<Boolean>
                            Log.d("AAAA", "===========endConsultation success:${t.get()}============")
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        (e as? BaseException ?: e.handleError()).run {
                            Log.d("AAAA", "===========endConsultation error:$this============")
                        }
                    }

                })
    }

    // Builds the invite message sent from the logged-in user to the reservation's creator
    private fun packagePayloadMessage(cmdId: Int, reservation: Reservation, loginUserInfo: UserInfo, activityId: Long): PayloadMessage<TMessage> {
        // Example: with createUserId 42, a logged-in userId of 7 and activityId 100, toId and
        // toUserId become "42", sendUserId and userId become "7", and activityId becomes "100".
        // Every id is sent as a string.
        val message: PayloadMessage<TMessage> = PayloadMessage()
        message.cmdId = cmdId
        message.toId = reservation.createUserId.toString()
        message.msgType = 0
        message.sendUserId = loginUserInfo.userId.toString()
        // The sender's wall-clock time in milliseconds, taken when the message is built.
        message.timeStamp = System.currentTimeMillis()

        val tMessage = TMessage()
        tMessage.activityId = activityId.toString()
        tMessage.userId = loginUserInfo.userId.toString()
        tMessage.toUserId = reservation.createUserId.toString()
        tMessage.bespeakId = reservation.kid
        tMessage.setBespeakDate(reservation.bespeakDate)

        message.data = tMessage
        return message
    }

    // 30 second countdown for a pending join request
    fun startApplyTimer() {
        // Cancelling first means a restart never leaves an older countdown running, which would
        // otherwise fire onApplyTimerFinish a second time.
        cancelApplyTimer()
        // A 30000 ms total with a 1000 ms interval gives roughly one tick per second, then
        // onFinish. CountDownTimer posts to a Handler on the creating thread's Looper, so this
        // must be called from a thread that has one, such as the main thread.
        mApplyTimer = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                Log.d(TAG, "ApplyTimer millisUntilFinished: $millisUntilFinished")
            }

            override fun onFinish() {
                Log.d(TAG, "ApplyTimer onFinish:")
                // Fires only if the countdown runs to the end; cancelApplyTimer stops it from
                // being reached.
                mRealView?.onApplyTimerFinish()
            }
        }
        mApplyTimer?.start()
    }

    /**
     * Does nothing before the first startApplyTimer. After that it cancels the stored timer but
     * keeps the reference, so repeated calls just cancel it again.
     */
    fun cancelApplyTimer() {
        mApplyTimer?.run {
            Log.d(TAG, "ApplyTimer cancelApplyTimer:")
            this.cancel()
        }
    }
}
