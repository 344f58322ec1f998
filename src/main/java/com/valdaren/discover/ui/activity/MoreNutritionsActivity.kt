/*
 * Shows one food's nutrient table. initData reads the kid extra, initView wires a plain vertical
 * list, and loadData sends that kid to the presenter as foodKid. showResponse either fills the
 * list and retitles the screen, or shows the empty state.
 */
package com.valdaren.discover.ui.activity

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valdaren.api.entity.FoodCompInfoVO
import com.valdaren.discover.R
import com.valdaren.discover.common.INGREDIENT_INFO_NUTRITIONAL_CODE
import com.valdaren.discover.model.NutritionalInfoModel
import com.valdaren.discover.presenter.IngredientsPresenter
import com.valdaren.discover.ui.views.IIngredientsView
import com.valdaren.module_core.base.activity.BaseActivity
import com.valdaren.module_core.common.extensions.verticalLinearLayoutManager

/**
 * The full nutrient table of one food (extra "kid"), opened from the ingredient detail's "more".
 */
class MoreNutritionsActivity : BaseActivity<IIngredientsView, IngredientsPresenter>(), IIngredientsView {

    /**
     * Stays 0 when the extra is absent, and 0 is then sent as foodKid.
     */
    private var mKid = 0L
    private val mAdapter = object : BaseQuickAdapter<FoodCompInfoVO, BaseViewHolder>(R.layout.layout_cooking_info_ingredients) {
        override fun convert(helper: BaseViewHolder, item: FoodCompInfoVO) {
            helper.setText(R.id.cooking_info_ingredients_tv_name, item.name)
            // Value and unit are joined with no space, and a null part becomes empty: 12.5 and "g"
            // show "12.5g", and a null unit shows just "12.5".
            helper.setText(R.id.cooking_info_ingredients_tv_unit, "${item.normalValue ?: ""}${item.normalUnit ?: ""}")
        }
    }

    override fun getLayout(): Int = R.layout.activity_cooking

    override fun initData() {
        mKid = intent.getLongExtra("kid", 0)
    }

    override fun initView() {
        setTitle("营养成分")
        // The shared cooking layout's header image is hidden on this screen.
        findViewById<ImageView>(R.id.iv_img).visibility = View.GONE
        val rv = findViewById<RecyclerView>(R.id.fra_cooking_rv)
        rv.layoutManager = verticalLinearLayoutManager()
        rv.adapter = mAdapter
    }

    override fun loadData() {
        mPresenter.getMoreNutritions(hashMapOf<String, Any>("foodKid" to mKid), 1)
    }

    override fun <K> showResponse(k: K, msg: Int) {
        // A different message code, a different payload type, or a null or empty list all fall
        // through to the empty state.
        if (msg == INGREDIENT_INFO_NUTRITIONAL_CODE && k is NutritionalInfoModel && !k.foodCompInfoVOList.isNullOrEmpty()) {
            // The fixed title is replaced only when the response carries a food name.
            k.foodName?.let { setTitle(it) }
            mAdapter.setNewData(k.foodCompInfoVOList)
        } else {
            showEmpty(0)
        }
    }

    override fun getThis(): IIngredientsView = this
}
