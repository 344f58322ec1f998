/*
 * Opens a React Native page for the fragment's activity, chosen by the presenter's tourist flag. A
 * flag of exactly 1 opens the FindPwd page in phone-binding guest mode with isLogin false. Any
 * other value opens UserProfileEdit with no extras.
 */
package com.melmedor.person_center

import android.os.Bundle

import com.valdaren.module_ui.utils.RNUtil

internal class MineFragmentUserProfileEditOpenAction(val action: MineFragmentUserProfileEditAction) : () -> Unit {
    override fun invoke() {
        if (action.fragment.mPresenter.getTouristFlag() == 1) {
            val bundle = Bundle()
            bundle.putString("title", "绑定手机号")
            bundle.putString("type", "guestBinding")
            bundle.putBoolean("isLogin",false)
            RNUtil.openRNPage(action.fragment.activity,"FindPwd",bundle)
        } else {
            RNUtil.openRNPage(action.fragment.activity, "UserProfileEdit")
        }
    }

}
