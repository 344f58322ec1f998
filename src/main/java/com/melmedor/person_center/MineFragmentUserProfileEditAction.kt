/*
 * Marks the owning fragment as heading to profile editing, then hands a follow-up open action to
 * the fragment's isLogin check.
 */
package com.melmedor.person_center

import com.valdaren.module_core.common.extensions.isLogin

internal class MineFragmentUserProfileEditAction(val fragment: MineFragment) : () -> Unit {
    override fun invoke() {
        // Set before isLogin runs, so the flag is already true whenever that check invokes the
        // follow-up.
        fragment.goToUserProfileEditPage = true
        fragment.isLogin(MineFragmentUserProfileEditOpenAction(this@MineFragmentUserProfileEditAction))
    }

}
