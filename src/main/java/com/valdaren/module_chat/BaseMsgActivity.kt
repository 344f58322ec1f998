/*
 * Base chat screen that attaches an injected presenter, shows one message fragment and can switch
 * audio to earpiece mode from the proximity sensor. onCreate fixes the order: layout, presenter
 * attach, status bar, fragment replace, optional sensor lookup, then the subclass hooks initData,
 * initView and loadData. The sensor listener is registered only between onResume and onPause, and
 * only when initSensor found a proximity sensor. The fragment helpers place fragments by each
 * fragment's own container id and commit allowing state loss, ignoring commit exceptions.
 */
package com.valdaren.module_chat

import android.content.Context
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.blankj.utilcode.util.BarUtils
import com.growingio.android.sdk.autoburry.VdsAgent
import com.netease.nim.uikit.business.preference.UserPreferences
import com.netease.nim.uikit.business.session.audio.MessageAudioControl
import com.netease.nim.uikit.business.session.fragment.MessageFragment
import com.netease.nim.uikit.common.fragment.TFragment
import com.netease.nim.uikit.common.util.sys.ReflectionUtil
import com.trello.rxlifecycle3.LifecycleTransformer
import com.valdaren.module_core.base.IBaseView
import com.valdaren.module_core.base.activity.BaseInjectActivity
import com.valdaren.module_core.base.presenter.BasePresenter
import com.valdaren.module_core.common.exception.BaseException
import com.valdaren.module_core.model.EventItem
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * V is the view type the presenter expects, and getThis must supply it for attachView.
 */
