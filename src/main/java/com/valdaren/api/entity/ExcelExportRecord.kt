/*
 * Carries one Excel export record: creator and updater ids, code, type, status, parameters, result
 * and a title flag, with dates kept as strings.
 */
package com.valdaren.api.entity

/**
 * Every field defaults to null, so an empty record can be built and filled later.
 */
data class ExcelExportRecord(
        var exportCode: String? = null,
        var createUserId: Long? = null,
        var withoutTitle: Boolean? = null,
        var exportDesc: String? = null,
        var exportStatus: Int? = null,
        var lastUpdateDate: String? = null,
        var lastUpdateUserId: Long? = null,
        var kid: Long? = null,
        var excelType: String? = null,
        var exportParams: String? = null,
        var resultExcel: String? = null,
        var createDate: String? = null)
