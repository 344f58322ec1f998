/*
 * Holds a TipModel for CUS_TIPS messages, filled by parseData from JSON and returned as is by
 * packData.
 */
package com.valdaren.module_chat.extensions

import com.valdaren.module_chat.model.TipModel

class CustomTipsAttachment : CustomAttachment<TipModel>(CUS_TIPS) {
    var mTipModel: TipModel? = null

    override fun parseData(data: String?) {
        mTipModel = gson.fromJson(data, TipModel::class.java)
    }

    override fun packData(): TipModel? = mTipModel
}
