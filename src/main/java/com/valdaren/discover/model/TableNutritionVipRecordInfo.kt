/*
 * Pairs a record's kid with the end time of its nutrition follow-up membership, kept as text.
 */
package com.valdaren.discover.model

data class TableNutritionVipRecordInfo(

		var kid: Long? = 0,

		/**
		 * 营养随访会员结束时间
		 */
		var endTime: String? = "")
