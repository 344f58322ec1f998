/*
 * Centered dialog that shows circle categories in a four-column grid and passes the tapped entry
 * to a callback before closing itself. On each onStart the list comes from the model passed in,
 * or, when that is null, from a presenter request. Either way, initData inserts the fixed leading
 * category if it is absent, marks which entry is selected and hands the list to the adapter.
 */
package com.valdaren.module_group.ui.widgets

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.growingio.android.sdk.autoburry.VdsAgent
import com.valdaren.module_core.common.extensions.gridLayoutManager
import com.valdaren.module_group.R
import com.valdaren.module_group.model.CircleCategoryEntity
import com.valdaren.module_group.model.CircleCategoryModel
import com.valdaren.module_group.presenter.CommunityRecommendPresenter
import com.valdaren.module_group.ui.adapter.CircleCategoryAdapter
import com.valdaren.module_ui.utils.extensions.SCREEN_WIDTH
import com.valdaren.module_ui.utils.extensions.dp2px

class CircleCategoryDialog(var mPresenter: CommunityRecommendPresenter,
                           var ctx: Context,
                           var currentEntity: CircleCategoryEntity? = null,
                           var mModel: CircleCategoryModel?,
                           var onItemClickListener: ((CircleCategoryEntity) -> Unit)) : Dialog(ctx, R.style.VISIBILITY_DIALOG) {

    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mAdapter: CircleCategoryAdapter

    init {
        setContentView(R.layout.circle_category_dialog_layout)
        initView()
    }

    override fun onStart() {
        super.onStart()
            window?.run {
                setGravity(Gravity.CENTER)
                // Width is the screen width minus 32dp; with gravity centered that leaves 16dp
                // each side, e.g. a 1080px screen at density 3 gives 1080 - 96 = 984px.
                setLayout(SCREEN_WIDTH() - dp2px(32), ViewGroup.LayoutParams.WRAP_CONTENT)
            }

        // Without a preloaded model, the categories are requested from the presenter each time the
        // dialog starts.
        mModel?.let {
            initData(it, 1)
        } ?: kotlin.run {
            loadData()
        }
    }

    private fun initView() {
        mRecyclerView = findViewById(R.id.circle_category_dialog_rv)!!

        mAdapter = CircleCategoryAdapter()
        mRecyclerView.adapter = mAdapter
        mRecyclerView.layoutManager = gridLayoutManager(ctx, 4)
        mAdapter.setOnItemClickListener { _, _, position ->
            onItemClickListener(mAdapter.data[position])
            dismiss()
        }
    }

    private fun loadData() {
        // Requests a single page of up to 100 categories; the failure lambda is empty, so on error
        // the grid stays as it was.
        mPresenter.getCircleCategory(hashMapOf("pageNo" to 1, "pageSize" to 100),
                1,
                { data, loadType -> initData(data, loadType) },
                {})
    }

    private fun initData(model: CircleCategoryModel?, loadType: Int) {
        model?.let {
            // A null or empty list leaves the adapter untouched.
            if (!it.entities.isNullOrEmpty()) {
                // make sure the "精选话题" category is always offered first
                if (it.entities!!.none { itX -> itX.circleName == "精选话题" }) {
                    // This inserts into the model's own list, so the entry persists in mModel, and
                    // the none() check stops a second copy on later starts.
                    it.entities!!.add(0, CircleCategoryEntity(circleName = "精选话题"))
                }
                currentEntity?.let { cct ->
                    it.entities!!.forEach { item ->
                        item.isSelected = item.kid == cct.kid || item.circleName == cct.circleName
                    }
                } ?: kotlin.run {
                    // With no current entity, the first entry is marked selected and the others
                    // keep whatever flag they already had.
                    it.entities!![0].isSelected = true
                }
                mAdapter.setNewData(it.entities)
            }
        }
    }

    fun showDialog(func: (CircleCategoryDialog.() -> Unit)? = null): CircleCategoryDialog {
        // The guard prevents a second show, yet func still runs, so an already visible dialog can
        // be reconfigured.
        if (!this.isShowing) {
            super.show()
            VdsAgent.showDialog(this)
        }
        func?.invoke(this)
        return this
    }
}
