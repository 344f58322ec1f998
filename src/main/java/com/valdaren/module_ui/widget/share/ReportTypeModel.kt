/*
 * Holds a required report type string and kid string.
 */
package com.valdaren.module_ui.widget.share

data class ReportTypeModel(var type: String,
                           var kid: String
)