abstract class BaseMsgActivity<V : IBaseView, P : BasePresenter<V>> : BaseInjectActivity(),
        IBaseView {

    private var handler: Handler? = null

    /**
     * Must be injected by the time onCreate reaches attachView, or the lateinit access throws.
     */
    @Inject
    lateinit var mPresenter: P


    /**
     * Both stay null unless enableSensor returned true in onCreate, and onResume and onPause check
     * both before touching the listener.
     */
    private var sensorManager: SensorManager? = null
    private var proximitySensor: Sensor? = null

    private val sensorEventListener = object : SensorEventListener {
        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
        override fun onSensorChanged(event: SensorEvent) {
            run {
                when {
                    // A reading of exactly 0.0 counts as the sensor being covered and forces
                    // earpiece mode. Any other value restores the user's saved earpiece
                    // preference.
                    0.0f == event.values[0] -> {
                        MessageAudioControl.getInstance(this@BaseMsgActivity).setEarPhoneModeEnable(true)
                    }
                    else -> {
                        MessageAudioControl.getInstance(this@BaseMsgActivity)
                                .setEarPhoneModeEnable(UserPreferences.isEarPhoneModeEnable())
                    }
                }
            }
        }
    }

    @LayoutRes
    protected abstract fun getLayout(): Int
    protected abstract fun getThis(): V
    protected abstract fun fragment(): MessageFragment
    protected abstract fun initData()
    protected abstract fun initView()
    /**
     * Read once in onCreate. Returning false leaves the sensor fields null, so no listener is ever
     * registered.
     */
    protected abstract fun enableSensor(): Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayout())
        // Attaching before the hooks lets initData, initView and loadData use the presenter.
        mPresenter.attachView(getThis())
        initStatusBar()
        // switchContent returns the same instance it was given, so casting the result of
        // fragment() back to MessageFragment holds.
        messageFragment = switchContent(fragment()) as MessageFragment
        if (enableSensor())
            initSensor()
        initData()
        initView()
        loadData()
        mIsFirstEnter = false
    }

    protected open fun initStatusBar() {
        BarUtils.setStatusBarColor(this, Color.WHITE)
        // The first child of the content root gets a top margin equal to the status bar height, so
        // the layout does not sit under the white bar. This step is skipped when there is no
        // child.
        val mContentView = findViewById<View>(Window.ID_ANDROID_CONTENT) as? ViewGroup
        val content = mContentView?.getChildAt(0)

        if (content != null) {
            BarUtils.addMarginTopEqualStatusBarHeight(content)
        }
        // Light mode gives dark bar icons, which stay readable on the white color set above.
        BarUtils.setStatusBarLightMode(this, true)
    }

    override fun onResume() {
        super.onResume()
        if (sensorManager != null && proximitySensor != null) {
            sensorManager!!.registerListener(
                    sensorEventListener,
                    proximitySensor,
                    SensorManager.SENSOR_DELAY_NORMAL
            )
        }


    }

    override fun onPause() {
        super.onPause()
        if (sensorManager != null && proximitySensor != null) {
            // Paired with the registration in onResume, so the sensor is not listened to while
            // paused.
            sensorManager!!.unregisterListener(sensorEventListener)
        }
    }

    /**
     * 添加fragment 到界面展示
     */
    fun addFragment(fragment: TFragment): TFragment {
        val fragments: MutableList<TFragment> = ArrayList(1)
        fragments.add(fragment)
        // Index 0 is either the passed fragment or the one already sitting in its container.
        return addFragments(fragments)[0]
    }

    /**
     * 添加fragment 到界面展示
     */
    fun addFragments(
            fragments: List<TFragment>
    ): List<TFragment> {
        // Results keep the input order. Where a container already holds a fragment, that existing
        // instance is returned and the new one is not added.
        val showFragments: MutableList<TFragment> = ArrayList(fragments.size)
        val fragmentManager: FragmentManager = supportFragmentManager
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        var needCommit = false
        for (i in fragments.indices) {
            var fragment: TFragment = fragments[i]
            val containerId: Int = fragment.getContainerId()
            val fragmentExist =
                    fragmentManager.findFragmentById(containerId) as TFragment?
            if (fragmentExist == null) {
                // The add runs inside the argument list. VdsAgent receives the transaction
                // together with the add's result.
                VdsAgent.onFragmentTransactionAdd(transaction, containerId, fragment,
                        transaction.add(containerId, fragment))
                needCommit = true
            } else {
                fragment = fragmentExist
            }
            showFragments.add(i, fragment)
        }
        // The transaction is committed only if something was added. A failed commit is ignored and
        // the list is still returned.
        if (needCommit) {
            try {
                transaction.commitAllowingStateLoss()
            } catch (e: Exception) {
            }
        }
        return showFragments
    }

    fun switchContent(
            fragment: TFragment
    ): TFragment {
        return switchContent(fragment, false)
    }

    /**
     * 布置界面功能
     *
     * @param fragment
     * @param needAddToBackStack 是否加入BackStack, 默认为false。如果你希望back键回退到上一个界面，请设为true，否则back键将关闭整个容器(Activity/Fragment)
     * @return
     */
    protected fun switchContent(
            fragment: TFragment,
            needAddToBackStack: Boolean
    ): TFragment {
        val transaction = supportFragmentManager.beginTransaction()
        val containerId = fragment.getContainerId()
        // replace removes whatever fragment currently occupies the container.
        VdsAgent.onFragmentTransactionReplace(transaction, containerId, fragment,
                transaction.replace(containerId, fragment))
        if (needAddToBackStack) {
            transaction.addToBackStack(null)
        }
        try {
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
        }
        // Returns the argument itself, not a lookup from the fragment manager.
        return fragment
    }

    /**
     * The IBaseView callbacks are empty here, and subclasses override the ones they need.
     */
    override fun showEmpty(type: Int, text: String) {
    }


    override fun showCommonError(exception: BaseException, loadType: Int) {
    }

    override fun showError(e: Throwable) {
    }

    override fun showLoading() {
    }

    override fun dismissLoading() {
    }

    open fun loadData() {}

    protected fun getHandler(): Handler {
        // Created on first call and reused afterwards, so every caller shares one handler bound to
        // the main looper.
        if (handler == null) {
            handler = Handler(this.mainLooper)
        }
        return handler!!
    }

    private var messageFragment: MessageFragment? = null
    private var mIsFirstEnter = true
    /**
     * 初始化距离传感器
     */
    private fun initSensor() {
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // getDefaultSensor yields null on devices without a proximity sensor, which keeps the
        // listener unregistered.
        proximitySensor = sensorManager?.getDefaultSensor(Sensor.TYPE_PROXIMITY)
    }

    override fun onBackPressed() {
        // Calls FragmentManager's noteStateNotSaved through reflection to clear its saved-state
        // flag, so the back handling in super is not refused as happening after state was saved.
        invokeFragmentManagerNoteStateNotSaved()
        super.onBackPressed()
    }

    private fun invokeFragmentManagerNoteStateNotSaved() {
        ReflectionUtil.invokeMethod(supportFragmentManager, "noteStateNotSaved", null)
    }


    /**
     * EventBus delivers on the main thread. The default does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun handleEvent(eventItem:EventItem){}

    override fun <T : Any?> bindToLife(): LifecycleTransformer<T> {
        // Adapts RxLifecycle's bindToLifecycle to IBaseView, so streams bound with it end with
        // this activity's lifecycle.
        return  bindToLifecycle()
    }


}
