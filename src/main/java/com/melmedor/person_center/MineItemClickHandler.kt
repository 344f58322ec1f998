/*
 * Routes a tapped MineItem to a screen according to its type string. Most types go straight
 * through fragment.openRNPage. "healthManager" and "nutritionist" open their screens only from the
 * block handed to isLogin. "nutritionist" first records an analytics event and then asks the
 * presenter for a check status, which decides the screen. Types not listed do nothing.
 */
package com.melmedor.person_center

import android.os.Bundle
import com.valdaren.module_core.common.extensions.isLogin
import com.valdaren.module_ui.utils.GrowingIOUtil
import com.valdaren.module_ui.utils.RNUtil
import org.json.JSONException
import org.json.JSONObject

/**
 * Implementing the function type lets an instance be passed wherever an (Int, MineItem) -> Unit
 * callback is expected; position is not used.
 */
class MineItemClickHandler(private val fragment: MineFragment) : (Int, MineItem) -> Unit {
    override fun invoke(position: Int, item: MineItem) {
        when (item.type) {
            "healthManager" -> {
                isLogin(fragment) {
                    val bundle = Bundle()
                    // false here is what separates this entry from the nutritionist path, which
                    // opens the same screen with true.
                    bundle.putBoolean("isHouseWifery", false)
                    RNUtil.openRNPage(fragment.activity, "HousewiferyManageScreen", bundle)
                }
            }
            "nutritionist" -> {
                // The event is built and tracked before the login check, so it is recorded on
                // every tap; a JSONException is only printed.
                try {
                    val jsonObject = JSONObject()
                    jsonObject.put("name", "我的营养师")
                    GrowingIOUtil.track("mine_navi", jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                isLogin(fragment) {
                    // The screen is chosen inside the success callback; the error callback is
                    // empty, so a failed request opens nothing.
                    fragment.mPresenter.searchCheCkStatus()
                        .subscribe({
                            val checkStatus = it.data.checkStatus
                            val failInfo = it.data.failInfo
                            // Status 1 opens the manage screen with isHouseWifery true; any other
                            // non-null status, e.g. 2 or 3, opens the evidence screen; a null
                            // status opens nothing.
                            if (null != checkStatus && checkStatus == 1) {
                                val bundle = Bundle()
                                bundle.putBoolean("isHouseWifery", true)
                                RNUtil.openRNPage(
                                    fragment.activity,
                                    "HousewiferyManageScreen",
                                    bundle
                                )
                            } else {
                                if (null != checkStatus) {
                                    when (checkStatus) {
                                        2 -> {
                                        }
                                    }
                                    val bundle = Bundle()
                                    // The evidence screen gets a nested "status" bundle holding
                                    // the numeric state and failInfo as its message.
                                    val statusBundle = Bundle()
                                    statusBundle.putInt("state", checkStatus)
                                    statusBundle.putString("message", failInfo)
                                    bundle.putBundle("status", statusBundle)
                                    RNUtil.openRNPage(
                                        fragment.activity,
                                        "NutritionistEvidenceScreen",
                                        bundle
                                    )
                                }
                            }
                        }, { })


                }
            }
            "sitNutritionist" -> {//营养中坐诊管理
                fragment.openRNPage("DoctorManagerPage")
            }
            "cooperative_partner" -> {
                fragment.openRNPage("CooperatePartner", false)
            }
            "about_me" -> {//关于我们
                fragment.openRNPage("NPNutritionAbout", false)
            }
            "setting" -> {//设置
                fragment.openRNPage("SettingScreen", true)
            }
        }
    }

}
