/*
 * Shows circle categories as a vertical tab list above a CommunityPostFragment and refreshes that
 * fragment when a category is tapped. The category list comes from the launching intent; when the
 * intent has none, it is fetched from the presenter instead (page 1, up to 100 entries). In both
 * cases a "全部" entry is put first and marked selected. Selection state lives on the entities
 * themselves, while mLastSelectedPosition records which row to clear on the next tap.
 */
package com.valdaren.module_group.ui.activity

import android.graphics.Color
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.valdaren.module_core.base.activity.BaseActivity
import com.valdaren.module_group.R
import com.valdaren.module_group.model.CircleCategoryEntity
import com.valdaren.module_group.model.CommunityTopicModel
import com.valdaren.module_group.presenter.CommunityRecommendPresenter
import com.valdaren.module_group.ui.adapter.CircleCategoryAdapter
import com.valdaren.module_group.ui.fragment.CommunityPostFragment
import com.valdaren.module_group.ui.views.ICommunityRecommendView
import com.valdaren.module_ui.widget.loading_animation.dp
import com.valdaren.module_ui.widget.rv_item_decoration.VerticalItemDecoration
import java.util.ArrayList

class MoreTopicsActivity
    : BaseActivity<ICommunityRecommendView, CommunityRecommendPresenter>(),
    ICommunityRecommendView {
    // Backing list shared by the adapter and the click handler; positions from the adapter index
    // straight into it.
    var mDatas = ArrayList<CircleCategoryEntity>()
    lateinit var mCircleCategoryAdapter: CircleCategoryAdapter
    private var mFragment: CommunityPostFragment? = null

    // Starts at 0 because addFirstTab inserts the selected "全部" entry at index 0.
    private var mLastSelectedPosition = 0   //上次选中的item  默认为0
    private var mCurrentCircle: CircleCategoryEntity? = null

    override fun getLayout(): Int = R.layout.activity_more_topics

    override fun initData() {
        // Only CircleCategoryEntity elements of the extra are kept; an extra of another type, or a
        // missing extra, leaves mDatas empty and triggers the network fallback.
        val list = intent.getSerializableExtra("CIRCLE_CATEGORY")
        if (list is ArrayList<*>) {
            mDatas.addAll(list.filterIsInstance(CircleCategoryEntity::class.java))
        }
        if (mDatas.isNotEmpty()) {
            addFirstTab(mDatas)
        } else {
            val params = HashMap<String, Any>(2)
                .apply {
                    put("pageNo", 1)
                    put("pageSize", 100)
                }
            // The callback only acts on a non-empty entity list; an empty result or a failure (the
            // empty lambda) leaves the tab list empty.
            mPresenter.getCircleCategory(params, 1, { model, _ ->
                if (!model?.entities.isNullOrEmpty()) {
                    mDatas.addAll(model!!.entities!!)
                    addFirstTab(mDatas)
                    mCircleCategoryAdapter.setNewData(mDatas)
                }
            }, {})

        }
    }

    override fun initView() {
        // Reuses a fragment already attached to the container, as after recreation, so a second
        // copy is not added; otherwise a new one is created and added at the end of initView.
        mFragment = supportFragmentManager.findFragmentById(R.id.more_topics_fl_container) as? CommunityPostFragment ?: CommunityPostFragment().apply {

        }
        mCircleCategoryAdapter = CircleCategoryAdapter()

        findViewById<RecyclerView>(R.id.more_topics_rv)!!.apply {
            adapter = mCircleCategoryAdapter
            addItemDecoration(
                VerticalItemDecoration.Builder(this@MoreTopicsActivity)
                    .size(17.dp)
                    .color(Color.WHITE).build()
            )
        }.also { recyclerView ->
            mCircleCategoryAdapter.setNewData(mDatas)
            // Example: with the last selection at 0, tapping 3 clears item 0, redraws rows 0 and
            // 3, and stores 3; tapping 3 again only redraws row 3.
            mCircleCategoryAdapter.setOnItemClickListener { _, _, position ->
                mFragment?.refreshTopics(mDatas[position])
                mDatas[position].isSelected = true
                // The bounds check keeps a stale index from throwing if mDatas shrank after the
                // last tap.
                if (mLastSelectedPosition != position && mDatas.size > mLastSelectedPosition && mLastSelectedPosition >= 0) {
                    mDatas[mLastSelectedPosition].isSelected = false
                    mCircleCategoryAdapter.notifyItemChanged(mLastSelectedPosition)
                }
                mCircleCategoryAdapter.notifyItemChanged(position)
                //记录上次选中的位置
                mLastSelectedPosition = position
            }
        }

        findViewById<ImageView>(R.id.more_topics_iv_back)!!.setOnClickListener {
            finish()
        }
        // The isAdded check is what stops a reused fragment from being added twice.
        if (!mFragment!!.isAdded) initFragment(mFragment!!)
    }

    /**
     * 初始化fragment
     */
    private fun initFragment(fragment: CommunityPostFragment) {
        supportFragmentManager.beginTransaction().apply {
            add(R.id.more_topics_fl_container, fragment)
            try {
                // commitAllowingStateLoss lets the add go through even after the activity state
                // has been saved; any exception is only printed.
                commitAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 首部添加一条 全部数据
     */
    fun addFirstTab(data: ArrayList<CircleCategoryEntity>) {
        // Matches by name, so repeated calls leave at most one "全部" entry at the front.
        if (data.firstOrNull { categoryEntity -> categoryEntity.circleName == "全部" } == null) {
            data.add(0, CircleCategoryEntity(circleName = "全部", isSelected = true))
        }
    }


    override fun getThis(): ICommunityRecommendView = this

    override fun showCommunityTopics(model: CommunityTopicModel?, loadType: Int) {

    }
}
