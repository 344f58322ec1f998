/*
 * Sends three chat-room actions to CourseApiService and reports each outcome to an IChatRoomView:
 * muting, closing, and uploading lecturer chat data. Every method follows the same path: the
 * request is composed with the view's transformData and subscribed with an RxCommonObserver, and
 * the unwrapped Boolean goes to showResponse tagged with that action's constant. Failures go to
 * showChatRoomError with the same constant, so the view can match an error to the action that
 * caused it.
 */
package com.valdaren.module_course.presenter

import com.valdaren.module_core.base.presenter.BasePresenter
import com.valdaren.module_core.common.exception.BaseException
import com.valdaren.module_core.common.exception.handleError
import com.valdaren.module_core.common.extensions.transformData
import com.valdaren.module_core.model.Optional
import com.valdaren.module_core.rx.RxCommonObserver
import com.valdaren.module_course.common.CLOSE_CHAT_ROOM
import com.valdaren.module_course.common.MUTE_CHAT_ROOM
import com.valdaren.module_course.common.UPLOAD_LECTURER_CHAT_DATA
import com.valdaren.module_course.model.CloseChatRoomBody
import com.valdaren.module_course.model.LecturerChatBody
import com.valdaren.module_course.model.MuteBody
import com.valdaren.module_course.net.CourseApiService
import com.valdaren.module_course.ui.views.IChatRoomView
import javax.inject.Inject

class ChatRoomPresenter @Inject
constructor(var apiService: CourseApiService) : BasePresenter<IChatRoomView>() {

    // The result is reported with MUTE_CHAT_ROOM, and only that constant separates it from the
    // other two Boolean responses that reach showResponse.
    fun muteChatRoom(body:MuteBody) {
        apiService.muteChatRoom(body).compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Optional<Boolean>>() {
                    override fun onNext(t: Optional<Boolean>) {
                        try {
                            mRealView?.showResponse(t.get(), MUTE_CHAT_ROOM)
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        // super.onError runs first. A BaseException is then passed through
                        // unchanged, and any other Throwable is converted by handleError.
                        super.onError(e)
                        mRealView?.showChatRoomError((e as? BaseException) ?: handleError(e), MUTE_CHAT_ROOM)
                    }
                })
    }

    fun closeChatRoom(body:CloseChatRoomBody) {
        apiService.closeChatRoom(body).compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Optional<Boolean>>() {
                    override fun onNext(t: Optional<Boolean>) {
                        try {
                            mRealView?.showResponse(t.get(), CLOSE_CHAT_ROOM)
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    // Same error path as muteChatRoom, tagged CLOSE_CHAT_ROOM.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mRealView?.showChatRoomError((e as? BaseException) ?: handleError(e), CLOSE_CHAT_ROOM)
                    }
                })
    }

    fun uploadLecturerChatData(body:LecturerChatBody) {
        apiService.uploadLecturerChatData(body).compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Optional<Boolean>>() {
                    override fun onNext(t: Optional<Boolean>) {
                        try {
                            mRealView?.showResponse(t.get(), UPLOAD_LECTURER_CHAT_DATA)
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    // Same conversion as the other actions. The UPLOAD_LECTURER_CHAT_DATA tag lets
                    // the view link this error to the upload.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mRealView?.showChatRoomError((e as? BaseException) ?: handleError(e), UPLOAD_LECTURER_CHAT_DATA)

                    }
                })
    }

}
