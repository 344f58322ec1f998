package com.valdaren.discover.ui.fragment

import com.google.android.material.appbar.AppBarLayout
import com.valdaren.discover.widget.AdManager
import com.valdaren.discover.widget.FinishQuestionnareManager
import com.valdaren.module_ui.location.LInfo
import com.valdaren.module_ui.location.LocationInfo
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import ydk.location.LocationHelper

/**
 * The location permission result of HomeFragment: when granted, locates the user and posts the
 * city (HomeFragment.handleLocationInfo shows it); otherwise, or on failure, shows "全国".
 */
class LocationPermissionConsumer(private val fragment: HomeFragment) : Consumer<Boolean> {
    override fun accept(granted: Boolean) {
        if (!granted) {
            fragment.mLocation.text = "全国"
            return
        }
        LocationHelper.getInstance().startLocation(fragment.context, object : LocationHelper.LocationCallback {
            override fun onResult(longitude: Double, latitude: Double, provinceName: String?, cityName: String?,
                                  regionName: String?, addressName: String?, name: String?, cityCode: String?, adCode: String?) {
                if (adCode != null) {
                    // adCode "420102" gives province 420000000000 and city 420100000000.
                    LocationInfo.autoLocation = LInfo(provinceName, (adCode.slice(0..1) + "0000000000").toLong(),
                        cityName, (adCode.slice(0..3) + "00000000").toLong())
                    EventBus.getDefault().post(LocationInfo.autoLocation)
                }
            }

            override fun onError(msg: Exception?) {
                fragment.mLocation.text = "全国"
            }
        })
    }
}

/** Lets a drag that starts on the app bar itself move it. */
class AppBarDragCallback : AppBarLayout.Behavior.DragCallback() {
    override fun canDrag(appBarLayout: AppBarLayout): Boolean = true
}

/** The questionnaire dialog needs no follow-up on the home page. */
object QuestionnaireGuideListener : FinishQuestionnareManager.OnFinishQuestionnareListener {
    override fun showFinishDialog(isShow: Boolean) {}
}

/** The ad dialog needs no follow-up on the home page. */
object AdDialogListener : AdManager.OnADListener {
    override fun showAdDialog(isShow: Boolean) {}
}
