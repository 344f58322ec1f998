/*
 * Wraps a nullable product list as one banner item, reporting an empty string as its banner URL.
 */
package com.bravavel.moudle_store.model

import com.valdaren.api.entity.ProductMainVO
import com.valdaren.module_ui.widget.banner.SimpleBannerInfo

data class ProductModel(var entities: List<ProductMainVO>? = null
):SimpleBannerInfo(){
    override fun getXBannerUrl(): Any {
        return  ""
    }

}
