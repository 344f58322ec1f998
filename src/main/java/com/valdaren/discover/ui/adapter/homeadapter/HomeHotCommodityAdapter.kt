/*
 * Binds a product row: ImageLoader loads the main picture, and the name and formatted price fill
 * the text views.
 */
package com.valdaren.discover.ui.adapter.homeadapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.valdaren.discover.R
import com.valdaren.discover.model.GoodsEntity
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

class HomeHotCommodityAdapter : BaseQuickAdapter<GoodsEntity, BaseViewHolder>(R.layout.item_home_hot_hot_commodity, null) {

    /**
     * salePrice is in fen, so 1999 becomes 19.99f and shows as "19.99". String.format uses the
     * default locale, which decides the decimal separator.
     */
    override fun convert(helper: BaseViewHolder, item: GoodsEntity) {

        //商品图片
        ImageLoader.loadImage(helper.getView<SimpleDraweeView>(R.id.sdv_commodity_img), item.mainPic)

        //商品标题
        helper.setText(R.id.tv_commodity_name, item.productName)
        //商品价格  单位 分  要除以100
        helper.setText(R.id.tv_commodity_price, String.format("%.2f", item.salePrice / 100f))

    }


}
