/*
 * Holds a ReportModel for messages typed TEST, decoded by parseData and returned by packData for
 * the envelope.
 */
package com.valdaren.module_chat.extensions

import com.valdaren.module_chat.model.ReportModel

class ReportAttachment : CustomAttachment<ReportModel>(TEST) {
    var mReportModel: ReportModel? = null

    override fun parseData(data: String?) {
        mReportModel = gson.fromJson(data, ReportModel::class.java)
    }

    override fun packData(): ReportModel? = mReportModel
}
