/*
 * Shows a React Native "AddressContainer" view so the user can pick a province and city. Optional
 * default and location code lists from the intent are passed to it as launch options. Results come
 * back as LocationEvent posts on EventBus, which this activity is registered for from onCreate
 * until onDestroy. A data event is kept until finishThis turns its first two names and ids into an
 * LInfo, stores it in LocationInfo, posts it and closes the screen.
 */
package com.valdaren.module_ui.location

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactRootView
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.valdaren.module_ui.R
import com.valdaren.module_ui.utils.debugLogI
import com.valdaren.network.http.transform.applySchedulers
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.concurrent.TimeUnit

/**
 * 进入位置选择页面
 */
class LocationActivity : RxAppCompatActivity() {

    /**
     * Both lists are filled only by prepareData, which must run before the bundle is built, since
     * an empty list is left out of the launch options.
     */
    private val defaultValues = ArrayList<Long>()   // 默认值
    private val locationValues = ArrayList<Long>()  // 地理位置码值
    /**
     * Set only by a data event, so closing without one posts no LInfo.
     */
    private var mLastChosenLocation: LocationEvent? = null
    private lateinit var mLocationContainer: FrameLayout  // 地址显示的容器

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 注册 eventBus
        EventBus.getDefault().register(this)
        // 准备数据
        prepareData()

        val bundle = Bundle()

        setContentView(R.layout.activity_location)
        mLocationContainer = findViewById(R.id.location_container)
        mLocationContainer.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            // Sets the dimmed background 360 ms after the React view is added, not at once.
            override fun onChildViewAdded(parent: View?, child: View?) {
                // 延迟后显示半透明背景
                Observable.just("")
                        .delay(360, TimeUnit.MILLISECONDS)
                        .compose(applySchedulers())
                        .subscribe {
                            // With the safe call, a missing root view is skipped.
                            findViewById<ConstraintLayout>(R.id.location_activity_root)?.setBackgroundColor(Color.parseColor("#66000000"))
                        }
            }

            override fun onChildViewRemoved(parent: View?, child: View?) {

            }

        })
        // The React side always gets type "Primordial"; a code list that is empty is not sent at
        // all, so it never arrives as an empty value.
        bundle.putString("type", "Primordial")
        if (defaultValues.size > 0)
            bundle.putSerializable("defaultValues", defaultValues)
        if (locationValues.size > 0)
            bundle.putSerializable("locationValues", locationValues)

        mLocationContainer.addView(prepareModal(this, bundle))

        // Tapping the root closes the screen and still publishes any location already chosen.
        findViewById<ConstraintLayout>(R.id.location_activity_root).setOnClickListener {
            finishThis()
        }
    }

    /**
     * 准备数据
     */
    private fun prepareData() {
        // Only Long elements are kept, so an extra of [1L, "x", 3L] becomes [1, 3]; an extra that
        // is not an ArrayList is ignored.
        if (this.intent.hasExtra("defaultValues")) {
            val serializableExtra = this.intent.getSerializableExtra("defaultValues")
            (serializableExtra as? ArrayList<*>)?.forEach {
                if (it is Long) {
                    defaultValues.add(it)
                }
            }
        }
        if (this.intent.hasExtra("locationValues")) {
            val serializableExtra = this.intent.getSerializableExtra("locationValues")
            (serializableExtra as? ArrayList<*>)?.forEach {
                if (it is Long) {
                    locationValues.add(it)
                }
            }
        }
    }

    /**
     * 启动ReactView为地址
     * @param activity：该页面
     * @param launcherOptions：需要传入的参数
     * */
    private fun prepareModal(activity: Activity, launcherOptions: Bundle): View {
        val reactRootView = ReactRootView(activity)
        // Uses the instance manager from the application, which must implement ReactApplication or
        // the cast in reactNativeHost throws.
        reactRootView.startReactApplication(reactNativeHost.reactInstanceManager, "AddressContainer", launcherOptions)
        return reactRootView
    }

    private val reactNativeHost: ReactNativeHost
        get() = (application as ReactApplication).reactNativeHost

    /**
     * 监听发送地址的事件
     */
    @Subscribe
    fun handleLocationEvent(locationEvent: LocationEvent) {
        debugLogI("loacation-eb", locationEvent.toString())
        // Other type values are ignored.
        when (locationEvent.type) {
            EVENT_CLOSE -> finishThis() //点击关闭
            EVENT_LOCATION_DATA -> {  //地址信息接收
                mLastChosenLocation = locationEvent
                finishThis()
            }
        }
    }

    private fun finishThis() {
        if (mLastChosenLocation != null) {
            val names = mLastChosenLocation?.names
            val codes = mLastChosenLocation?.ids
            // Index 0 is the province and 1 the city, e.g. names [A, B] and ids [11, 22] give
            // LInfo(A, 11, B, 22); a null list gives null fields.
            LocationInfo.userChooseLocation = LInfo(names?.get(0), codes?.get(0), names?.get(1), codes?.get(1))
            // Delivered to subscribers of LInfo; this activity only subscribes to LocationEvent.
            EventBus.getDefault().post(LocationInfo.userChooseLocation)
        }
        finish()

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
