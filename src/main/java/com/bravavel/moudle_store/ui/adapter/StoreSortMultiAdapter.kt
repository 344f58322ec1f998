/*
 * Binds a two-type RecyclerView list of store rows. Type 0 rows show a store: logo, title, tags,
 * score and up to five product cards, then up to two activity rows and one recommended product.
 * Type 1 rows show a centre with a coloured type tag and a short intro. The number of products
 * chooses the layout: one vertical card, two side-by-side cards, or a horizontal scroller with a
 * blank header and an optional footer. Rows are recycled, so each bind resets visibility and
 * clears any children the previous bind added. Clicks open pages through RNUtil.openRNPage or
 * BannerLinkUtil.jumpTo, mostly through jumpGoodInfo.
 */
package com.bravavel.moudle_store.ui.adapter

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.bravavel.moudle_store.R
import com.bravavel.moudle_store.model.StoreSortInfo
import com.bravavel.moudle_store.widget.StarScoreLayout
import com.valdaren.api.entity.ProductCooperationVO
import com.valdaren.module_core.common.utils.CommonUtil
import com.valdaren.module_core.common.utils.formatOriginalPrice
import com.valdaren.module_core.common.utils.formatSalePrice
import com.valdaren.module_ui.utils.BannerLinkUtil
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.module_ui.utils.extensions.SCREEN_WIDTH
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.flowlayout.FlowLayout
import com.valdaren.module_ui.widget.flowlayout.TagAdapter
import com.valdaren.module_ui.widget.flowlayout.TagFlowLayout
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

//门店
class StoreSortMultiAdapter : BaseMultiItemQuickAdapter<StoreSortInfo, BaseViewHolder>(null) {

    /**
     * Registers the two layouts. The item type that each StoreSortInfo reports picks the layout,
     * and only 0 and 1 are registered here, matching the two branches in convert.
     */
    init {
        //门店布局
        addItemType(0, R.layout.item_store_sort)
        //体检中心布局
        addItemType(1, R.layout.item_estore_sort)
    }

