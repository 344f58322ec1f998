/*
 * A callable action that, inside the isLogin block, reads the stored user's phone and asks the
 * presenter for a third-party login with pageUrl 2 and that phone.
 */
package com.melmedor.person_center

import com.valdaren.database.DAOManager
import com.valdaren.discover.common.HOME_THIRD_LOGIN_WY_LOGIN
import com.valdaren.module_core.common.extensions.isLogin
import java.util.HashMap

class ThirdLoginAction(private val fragment: MineFragment) : () -> Unit {
    override fun invoke() {
        val thirdLoginParams = HashMap<String, Any>()
        isLogin(fragment) {
            val phone =
                DAOManager.getInstance().loginServ.loginUserInfo.userPhone
            thirdLoginParams["pageUrl"] = 2
            thirdLoginParams["phone"] = phone
            // HOME_THIRD_LOGIN_WY_LOGIN is passed along with the parameters to tag this request.
            fragment.mPresenter.getThirdLoginWyLogin(
                thirdLoginParams, HOME_THIRD_LOGIN_WY_LOGIN
            )
        }
    }
}
