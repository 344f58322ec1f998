/*
 * Holds one reservation's dietitian id, start time and price id, each nullable.
 */
package com.valdaren.api.entity

data class SingleReserveDto(

		var dietitianId :Long?=null,//营养师id

		var startTime :String?=null,//开始时间

		var priceId :Long?=null//价格id

)