    /**
     * Called for every bind of a recycled row. Each visibility, text or listener that one case
     * sets is also set in the other case, so a reused row does not show data left from an earlier
     * item.
     */
    override fun convert(helper: BaseViewHolder, info: StoreSortInfo) {
        // The type values here are the same keys passed to addItemType in init.
        when (helper.itemViewType) {
            0 -> {
                val storeInfo = info.storeInfo
                // Binding only runs when the row carries storeInfo; the type 1 branch does the
                // same with eStoreInfo.
                if (storeInfo != null) {
                    ImageLoader.loadImage(
                        helper.getView<SimpleDraweeView>(R.id.store_sort_sdv_logo),
                        storeInfo.shopLogo
                    )
                    val tvTitle = helper.getView<TextView>(R.id.store_sort_tv_title)
                    //商家推荐标签
                    if (storeInfo.recommendFlag?.equals(1) == true) {
                        val nav = ContextCompat.getDrawable(mContext, R.mipmap.icon_e_store_recommend)
                        // setCompoundDrawables draws with the drawable's current bounds, so the
                        // bounds are set to its minimum size first. The ?. skips this when
                        // getDrawable returns null.
                        nav?.setBounds(0, 0, nav.minimumWidth, nav.minimumHeight)
                        tvTitle.setCompoundDrawables(nav, null, null, null)
                        tvTitle.compoundDrawablePadding = dp2px(5)
                    } else {
                        // The icon is cleared explicitly because the TextView may have been given
                        // one by an earlier recommended store.
                        tvTitle.setCompoundDrawables(null, null, null, null)
                    }
                    tvTitle.text = storeInfo.shopName ?: ""
                    val tvBrand = helper.getView<TextView>(R.id.store_sort_tv_brand)
                    val tvReason = helper.getView<TextView>(R.id.store_sort_tv_reason)
                    // The platform tag and the recommend reason each hide when null or empty, so a
                    // recycled row never shows stale text in them.
                    if (storeInfo.platformTag.isNullOrEmpty()) {
                        tvBrand.visibility = View.GONE
                    } else {
                        tvBrand.visibility = View.VISIBLE
                        tvBrand.text = storeInfo.platformTag
                    }
                    if (storeInfo.recommendReason.isNullOrEmpty()) {
                        tvReason.visibility = View.GONE
                    } else {
                        tvReason.visibility = View.VISIBLE
                        tvReason.text = storeInfo.recommendReason
                    }

                    val tvScore = helper.getView<TextView>(R.id.store_sort_tv_score)
                    // A null score shows as empty text; otherwise the score's toString is shown.
                    // The star layout below is hidden in that same null case.
                    tvScore.text = (storeInfo.score ?: "").toString()
                    val ssl = helper.getView<StarScoreLayout>(R.id.store_sort_ssl)
                    val score = storeInfo.score
                    if (score != null) {
                        ssl.visibility = View.VISIBLE
                        ssl.refreshView(score)
                    } else ssl.visibility = View.GONE
                    val tvContent = helper.getView<TextView>(R.id.store_sort_tv_content)
                    tvContent.text = storeInfo.serviceScope
                    val flowLayout = helper.getView<TagFlowLayout>(R.id.store_sort_flowlayout)
                    // Tags are limited to one line of the flow layout. The list is copied into a
                    // new mutable list before it is handed to TagAdapter.
                    if (storeInfo.shopTags.isNullOrEmpty()) {
                        flowLayout.visibility = View.GONE
                    } else {
                        flowLayout.visibility = View.VISIBLE
                        flowLayout.setMaxLine(1)
                        val list = mutableListOf<String>()
                        for (i in storeInfo.shopTags!!) {
                            list.add(i)
                        }
                        flowLayout.adapter = object : TagAdapter<String>(list) {
                            override fun getView(
                                parent: FlowLayout?,
                                position: Int,
                                t: String?
                            ): View {
                                // One chip view is inflated per tag. The flowLayout is passed as
                                // parent with attachToRoot false, so the XML layout params apply
                                // but the flow layout itself adds the view.
                                val tv = LayoutInflater.from(mContext)
                                    .inflate(
                                        R.layout.layout_home_store_coupon_tags,
                                        flowLayout, false
                                    )
                                        as TextView
                                tv.text = t
                                return tv
                            }
                        }
                    }

                    //商品部分
                    val llContainer = helper.getView<LinearLayout>(R.id.store_sort_ll_container)
                    val hsv = helper.getView<HorizontalScrollView>(R.id.store_sort_hsv)
                    val llVertical = helper.getView<LinearLayout>(R.id.store_sort_ll_vertical)
                    val llHorizontal = helper.getView<LinearLayout>(R.id.store_sort_ll_horizontal)
                    val llBottom = helper.getView<LinearLayout>(R.id.store_sort_ll_bottom)
                    val llTwo = helper.getView<LinearLayout>(R.id.store_sort_ll_horizontal_two)
                    //控制所有商品部分的显隐和布局方向
                    if (storeInfo.products.isNullOrEmpty()) {
                        llContainer.visibility = View.GONE
                        hsv.visibility = View.GONE
                        tvContent.maxLines = 3
                    } else {
                        llContainer.visibility = View.VISIBLE
                        hsv.visibility = View.VISIBLE
                        tvContent.maxLines = 2
                    }

                    // Picks one of three arrangements by product count: exactly 1 uses llVertical,
                    // exactly 2 uses llTwo, and 3 or more use llHorizontal inside the scroller.
                    // The two containers that are not used are hidden each time.
                    if (storeInfo.products?.isNotEmpty() == true) {
                        //一个商品
                        if (storeInfo.products?.size == 1) {
                            hsv.visibility = View.GONE
                            llHorizontal.visibility = View.GONE
                            llTwo.visibility = View.GONE
                            llVertical.visibility = View.VISIBLE
                            // Children added by an earlier bind stay on the recycled view, so each
                            // container is emptied before it is filled.
                            llVertical.removeAllViews()
                            storeInfo.products?.forEachIndexed { _, ite ->
                                val topLayout = mLayoutInflater
                                    .inflate(
                                        R.layout.item_store_sort_goods_vertical,
                                        llVertical, false
                                    )
                                // The single product card takes the full width of llVertical.
                                val layoutParams =
                                    LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    )
                                val goodsVerticalSdv: SimpleDraweeView = topLayout.findViewById(R.id.goods_vertical_sdv)!!
                                val goodsVerticalTvType: TextView = topLayout.findViewById(R.id.goods_vertical_tv_type)!!
                                val goodsVerticalTvTitle: TextView = topLayout.findViewById(R.id.goods_vertical_tv_title)!!
                                val storeHomeRecommendTvPrice: TextView =
                                    topLayout.findViewById(R.id.store_home_recommend_tv_price)!!
                                val storeHomeRecommendTvOriginPrice: TextView =
                                    topLayout.findViewById(R.id.store_home_recommend_tv_origin_price)!!
                                // Assigning flags replaces every paint flag, leaving only
                                // strike-through and anti-alias, so the original price is drawn
                                // crossed out.
                                storeHomeRecommendTvOriginPrice.paint?.flags =
                                    Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                                ImageLoader.loadImage(
                                    goodsVerticalSdv,
                                    ite.mainPic
                                )
                                goodsVerticalTvTitle.text = ite.productName
                                // getTypeStr returns an empty string for classes it does not
                                // label, and that empty result hides the type label.
                                if (getTypeStr(ite.productClass).isNotEmpty()) {
                                    goodsVerticalTvType.visibility = View.VISIBLE
                                    goodsVerticalTvType.text = getTypeStr(ite.productClass)
                                } else goodsVerticalTvType.visibility = View.GONE
                                storeHomeRecommendTvPrice.text =
                                    formatSalePrice(ite.productClass, ite.salePrice)
                                // The product cards pass 0 as the first argument to
                                // formatOriginalPrice; the standalone recommendation further down
                                // passes 1.
                                storeHomeRecommendTvOriginPrice.text =
                                    formatOriginalPrice(
                                        0, ite.productClass, ite.salePrice,
                                        ite.originalPrice
                                    )
                                val sortGoodsVerticalCl = topLayout
                                    .findViewById<ConstraintLayout>(
                                        R.id.sort_goods_vertical_cl
                                    )!!
                                // The click does nothing when the product has no kid.
                                sortGoodsVerticalCl.setOnClickListener {
                                    ite.kid?.let { it1 -> jumpGoodInfo(it1) }
                                }
                                llVertical.addView(
                                    topLayout,
                                    layoutParams
                                )
                            }
                        } else if (storeInfo.products?.size == 2) {//两个商品
                            hsv.visibility = View.GONE
                            llHorizontal.visibility = View.GONE
                            llTwo.visibility = View.VISIBLE
                            llVertical.visibility = View.GONE
                            llTwo.removeAllViews()
                            // The index is used only to give the first of the two cards a right
                            // margin.
                            storeInfo.products?.forEachIndexed { index, it ->
                                val topLayout = LayoutInflater.from(mContext)
                                    .inflate(
                                        R.layout.item_store_home_recommend, null
                                    )
                                // Each card gets half of the screen width left after 98dp is taken
                                // off. For example, if SCREEN_WIDTH() is 1080 and dp2px(98) is
                                // 294, each card is (1080 - 294) / 2 = 393 px.
                                val layoutParams = LinearLayout.LayoutParams(
                                    (SCREEN_WIDTH() - dp2px(98)) / 2,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )

                                // With two products only index 0 gets the 4dp right margin, which
                                // makes the gap between the pair.
                                if (index != 1) layoutParams.rightMargin = dp2px(4)

                                //推荐门店布局
                                val storeHomeRecommendSdv: SimpleDraweeView =
                                    topLayout.findViewById(R.id.store_home_recommend_sdv)!!
                                val storeHomeRecommendTvTitle: TextView =
                                    topLayout.findViewById(R.id.store_home_recommend_tv_title)!!
                                //标签
                                val typeTv =
                                    topLayout.findViewById<TextView>(R.id.store_home_recommend_tv_type)!!

                                //售价
                                val storeHomeRecommendTvPrice: TextView =
                                    topLayout.findViewById(R.id.store_home_recommend_tv_price)!!

                                //原价
                                val storeHomeRecommendTvOriginPrice: TextView =
                                    topLayout.findViewById(R.id.store_home_recommend_tv_origin_price)!!

                                val storeCl: ConstraintLayout =
                                    topLayout.findViewById(R.id.store_home_recommend_cl)!!

                                // Both price views are made visible on every new card before their
                                // text is set.
                                storeHomeRecommendTvPrice.visibility = View.VISIBLE
                                storeHomeRecommendTvOriginPrice.visibility = View.VISIBLE
                                storeHomeRecommendTvOriginPrice.paint?.flags =
                                    Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                                ImageLoader.loadImage(
                                    storeHomeRecommendSdv,
                                    it.mainPic
                                )
                                storeHomeRecommendTvTitle.text = it.productName ?: ""

                                if (getTypeStr(it.productClass).isNotEmpty()) {
                                    typeTv.visibility = View.VISIBLE
                                    typeTv.text = getTypeStr(it.productClass)
                                } else typeTv.visibility = View.GONE

                                storeHomeRecommendTvPrice.text = formatSalePrice(it.productClass, it.salePrice)
                                storeHomeRecommendTvOriginPrice.text =
                                    formatOriginalPrice(0, it.productClass, it.salePrice, it.originalPrice)
                                // The click lambda ignores its view argument so that it refers to
                                // the product as it.
                                storeCl.setOnClickListener { _ ->
                                    it.kid?.let { it1 -> jumpGoodInfo(it1) }
                                }
                                llTwo.addView(topLayout, layoutParams)
                            }
                        } else if (storeInfo.products?.size!! >= 3) {//三个及以上商品
                            hsv.visibility = View.VISIBLE
                            llHorizontal.visibility = View.VISIBLE
                            llVertical.visibility = View.GONE
                            llTwo.visibility = View.GONE
                            llHorizontal.removeAllViews()
                            // At most the first five products are shown; subList(0, 5) takes
                            // indices 0 to 4 of the products list.
                            val productList: List<ProductCooperationVO>? =
                                if (storeInfo.products?.size!! > 5) {
                                    storeInfo.products?.subList(0, 5)
                                } else storeInfo.products
                            //最前面加一个空view来占位
                            val headerView =
                                mLayoutInflater
                                    .inflate(R.layout.item_store_sort_goods_header_blank, null)
                            // A blank 64dp-wide view is added first as a leading spacer inside the
                            // scroller.
                            val headerLayoutParams = LinearLayout.LayoutParams(
                                dp2px(64),
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            llHorizontal.addView(headerView, headerLayoutParams)
                            // Only the first five products, held in productList, are bound here.
                            productList?.forEachIndexed { index, it ->
                                val topLayout =
                                    mLayoutInflater.inflate(
                                        R.layout.item_store_sort_goods_horizontal,
                                        null
                                    )
                                // Card width is a third of the screen minus 100dp, less 2dp, using
                                // integer division. For example, with SCREEN_WIDTH() 1080,
                                // dp2px(100) 300 and dp2px(2) 6: (1080 - 300) / 3 - 6 = 254 px.
                                val layoutParams =
                                    LinearLayout.LayoutParams(
                                        (SCREEN_WIDTH() - dp2px(100)) / 3 - dp2px(2),
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    )
                                // Every card except the last shown one gets a 4dp right margin.
                                // The last index comes from the capped list, so with 7 products
                                // index 4 is the last.
                                if (index != productList.size - 1) layoutParams.rightMargin =
                                    dp2px(4)
                                val goodsHorizontalSdv: SimpleDraweeView =
                                    topLayout.findViewById(R.id.goods_horizontal_sdv)!!

                                val goodsHorizontalTvType: TextView =
                                    topLayout.findViewById(R.id.goods_horizontal_tv_type)!!
                                val goodsHorizontalTvTitle: TextView =
                                    topLayout.findViewById(R.id.goods_horizontal_tv_title)!!
                                val storeHomeRecommendTvPrice: TextView =
                                    topLayout.findViewById(R.id.store_home_recommend_tv_price)!!
                                val storeHomeRecommendTvOriginPrice: TextView =
                                    topLayout.findViewById(R.id.store_home_recommend_tv_origin_price)!!
                                storeHomeRecommendTvOriginPrice.paint?.flags =
                                    Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                                ImageLoader.loadImage(
                                    goodsHorizontalSdv,
                                    it.mainPic
                                )
                                goodsHorizontalTvTitle.text = it.productName
                                if (getTypeStr(it.productClass).isNotEmpty()) {
                                    goodsHorizontalTvType.visibility = View.VISIBLE
                                    goodsHorizontalTvType.text = getTypeStr(it.productClass)
                                } else goodsHorizontalTvType.visibility = View.GONE

                                storeHomeRecommendTvPrice.text = formatSalePrice(it.productClass, it.salePrice)
                                storeHomeRecommendTvOriginPrice.text =
                                    formatOriginalPrice(0, it.productClass, it.salePrice, it.originalPrice)
                                val sortGoodsHorizontalCl: ConstraintLayout =
                                    topLayout.findViewById(R.id.sort_goods_horizontal_cl)!!
                                sortGoodsHorizontalCl.setOnClickListener { _ ->
                                    it.kid?.let { it1 ->
                                        jumpGoodInfo(it1)
                                    }
                                }
                                llHorizontal.addView(topLayout, layoutParams)
                            }
                            //超过三个商品时，显示更多
                            if (storeInfo.products?.size!! > 3) {
                                val footerView = mLayoutInflater
                                    .inflate(
                                        R.layout.item_store_sort_goods_footer,
                                        null
                                    )
                                // The footer's height is fixed at 85dp, and its width wraps its
                                // content.
                                val footerLayoutParams = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    dp2px(85)
                                )
                                // The footer opens the store's own page through
                                // BannerLinkUtil.jumpTo with 2 and the store kid as a string; the
                                // whole-store click at the end does the same.
                                footerView.setOnClickListener {
                                    storeInfo.kid?.let { it1 ->
                                        BannerLinkUtil.jumpTo(
                                            mContext, 2,
                                            it1.toString(), ""
                                        )
                                    }
                                }
                                llHorizontal.addView(
                                    footerView, footerLayoutParams
                                )
                            }
                        }
                    }
                    //添加底部标签
                    llBottom.removeAllViews()
                    // At most two activity rows are built. For example, 1 activity gives one row,
                    // and 5 activities give rows for the first two only.
                    if (storeInfo.activities?.isNotEmpty() == true) {
                        val sortList = when {
                            storeInfo.activities?.size == 1 -> storeInfo.activities?.subList(0, 1)
                            storeInfo.activities?.size!! >= 2 -> {
                                storeInfo.activities?.subList(0, 2)
                            }
                            else -> mutableListOf()
                        }
                        sortList?.forEachIndexed { _, ite ->
                            val topLayout =
                                mLayoutInflater
                                    .inflate(R.layout.item_store_sort_goods_bottom, null)
                            val layoutParams =
                                LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            // Each activity row sits 12dp below the one before it.
                            layoutParams.topMargin = dp2px(12)
                            val ivTag: ImageView =
                                topLayout.findViewById(R.id.store_sort_bottom_iv_tag)!!
                            val tvDesc: TextView = topLayout.findViewById(R.id.store_sort_bottom_tv_desc)!!
                            // The icon comes from labelType through getTagStr, which returns 0 for
                            // any label type it does not map.
                            ivTag.setImageResource(getTagStr(ite.labelType))
                            tvDesc.text = ite.labelName ?: ""
                            val sortGoodsBottomCl: ConstraintLayout =
                                topLayout.findViewById(R.id.sort_goods_bottom_cl)!!
                            sortGoodsBottomCl.setOnClickListener {
                                // An activity row opens the product named by its productId;
                                // jumpGoodInfo ignores a null id.
                                jumpGoodInfo(ite.productId)
                            }
                            llBottom.addView(topLayout, layoutParams)
                        }
                    }
                    // The divider view and the activity container are shown or hidden together,
                    // based on the same emptiness test used to build the rows.
                    if (storeInfo.activities.isNullOrEmpty()) {
                        helper.getView<View>(R.id.store_sort_view_bottom).visibility = View.GONE
                        llBottom.visibility = View.GONE
                    } else {
                        helper.getView<View>(R.id.store_sort_view_bottom).visibility = View.VISIBLE
                        llBottom.visibility = View.VISIBLE
                    }
                    //单独推荐
                    val clRecommend: ConstraintLayout = helper.getView(R.id.store_recommend_cl)
                    val sdvR: SimpleDraweeView = helper.getView(R.id.store_home_recommend_sdv_outer)
                    val tvNameR: TextView = helper.getView(R.id.store_home_recommend_tv_name_outer)
                    val tvTitleR: TextView = helper.getView(R.id.store_home_recommend_tv_title_outer)
                    val tvPriceR: TextView = helper.getView(R.id.store_home_recommend_tv_price_outer)
                    val tvOriginPriceR: TextView =
                        helper.getView(R.id.store_home_recommend_tv_origin_price_outer)
                    // The image, name, title and sale price views of the single recommended
                    // product follow whether productMainVO exists. The original price view is not
                    // switched here.
                    if (storeInfo.productMainVO == null) {
                        clRecommend.visibility = View.GONE
                        sdvR.visibility = View.GONE
                        tvNameR.visibility = View.GONE
                        tvTitleR.visibility = View.GONE
                        tvPriceR.visibility = View.GONE
                    } else {
                        clRecommend.visibility = View.VISIBLE
                        sdvR.visibility = View.VISIBLE
                        tvNameR.visibility = View.VISIBLE
                        tvTitleR.visibility = View.VISIBLE
                        tvPriceR.visibility = View.VISIBLE
                    }
                    // Inside apply, names such as productName and productId belong to
                    // productMainVO, not to storeInfo.
                    storeInfo.productMainVO?.apply {
                        tvOriginPriceR.paint.flags =
                            Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                        ImageLoader.loadImage(sdvR, suggestMainPic)
                        tvNameR.text = merchantName ?: ""
                        tvTitleR.text = productName ?: ""
                        tvPriceR.text = formatSalePrice(productClass, salePrice)
                        tvOriginPriceR.text =
                            formatOriginalPrice(1, productClass, salePrice, originalPrice)
                        clRecommend.setOnClickListener {
                            //跳转商品详情页
                            productId?.let {
                                // The detail page is opened the same way as in jumpGoodInfo: a
                                // Bundle with the id under "kid", and the page name "GoodInfo".
                                val bundle = Bundle()
                                bundle.putLong("kid", it)
                                RNUtil.openRNPage(mContext, "GoodInfo", bundle)
                            }
                        }
                    }
                    //门店被点
                    val storeCl: ConstraintLayout =
                        helper.getView(R.id.store_cl)
                    // A tap on the store card opens the store page; nothing happens when the store
                    // has no kid.
                    storeCl.setOnClickListener {
                        storeInfo.kid?.let {
                            BannerLinkUtil.jumpTo(
                                mContext, 2,
                                it.toString(), ""
                            )
                        }
                    }
                }
            }
            1 -> {
                val eStoreInfo = info.eStoreInfo
                // Binding only runs when the row carries eStoreInfo.
                if (eStoreInfo != null) {
                    ImageLoader.loadImage(
                        helper.getView<SimpleDraweeView>(R.id.store_sort_sdv),
                        eStoreInfo.shopLogo
                    )
                    // helper.setText is given shopName directly, with no fallback for null.
                    helper.setText(R.id.store_sort_tv_title, eStoreInfo.shopName)
                    val tvLocation = helper.getView<TextView>(R.id.store_sort_tv_location)
                    tvLocation.text = eStoreInfo.address
                    val tvTag = helper.getView<TextView>(R.id.store_sort_tv_skill)
                    // The tag's background must be a GradientDrawable, or this cast throws. The
                    // color is set on a mutated drawable so other rows keep their own color.
                    val bg = tvTag.background.mutate() as GradientDrawable
                    // A null type shows the fallback label. getColorInt(null) then falls to its
                    // default colour, so the label and the colour agree.
                    tvTag.text = eStoreInfo.type ?: "其他类别"
                    bg.setColor(getColorInt(eStoreInfo.type))
                    val tvContent = helper.getView<TextView>(R.id.store_sort_tv_content)
                    // An empty or null intro hides the content view. Otherwise the text is run
                    // through CommonUtil.delHTMLTag before it is shown.
                    if (eStoreInfo.briefIntro.isNullOrEmpty()) tvContent.visibility =
                        View.GONE
                    else {
                        tvContent.visibility = View.VISIBLE
                        tvContent.text = CommonUtil.delHTMLTag(eStoreInfo.briefIntro)
                    }
                    // The id is converted with toLong before it goes into the Bundle under "kid".
                    // The page opened is "PhyExamSuitsList", not the product detail page.
                    helper.getView<ConstraintLayout>(R.id.estore_cl).setOnClickListener {
                        eStoreInfo.kid?.let {
                            val bundle = Bundle()
                            bundle.putLong("kid", it.toLong())
                            RNUtil.openRNPage(mContext, "PhyExamSuitsList", bundle)
                        }
                    }
                }
            }
        }
    }

    /**
     * Three exact type strings each map to their own colour; any other string, including null,
     * gets the fourth. The match is exact equality, so a string with extra spaces falls to the
     * default.
     */
    private fun getColorInt(type: String?): Int {
        return when {
            "公立医院" == type -> {
                Color.parseColor("#FFFF8643")
            }
            "专业体检中心" == type -> {
                Color.parseColor("#FF24C1FF")
            }
            "连锁店" == type -> {
                Color.parseColor("#FF0DB990")
            }
            else -> {
                Color.parseColor("#FFF9A3DD")
            }
        }
    }

    /**
     * Label types 1 to 6 map to the six bottom icons, and anything else returns 0. The default of
     * 10 applies only when the argument is omitted; the call site always passes labelType, so a
     * null there goes to else.
     */
    private fun getTagStr(labelType: Int? = 10): Int {
        return when (labelType) {
            1 -> {
                R.mipmap.sort_bottom_one_icon
            }
            2 -> {
                R.mipmap.sort_bottom_two_icon
            }
            3 -> {
                R.mipmap.sort_bottom_three_icon
            }
            4 -> {
                R.mipmap.sort_bottom_four_icon
            }
            5 -> {
                R.mipmap.sort_bottom_five_icon
            }
            6 -> {
                R.mipmap.sort_bottom_six_icon
            }
            else -> {
                0
            }
        }
    }

    /**
     * Product classes 1 and 3 share one label, and 2 has another. Any other value or null gives an
     * empty string, which callers use to hide the type label.
     */
    private fun getTypeStr(productClass: Int? = null): String {
        return when (productClass) {
            3 -> {
                "服务"
            }
            1 -> "服务"
            2 -> "课程"
            else -> {
                ""
            }
        }
    }

    /**
     * Opens the product detail page with the id under "kid", and does nothing when the id is null.
     * The product cards, the activity rows and the outer recommendation all reach the same
     * "GoodInfo" page this way or the same way.
     */
    fun jumpGoodInfo(kid: Long? = null) {
        kid?.let {
            val bundle = Bundle()
            bundle.putLong("kid", kid)
            RNUtil.openRNPage(mContext, "GoodInfo", bundle)
        }
    }
}
