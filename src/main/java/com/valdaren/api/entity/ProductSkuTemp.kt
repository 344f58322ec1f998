package com.valdaren.api.entity

//商品SKU
data class ProductSkuTemp (
        var createUserId:Long? = null,//创建人id
        var originalPrice:Double? = null,//原价
        var productId:Long? = null,//商品id
        var salePrice:Double? = null,//售价
        var lastUpdateDate:String? = null,//更改时间
        var lastUpdateUserId:Long? = null,
        var kid:Long? = null,
        var settlePrice:Double? = null,//结算价
        var weight:Double? = null,
        var pic:String? = null,//商品图片
        var delFlag:Int? = null, //删除标记
        var sales:Int? = null,//销量
        var spec:String? = null,//规格信息
        var purchaseMin:Int? = null,//最小限购
        var volume:Double? = null,
        var merchantId:Long? = null,
        var specAttrId:String? = null,//规格属性id
        var vipPrice:Double? = null,//会员价
        var stockOld:Int? = null,//原库存
        var stock:Int? = null, //当前库存
        var purchaseMax:Int? = null,//最大限购
        var skuCode:String? = null,//sku编码
        var createDate:String? = null,
        var specAttrName:String? = null//规格属性名称
)
