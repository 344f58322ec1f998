/*
 * Shows the contact list: the view is inflated and padded below the status bar, then every user
 * loaded from IMUserService is wrapped in a ContactsBean. The same mDatas list and
 * LinearLayoutManager are shared by the adapter, the title decoration and the IndexBar, so the
 * side index scrolls the list it labels. Data must be loaded before these three are built, and
 * view lookups need onCreateView to have run first.
 */
package com.bravavel.module_imui.contacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bravavel.module_imui.R
import com.bravavel.module_imui.common.STATUS_BAR_HEIGHT
import com.bravavel.module_imui.contacts.IndexBar.widget.IndexBar
import com.bravavel.module_imui.contacts.decoration.TitleItemDecoration
import com.valdaren.im.NIMClient
import com.valdaren.im.engine.serve.IMUserService

class ContactsFragment : Fragment() {

    /*============== IndexBar 属性 ========================*/
    private val mIndexBar get() = mRootView.findViewById<IndexBar>(R.id.indexBar)
    /**
     * Each getter calls findViewById on mRootView at every access, so none may be read before
     * onCreateView assigns it.
     */
    private val mTvSideBarHint get() = mRootView.findViewById<TextView>(R.id.tvSideBarHint)

    /*============== 联系人列表 属性 ========================*/
    private val mRecyclerView get() = mRootView.findViewById<RecyclerView>(R.id.recycle_view)
    /**
     * Assigned in onCreateView. The view lookups above read it, so they must not run earlier.
     */
    private lateinit var mRootView: View
    private lateinit var mContactsAdapter: ContactsAdapter
    /**
     * One list instance given to the adapter, the decoration and the IndexBar; initDatas refills
     * it in place instead of replacing it, so all three keep reading the same contents.
     */
    private var mDatas: ArrayList<ContactsBean> = ArrayList()

    /*============== ContactsFragment  初始化 =====================*/
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mRootView = inflater.inflate(R.layout.fragment_contacts, container, false)
        return mRootView
    }

    /**
     *  进行事件操作
     *
     *  @param savedInstanceState
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //设置顶部的 padding  避免出现顶部标题栏遮挡
        mRootView.setPadding(0, STATUS_BAR_HEIGHT(), 0, 0)
        // Runs once the view exists and mRootView is set, so the lookup getters used inside are
        // valid.
        initView()
    }

    companion object {

        /*============== ContactsFragment 创建实例 ========================*/
        @JvmStatic
        fun newInstance(): ContactsFragment {
            return ContactsFragment()
        }
    }

    /*================= 加载 联系人列表 ==========================*/
    private fun initView() {
        // Fills mDatas before the adapter, decoration and IndexBar receive it, so they start out
        // with the loaded contacts.
        initDatas()

        //联系人列表的显示和数据加载
        mContactsAdapter = ContactsAdapter(context, mDatas)
        //创建 LinearLayoutManager
        val mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        //设置 recyclerView 属性
        mRecyclerView!!.layoutManager = mLayoutManager
        //添加顶部条目的条目修饰器
        mRecyclerView!!.addItemDecoration(TitleItemDecoration(context, mDatas))
        //设置适配器
        mRecyclerView!!.adapter = mContactsAdapter

        /*============== IndexBar  加载 =====================*/
        mIndexBar!!.setmPressedShowTextView(mTvSideBarHint) //设置HintTextView
            .setNeedRealIndex(true)//设置需要真实的索引
            .setmLayoutManager(mLayoutManager) //设置RecyclerView的LayoutManager
            .setmSourceDatas(mDatas)//设置数据


    }

    private fun initDatas() {
        // The result is read by index; with no users the loop does not run and mDatas stays empty,
        // giving an empty list.
        var iMUserList = NIMClient.getService(IMUserService::class.java).loadAll()
        val size = iMUserList.size
        // Each loaded user becomes one ContactsBean, appended in loadAll order after clearing
        // mDatas.
        mDatas.clear()
        for (i in 0 until size) {
            val bean = ContactsBean()
            bean.setIMUser(iMUserList[i])
            mDatas.add(bean)
        }

    }
}
