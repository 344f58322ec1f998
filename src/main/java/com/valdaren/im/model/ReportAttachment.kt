/*
 * Holds a report payload for a custom message: parseData turns JSON into a ReportModel with Gson
 * and stores it in mReportModel, which packData returns unchanged.
 */
package com.valdaren.im.model

import com.google.gson.Gson
import java.io.Serializable

// Attachment type id 17 identifies report attachments.
class ReportAttachment : CustomAttachment<ReportAttachment.ReportModel>(CustomMessageType.TYPE_REPORT) {

    var mReportModel : ReportModel?=null

    override fun parseData(data: String?) {
        // Gson returns null for a null input string, which leaves mReportModel null.
        mReportModel = Gson().fromJson<ReportModel>(data, ReportModel::class.java)

    }

    override fun packData(): ReportModel? {

        // Returns null until parseData has run or mReportModel has been assigned.
        return mReportModel
    }

    data class ReportModel(
        var reviceReport: ReviceReport? = null
    ) : Serializable

    data class ReviceReport(
        var reportKid: Long? = null,
        var shareParams: ShareParams? = null,
        var shareRoleType: Int? = null,
        var from: String? = null,
        var reportType: String? = null
    ) : Serializable

    data class ShareParams(
        var sessionId: Long? = null
    ) : Serializable

    /**
     * Holds a list of ReportModel entries rather than a single report.
     */
    data class ReportResult(
        var data: MutableList<ReportModel>? = null
    ) : Serializable



}
