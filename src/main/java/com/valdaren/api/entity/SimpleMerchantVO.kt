package com.valdaren.api.entity

/**
 * Every field defaults to null, so an empty instance is valid and each value needs a null check.
 */
data class SimpleMerchantVO(

		var eshopFlag :Int?=null,

		var shopLogo :String?=null,//商家Logo,

		var kid :Long?=null,//商家id,

		var merchantLogo :String?=null,//商家Logo

		var shopName :String?=null,//商家简称

		var merchantName :String?=null,//商家全称

		var score :Double?=null,//星级

		var businessRvPdf :String?=null,//营业执照,

		var location :String?=null,//店铺地址

		var serviceScope :String?=null,//服务范围

		var businessPhone :String?=null,//店铺电话

		var enterpriseId :Long?=null,//企业id,

		var createDate :String?=null//商家开业时间

)
