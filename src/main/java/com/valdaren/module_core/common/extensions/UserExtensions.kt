/*
 * Gates actions on login state: the Fragment, Activity and Context extensions ask DAOManager's
 * login service and run the given lambda when logged in, otherwise a fallback that by default
 * opens the "Login" modal through RNUtil. The one-lambda overloads and the top-level forms forward
 * to these. openCustomer uses the Context check, and transformBanner maps banner entities to UI
 * banner models.
 */
package com.valdaren.module_core.common.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.valdaren.api.entity.BannerInfoVO
import com.valdaren.database.DAOManager
import com.valdaren.module_ui.model.CommonBannerInfo
import com.valdaren.module_ui.utils.RNUtil

//用户常用基本扩展
fun Fragment.isLogin(yes: () -> Unit, no: () -> Unit = {
    RNUtil.openRNModal(context, "Login", null)
}) {
    if (DAOManager.getInstance().loginServ.isLogin()) yes() else {
        no()
    }
}
fun Activity.isLogin(yes: () -> Unit, no: () -> Unit = {
    RNUtil.openRNModal(this, "Login", null)
}) {
    if (DAOManager.getInstance().loginServ.isLogin()) yes() else {
        no()
    }
}
fun Context.isLogin(success: () -> Unit, no: () -> Unit = {
    RNUtil.openRNModal(this, "Login", null)
}) {
    if (DAOManager.getInstance().loginServ.isLogin()) success() else no()

}

/** The call form `isLogin { ... }`: the lambda runs when logged in, else the Login modal opens. */
fun Fragment.isLogin(yes: () -> Unit) = isLogin(yes, { RNUtil.openRNModal(context, "Login", null) })

fun Activity.isLogin(yes: () -> Unit) = isLogin(yes, { RNUtil.openRNModal(this, "Login", null) })

fun Context.isLogin(success: () -> Unit) = isLogin(success, { RNUtil.openRNModal(this, "Login", null) })

/** The call forms `isLogin(context, {...})` and `isLogin(fragment) {...}`. */
@JvmName("isLoginIn")
fun isLogin(context: Context?, yes: () -> Unit) = context?.isLogin(yes)

/**
 * Shares its JVM name with the Context? form, so Java callers tell the two apart only by parameter
 * type; the Context? form does nothing when context is null.
 */
@JvmName("isLoginIn")
fun isLogin(fragment: Fragment, yes: () -> Unit) = fragment.isLogin(yes)

fun Context.openCustomer() {
    this.isLogin({
        val intent = Intent()
        // The intent names only an action, so the target activity is resolved from that action.
        intent.action = "nutrition.page.platform.service"
        intent.putExtra("sessionId", DAOManager.getInstance().loginServ.loginAuthInfo.userId.toString())
        this.startActivity(intent)
    })
}

fun ArrayList<*>.transformBanner() : List<CommonBannerInfo> {
    // Elements that are not BannerInfoVO are dropped, so a list with none of them gives an empty
    // result.
    return this.filterIsInstance<BannerInfoVO>().map {
        CommonBannerInfo().apply {
            // Null numbers become 0 and null strings become empty; sort is stored as text, so a
            // null sort becomes "0".
            this.position = it.position?:0
            this.duration = it.duration ?:0
            this.gotoSource = it.gotoSource ?:""
            this.gotoType = it.gotoType ?:0
            this.imageSource = it.imageSource ?:""
            this.sort = (it.sort ?:0).toString()
            this.name = it.name
        }

    }
}
