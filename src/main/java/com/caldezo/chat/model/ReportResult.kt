/*
 * Serializable wrapper holding a nullable list of ShareReportModel entries.
 */
package com.caldezo.chat.model

import java.io.Serializable

data class ReportResult (

        var data: List<ShareReportModel>? = null
):Serializable
