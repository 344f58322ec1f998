/*
 * Single-field input holding a report id, which is null unless set.
 */
package com.valdaren.api.entity

data class ReportPayOrderInput (
		/**
		 * 报告id
		 */
		var reportKid: Long? = null

)
