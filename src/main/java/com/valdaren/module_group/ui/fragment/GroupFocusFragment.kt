/*
 * Switches a container between two child fragments: one for joined groups and one for groups not
 * joined. initView finds or creates both children and records which one is visible. isJoinGroup
 * then hides the current child and adds or shows the chosen one in a single transaction.
 * isJoinGroup must not run before initView, because both lateinit fields are set there.
 */
package com.valdaren.module_group.ui.fragment

import androidx.fragment.app.Fragment

import com.valdaren.module_core.base.fragment.BaseFragment
import com.valdaren.module_group.R
import com.valdaren.module_group.presenter.GroupHomePresenter
import com.valdaren.module_group.ui.views.IGroupHomeView

/**
 * 关注
 */
class GroupFocusFragment: BaseFragment<IGroupHomeView, GroupHomePresenter>(), IGroupHomeView {

    override fun getLayoutRes(): Int {
        return R.layout.fragment_group_focus
    }

    private var mCurrentShowFragment : Fragment? = null

    override fun initView() {
        initFragment()
    }

    override fun initData() {
    }

    private lateinit var mJoinFragment : GroupJoinFragment
    private lateinit var mNotJoinFragment : GroupNotJoinFragment

    private fun initFragment() {
        // After a restore, the child manager already holds the old children, so reusing them
        // avoids adding a second copy to the container.
        val restored = childFragmentManager.fragments
        mJoinFragment = restored.filterIsInstance<GroupJoinFragment>().firstOrNull() ?: GroupJoinFragment()
        mNotJoinFragment = restored.filterIsInstance<GroupNotJoinFragment>().firstOrNull() ?: GroupNotJoinFragment()
        // Finds the restored child that is still visible, so the next switch hides it; on a fresh
        // start neither child is added and this stays null.
        mCurrentShowFragment = listOf<Fragment>(mJoinFragment, mNotJoinFragment).firstOrNull { it.isAdded && !it.isHidden }
    }

    /**
     * true shows the joined list and false shows the not-joined list.
     */
    fun isJoinGroup(status : Boolean) {
        if (status) {
            checkedFragment(mJoinFragment)
        } else {
            checkedFragment(mNotJoinFragment)
        }
    }

    private fun checkedFragment(fragment : Fragment) {
        val ft = childFragmentManager.beginTransaction()
        if (mCurrentShowFragment != null) {
            ft.hide(mCurrentShowFragment!!)
        }
        // Only the first switch to a child adds it; later switches just toggle visibility, so its
        // views and data stay alive.
        if (!fragment.isAdded) {
            val containerId = R.id.common_fl_wrap_container
            ft.add(containerId, fragment)
        } else {
            ft.show(fragment)
        }
        ft.commitAllowingStateLoss()
        // Set right after commit, so the next switch hides this child.
        mCurrentShowFragment = fragment
    }

    override fun getThis(): IGroupHomeView {
        return this
    }
}
