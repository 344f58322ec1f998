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
fun Context.isLogin(yes: () -> Unit, no: () -> Unit = {
    RNUtil.openRNModal(this, "Login", null)
}) {
    if (DAOManager.getInstance().loginServ.isLogin()) yes() else no()

}

fun Context.openCustomer() {
    // Only the logged-in branch is passed, so a logged-out user gets the Login modal.
    this.isLogin({
        val intent = Intent()
        // The intent names only an action; startActivity throws ActivityNotFoundException when
        // nothing handles it.
        intent.action = "nutrition.page.platform.service"
        intent.putExtra("sessionId", DAOManager.getInstance().loginServ.loginAuthInfo.userId.toString())
        this.startActivity(intent)
    })
}

fun ArrayList<*>.transformBanner() : List<CommonBannerInfo> {
    // Elements that are not BannerInfoVO are dropped silently, so a mixed or empty list gives
    // fewer or no banners.
    return this.filterIsInstance<BannerInfoVO>().map {
        CommonBannerInfo().apply {
            this.position = it.position?:0
            this.duration = it.duration ?:0
            this.gotoSource = it.gotoSource ?:""
            this.gotoType = it.gotoType ?:0
            this.imageSource = it.imageSource ?:""
            // A missing sort becomes "0".
            this.sort = (it.sort ?:0).toString()
            this.name = it.name
        }

    }
}
