/*
 * Carries the DailyDietModel for DAILY_DIET messages. parseData decodes it through the shared
 * gson, and packData returns it for the envelope.
 */
package com.valdaren.module_chat.extensions

import com.valdaren.module_chat.model.DailyDietModel

class DailyDietAttachment : CustomAttachment<DailyDietModel>(DAILY_DIET) {
    var mDietModel: DailyDietModel? = null

    override fun parseData(data: String?) {
        mDietModel = gson.fromJson(data, DailyDietModel::class.java)
    }

    override fun packData(): DailyDietModel? = mDietModel
}
