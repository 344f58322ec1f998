/*
 * Report id, price, paid flag and payment address, each of which may stay null.
 */
package com.valdaren.api.entity

data class ReportPayOrderOut (
		/**
		 * 报告id
		 */
		var reportKid: Long? = null,

		/**
		 * 费用
		 */
		var price: Double? = null,

		/**
		 * 是否支付成功
		 */
		var pay: Boolean? = null,

		/**
		 * 支付地址
		 */
		var payUrl: String? = null

)
