/*
 * Keeps a queue of pending join models and shows them one at a time in a single full-screen dialog
 * that cannot be cancelled, placed over the most recently created activity that still exists. The
 * companion holds shared state for all calls: a bounded queue, the current fragment and a showing
 * flag. add enqueues a model and shows the dialog if none is up, next swaps in the next queued
 * model or dismisses the dialog, and onDismiss clears the flag so a later call can show a new one.
 * registerActivityLifecycle must run first, or showFragment finds no activity and does nothing.
 */
package com.braneria.webrtc.ui.dialog

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.braneria.webrtc.R
import com.braneria.webrtc.model.LLJoinParamsModel
import com.braneria.webrtc.ui.activity.LiveActivity
import com.valdaren.api.entity.UserVisitVO
import com.valdaren.api.provider.ProvideEvaluateApiServer
import com.valdaren.module_core.common.exception.BaseException
import com.valdaren.module_core.common.exception.handleError
import com.valdaren.module_core.rx.RxCommonObserver
import com.valdaren.network.http.model.BaseModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Stack
import java.util.concurrent.ArrayBlockingQueue
import android.content.DialogInterface

/**
 * Each instance holds one model, taken from the shared queue when it is created or swapped in by
 * next.
 */
class VideoDialogFragment:DialogFragment(),View.OnClickListener  {
    private lateinit var mRootView: View
    /**
     * These lazy lookups need mRootView, which is set in onViewCreated, so touching them before
     * that throws UninitializedPropertyAccessException.
     */
    private val tvTitle by lazy { mRootView.findViewById<TextView>(R.id.tv_title)!! }
    private val tvOkBtn by lazy { mRootView.findViewById<TextView>(R.id.btn_ok)!! }
    private var mLJoinParamsModel: LLJoinParamsModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val previous = videoDialogFragment
        // When the framework recreates the fragment from saved state, the new instance copies the
        // model from the old one and becomes the static reference, so that next and add act on the
        // dialog on screen; in any other case it polls the queue.
        if (savedInstanceState != null && previous != null && previous !== this) {
            mLJoinParamsModel = previous.mLJoinParamsModel
            videoDialogFragment = this
        } else {
            updateModel()
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_video_dialog, container, false)
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        dialog!!.setCanceledOnTouchOutside(false)  //设置点击区域外部不可取消
        dialog!!.setCancelable(false) //设置不可返回取消
        val window = dialog!!.window!!
        // This must run before super.onActivityCreated, which sets the dialog's content, because
        // requesting a window feature after content is set throws.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        super.onActivityCreated(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        //设置灰度
        window.attributes.dimAmount = 0.7f
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // A transparent window with MATCH_PARENT in both directions covers the whole screen.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRootView = view
        tvOkBtn.setOnClickListener(this)
        updateView()
    }
    private fun updateModel() {
        // poll does not block, so with an empty queue the model becomes null.
        mLJoinParamsModel = arrayBlockingQueue.poll()
    }
    private fun getCurrentModel(): LLJoinParamsModel? {
        return mLJoinParamsModel
    }
    /**
     * Only fixed title text is set here; no field of the model is shown.
     */
    private fun updateView() {
        tvTitle.apply {
            text = "请尽快进入视频咨询室，点击按钮开始咨询"
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clearing the flag lets the next add or next show a new dialog; videoDialogFragment still
        // points to this instance.
        showVideoDialogFragment = false
        Log.e("hh", "VideoDialogFragment dissmiss")

    }



    companion object {
        internal var videoDialogFragment: VideoDialogFragment? = null//当前显示弹框
        /**
         * Capacity is 100; once full, offer returns false and the model is dropped.
         */
        private var arrayBlockingQueue = ArrayBlockingQueue<LLJoinParamsModel>(100)//待显示的弹框数据
        private var activityStack: Stack<Activity>? = null
        internal var showVideoDialogFragment = false//是否正在显示弹框
        /**
         * The top of the stack is the most recently created activity not yet destroyed, which may
         * not be the one on screen.
         */
        private fun currentActivity(): Activity? {
            if (activityStack == null || activityStack!!.empty()) {
                return null
            }
            return activityStack?.lastElement()
        }
        internal fun addActivity(activity: Activity?) {
            activity ?: return
            if (activityStack == null) {
                activityStack = Stack()
            }
            activityStack?.add(activity)
        }
        internal fun removeActivity(activity: Activity?) {
            activity ?: return
            if (activityStack != null) {
                activityStack?.remove(activity)
            }
        }

        /**
         * With an empty queue it only dismisses a dialog showing bespeakId: showing 5, next(5)
         * dismisses, while next(6) does nothing. Otherwise, unless LiveActivity is active, it
         * swaps in the queue head or shows a new dialog. Exceptions are only logged.
         */
        @JvmStatic
        fun next(bespeakId:Long) {
            try {
                if(arrayBlockingQueue.isEmpty()) {
                    // 队列已空时，仅关闭与该预约对应的弹框
                    if(showVideoDialogFragment && videoDialogFragment?.getCurrentModel()?.reservationId == bespeakId) {
                        videoDialogFragment?.dismiss()
                    }
                    return
                }
                // While the live screen is active, queued models stay in the queue.
                if (LiveActivity.isLiveActivity) {
                    return
                }
                if (showVideoDialogFragment) {
                    // The view shows no model fields, so only the data sent on click changes.
                    videoDialogFragment?.updateModel()
                    videoDialogFragment?.updateView()
                } else {
                    showFragment()
                }
            } catch (e: Exception) {
                Log.e("hh", "VideoDialogFragment next error ${e.message}")
            }

        }

        @JvmStatic
        fun clearQueue() {
            // The dialog on screen is not dismissed.
            arrayBlockingQueue.clear()

        }
        @JvmStatic
        fun add(joinParamsModel: LLJoinParamsModel) {
            try {
                if (LiveActivity.isLiveActivity) {
                    return
                }
                // 同一预约既不在队列中也未在显示时才入队
                arrayBlockingQueue.find {
                    it.reservationId == joinParamsModel.reservationId
                }?: run {
                    // This return leaves add itself, not only the lambda, so showFragment is
                    // skipped. For example, while id 7 is showing, add(7) does nothing; a model
                    // whose id is already queued is not queued again.
                    if (showVideoDialogFragment && videoDialogFragment?.getCurrentModel()?.reservationId == joinParamsModel.reservationId) {
                        return
                    }
                    // If the queue is full, this fails without any error.
                    arrayBlockingQueue.offer(joinParamsModel)
                }

                // A model added while a dialog is showing waits until next is called.
                if (showVideoDialogFragment) {
                    return
                }
                showFragment()

            }catch (e: Exception) {
               Log.e("hh", "VideoDialogFragment add error ${e.message}")
            }

        }

        private fun showFragment() {
            currentActivity()?.apply {
                runOnUiThread {
                    // The flag is checked again on the UI thread: when two calls post before
                    // either has shown a dialog, the second one finds true and returns.
                    if (showVideoDialogFragment) {
                        Log.e("hh", "VideoDialogFragment showVideoDialogFragment $showVideoDialogFragment")
                        return@runOnUiThread
                    }
                    // The top activity must be a FragmentActivity.
                    val ac = this as FragmentActivity
                    val df = ac.supportFragmentManager.findFragmentByTag("VideoDialogFragment")
                    // Removes any fragment left under this tag, for example one restored by the
                    // framework, so that only one dialog exists.
                    if (df != null && df.isAdded) {
                        ac.supportFragmentManager.beginTransaction().remove(df).commit()
                    }
                    videoDialogFragment = VideoDialogFragment()
                    // commitAllowingStateLoss lets the dialog be added after the activity has
                    // saved its state without throwing. The flag is set at once, even though
                    // onCreate runs later.
                    ac.supportFragmentManager.beginTransaction().add(videoDialogFragment!!, "VideoDialogFragment").commitAllowingStateLoss()
                    showVideoDialogFragment = true
                }
            }
        }

        @JvmStatic
        fun registerActivityLifecycle(application: Application) {
            // Only creation and destruction are tracked, to keep the stack that currentActivity
            // reads.
            application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    addActivity(activity)
                }

                override fun onActivityStarted(activity: Activity) {
                }

                override fun onActivityResumed(activity: Activity) {
                }

                override fun onActivityPaused(activity: Activity) {
                }

                override fun onActivityStopped(activity: Activity) {
                }

                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                }

                override fun onActivityDestroyed(activity: Activity) {
                    removeActivity(activity)
                }

            })
        }
    }


    /**
     * Copies reservationId, bespakDate and exportId from the model into a visit request, runs it
     * on the io scheduler and handles the result on the main thread.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_ok -> {
                val vo = UserVisitVO()
                vo.reservationId = mLJoinParamsModel?.reservationId
                vo.bespeakDate = mLJoinParamsModel?.bespeakDate
                vo.exportId = mLJoinParamsModel?.exportId
                ProvideEvaluateApiServer.provideDiagnosisReseRvationsServer().exportInviteUserVisit(vo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object :RxCommonObserver<Any>(){
                        override fun onNext(t: Any?) {
                            try {
                                val bean = t as BaseModel<*>
                                // activity is null if the fragment was detached before the
                                // response arrived; the dialog is dismissed either way.
                                if (activity != null && mLJoinParamsModel != null) {
                                    //进入直播间
                                    LiveActivity.start(activity!!, mLJoinParamsModel!!)
                                }
                                dismiss();//关闭弹窗
                            }catch (e: Exception) {
                                // Exceptions thrown while handling the result go to onError.
                                onError(e)
                            }
                        }

                        // The dialog is not dismissed on error, so the user can tap the button
                        // again.
                        override fun onError(e: Throwable) {
                            super.onError(e)
                            val throwable = e as? BaseException?:e.handleError()
                        }
                    })

            }
            else -> {
            }
        }
    }


}
