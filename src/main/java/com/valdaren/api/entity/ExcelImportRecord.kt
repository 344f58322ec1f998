/*
 * Carries one Excel import record, shaped like the export record without its type and title flag
 * but with an importExcel field.
 */
package com.valdaren.api.entity

/**
 * Data class equality and hashing compare all eleven fields.
 */
data class ExcelImportRecord( var importExcel: String? = null,
        var importStatus: Int? = null,
        var createUserId: Long? = null,
        var importDesc: String? = null,
        var lastUpdateDate: String? = null,
        var lastUpdateUserId: Long? = null,
        var importCode: String? = null,
        var kid: Long? = null,
        var importParams: String? = null,
        var resultExcel: String? = null,
        var createDate: String? = null)
