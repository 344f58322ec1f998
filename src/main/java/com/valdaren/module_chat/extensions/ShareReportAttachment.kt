/*
 * Carries a ShareReportModel for SHARE_REPORT messages. parseData decodes it through the shared
 * gson, and packData returns it when serializing.
 */
package com.valdaren.module_chat.extensions

import com.caldezo.chat.model.ShareReportModel

class ShareReportAttachment : CustomAttachment<ShareReportModel>(SHARE_REPORT) {
    var mReportModel: ShareReportModel? = null

    override fun parseData(data: String?) {
        mReportModel = gson.fromJson(data, ShareReportModel::class.java)
    }

    override fun packData(): ShareReportModel? = mReportModel
}
