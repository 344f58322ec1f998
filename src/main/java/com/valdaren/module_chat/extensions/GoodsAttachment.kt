/*
 * Carries a GoodsModel for GOODS messages. parseData decodes it through the shared gson, and
 * packData returns it for sending.
 */
package com.valdaren.module_chat.extensions

import com.valdaren.module_chat.model.GoodsModel

class GoodsAttachment : CustomAttachment<GoodsModel>(GOODS) {
    var mGoodsModel: GoodsModel? = null

    override fun parseData(data: String?) {
        mGoodsModel = gson.fromJson(data, GoodsModel::class.java)
    }

    override fun packData(): GoodsModel? = mGoodsModel
}
