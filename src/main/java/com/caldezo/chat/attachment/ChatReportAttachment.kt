/*
 * Custom attachment, built with 17 passed to its parent, whose payload is a report model parsed
 * from JSON by Gson and returned unchanged by packData.
 */
package com.caldezo.chat.attachment

import com.google.gson.Gson
import com.caldezo.chat.model.ShareReportModel

/**
 * 报告信息
 */
class ChatReportAttachment(): ChatCustomAttachment<ShareReportModel>(17) {
    var mReportModel: ShareReportModel? = null

    override fun parseData(data: String?) {
        mReportModel = Gson().fromJson(data, ShareReportModel::class.java)
    }

    override fun packData(): ShareReportModel? {
        return mReportModel
    }
}
