/*
 * Renders an ingredient detail page as a list of sections whose item type picks text, nutrition
 * summary, recommended recipes or shop products. The recipe and shop sections each host a
 * horizontal nested RecyclerView backed by one adapter instance kept for this adapter's lifetime,
 * and the load flags decide when those views are wired. Recipe taps open CookingInfoActivity, shop
 * taps open the GoodInfo page through RNUtil, and the nutrition "more" button is reported as a
 * child click.
 */
package com.valdaren.discover.ui.adapter

import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valdaren.discover.R
import com.valdaren.discover.common.utils.isNumeric
import com.valdaren.discover.model.IngredientsInfo
import com.valdaren.discover.ui.activity.CookingInfoActivity
import com.valdaren.module_core.common.extensions.Internals
import com.valdaren.module_core.common.extensions.findColor
import com.valdaren.module_core.common.extensions.horizontalLinearLayoutManager
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.rv_item_decoration.VerticalItemDecoration

class IngredientsInfoAdapter : BaseMultiItemQuickAdapter<IngredientsInfo, BaseViewHolder>(null) {

    /**
     * The view type of each IngredientsInfo selects one of these layouts, and convert switches on
     * the same numbers.
     */
    init {
        addItemType(0, R.layout.item_ingredients_info_text)
        addItemType(1, R.layout.item_ingredients_info_nutritional)
        addItemType(2, R.layout.item_ingredients_info_cooking)
        addItemType(3, R.layout.item_ingredients_info_shop)
    }

    /**
     * There is one nested adapter per section, shared by every bind, so the recipe and shop data
     * are those set on the bind that wires the section up.
     */
    private var mCookingAdapter = RecommondCookingAdapter()
    private var mShopAdapter = ShopHorizontalAdapter()

    /**
     * These flags make the recipe and shop sections bind only once per adapter instance. Later
     * binds of those types leave the views as they are, except that a recipe view not yet showing
     * the nested adapter is set up again.
     */
    private var cookingIsLoad = true
    private var shopIsLoad = true

    override fun convert(helper: BaseViewHolder, item: IngredientsInfo) {
        when (helper.itemViewType) {
            0 -> {
                helper.setText(R.id.ingredients_info_text_title, item.title)
                helper.setText(R.id.ingredients_info_text_content, item.content)
            }
            1 -> {
                helper.setText(R.id.ingredients_info_nutritional_title, item.title)
                // A null nutrition list leaves only the title. Entries whose name matches none of
                // the three labels, or whose normalValue is not numeric, are skipped, and the
                // matching view keeps whatever text it had.
                item.nutritionList?.forEach {
                    when (it.name) {
                        "碳水化合物" -> {
                            if (it.normalValue.isNumeric()) {
                                // Each matched label fills its own view as the name, a line break,
                                // then value and unit; value 12.5 with unit g gives a second line
                                // of 12.5g.
                                helper.setText(R.id.ingredients_info_progressbar_carbohydrate, "${it.name}\n${it.normalValue}${it.normalUnit}")
                            }
                        }
                        "脂肪" -> {
                            if (it.normalValue.isNumeric()) {
                                helper.setText(R.id.ingredients_info_progressbar_fat, "${it.name}\n${it.normalValue}${it.normalUnit}")
                            }
                        }
                        "蛋白质" -> {
                            if (it.normalValue.isNumeric()) {
                                helper.setText(R.id.ingredients_info_progressbar_protein, "${it.name}\n${it.normalValue}${it.normalUnit}")
                            }
                        }
                    }
                }
                // The more button is not handled here; taps reach the base adapter's child-click
                // callback.
                helper.addOnClickListener(R.id.ingredients_info_nutritional_more)
            }
            2 -> {
                // The flag is cleared before setup, so a view already holding the nested adapter
                // is not set up a second time, even if a later step throws.
                val rvCooking = helper.getView<RecyclerView>(R.id.ingredients_info_recyclerview)
                // Setup also runs when this view shows some other adapter, as in a holder created
                // after the first wiring.
                if (cookingIsLoad || rvCooking.adapter !== mCookingAdapter) {
                    cookingIsLoad = false
                    helper.setText(R.id.ingredients_info_progressbar_title, item.title)
                    rvCooking.layoutManager = mContext.horizontalLinearLayoutManager()
                    rvCooking.adapter = mCookingAdapter
                    rvCooking.addItemDecoration(VerticalItemDecoration.Builder(mContext)
                            .color(mContext.findColor(R.color.white))
                            .size(dp2px(10f).toInt()).build())
                    rvCooking.isNestedScrollingEnabled = false
                    mCookingAdapter.setNewData(item.cookingList)

                    // The position is looked up in the shared recipe adapter's current data, and
                    // that recipe's kid is passed to CookingInfoActivity.
                    mCookingAdapter.setOnItemClickListener { _, _, position ->
                        Internals.internalStartActivity(mContext, CookingInfoActivity::class.java,
                                arrayOf("kid" to mCookingAdapter.data[position].kid))
                    }
                }
            }
            3 -> {
                // Unlike the recipe section, the view's current adapter is not checked, so only
                // the first bind of this type sets anything up.
                if (shopIsLoad) {
                    shopIsLoad = false
                    helper.setText(R.id.ingredients_info_progressbar_title, item.title)
                    val rvShop = helper.getView<RecyclerView>(R.id.ingredients_info_recyclerview)
                    rvShop.layoutManager = mContext.horizontalLinearLayoutManager()
                    rvShop.adapter = mShopAdapter
                    rvShop.addItemDecoration(VerticalItemDecoration.Builder(mContext)
                            .color(mContext.findColor(R.color.white))
                            .size(dp2px(10f).toInt()).build())
                    rvShop.isNestedScrollingEnabled = false
                    mShopAdapter.setNewData(item.shopList)

                    mShopAdapter.setOnItemClickListener { adapter, view, position ->
                        val bundle = Bundle()
                        // The kid is turned into a string for the Bundle, which goes to
                        // RNUtil.openRNPage under the page name GoodInfo.
                        bundle.putString("kid", mShopAdapter.data[position].kid.toString())
                        RNUtil.openRNPage(mContext, "GoodInfo", bundle)
                    }
                }
            }
        }
    }
}
