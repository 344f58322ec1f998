/*
 * Serializable wrapper around one nullable ReviceReport, used as the element type of
 * ReportResult's list.
 */
package com.caldezo.chat.model

import java.io.Serializable

data class ShareReportModel (

        var reviceReport: ReviceReport? = null
): Serializable
