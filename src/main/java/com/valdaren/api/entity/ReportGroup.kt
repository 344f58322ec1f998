/*
 * One named, sortable group of report units, with a display flag, description and icon.
 */
package com.valdaren.api.entity

data class ReportGroup (
		var groupName: String? = null,

		var display: Boolean? = null,

		var description: String? = null,

		var iconUrl: String? = null,

		/**
		 * 排序号
		 */
		var sort: Int? = null,

		var units: MutableList<ReportUnit<IReportUnitData>>? = null,

		var groupCode: String? = null

)
