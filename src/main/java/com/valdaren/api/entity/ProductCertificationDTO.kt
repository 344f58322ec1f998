package com.valdaren.api.entity

/**
 * 庄园证书
 */
data class ProductCertificationDTO(
		//证书类型
		var certType: Int? = null,
		//	防伪码
		var markCode: String? = null,
		//证书有效期
		var certEndDate: String? = null,
		//证书编号
		var certName: String? = null,
		//证书图片
		var certPic: String? = null,
		//是否允许存活
		var allowYield: Int? = null
)
