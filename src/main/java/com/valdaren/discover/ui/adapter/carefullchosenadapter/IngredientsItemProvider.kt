/*
 * Binds the banner row of a multi-type list. When a row of this provider's view type is bound, it
 * fills an XBanner with four BannerInfo entries that share one image address. It loads each page
 * through ImageLoader and shows a toast with the clicked page index. It also registers a scroll
 * listener on the optional fragment that pauses auto play while scrolling. The TempData item
 * itself is not read.
 */
package com.valdaren.discover.ui.adapter.carefullchosenadapter

import android.widget.Toast

import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.facebook.drawee.view.SimpleDraweeView
import com.valdaren.discover.R
import com.valdaren.discover.model.BannerInfo
import com.valdaren.discover.model.TempData
import com.valdaren.discover.ui.fragment.CarefullyChosenFragment
import com.valdaren.module_ui.widget.banner.XBanner
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

/**
 * <pre>
 *
 *          功能描述：====================精选====================
 *
 * </pre>
 */
class IngredientsItemProvider(var fragment: CarefullyChosenFragment?) : BaseItemProvider<TempData, BaseViewHolder>() {
    /**
     * Rows whose type code equals TYPE_INGREDIENT's type are routed to this provider.
     */
    override fun viewType(): Int = CarefullyChosenViewType.TYPE_INGREDIENT.type

    override fun layout(): Int {
        return R.layout.discover_carefully_choose_item
    }

    val url = "https://images.example/banner.jpg"

    override fun convert(helper: BaseViewHolder, data: TempData, position: Int) {
        val view = helper.getView<XBanner>(R.id.dis_ca_ch_it_banner)
        // Each page view is cast to SimpleDraweeView and given its BannerInfo url, so a page
        // layout whose root is another view type would throw ClassCastException.
        view.loadImage { _, any, view, position ->
            ImageLoader.loadImage(view as SimpleDraweeView, (any as BannerInfo).url)
        }
        val listOf = arrayListOf(BannerInfo(url), BannerInfo(url),
                BannerInfo(url), BannerInfo(url))

        view.setBannerData(R.layout.discover_carefully_choose_item_banner_item, listOf)
        // The position in this callback is the banner page index, counted from 0, not the row's
        // position in the outer list.
        view.setOnItemClickListener { _, _, _, position -> Toast.makeText(mContext, "YOU HAVE CLICKED $position", Toast.LENGTH_SHORT).show() }

        // Pause the banner's auto play while the fragment is scrolling
        fragment?.setOnScrollingChangeListener { if (it) view.stopAutoPlay() else view.startAutoPlay() }
    }

}
