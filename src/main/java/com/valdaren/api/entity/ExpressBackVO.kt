/*
 * Carries a shipment's details: waybill number, courier company and phone, recipient phone, packed
 * goods count and image, ordered product lines, delivery detail entries and whether it was sent.
 */
package com.valdaren.api.entity

data class ExpressBackVO(


    /** 运单号*/
    var no: String?=null,
    /** 配货件数*/
    var goodsCount: String?=null,
    /** 收货人电话*/
    var phone: String?=null,
    /** 货品信息*/
    var productOrderDetailVOList: List<OrderDetail>?=null,
    /** 快递员电话*/
    var courierPhone: String?=null,
    /** 快递公司*/
    var company: String?=null,
    /** 配货图片*/
    var goodsImage: String?=null,
    /** 配货详情*/
    var detailVOS: List<ExpressDetailVO>?=null,
    /** 是否送出*/
    var status: String?=null


)
