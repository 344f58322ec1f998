/*
 * Carries a packed consignment's waybill number, company, goods count, image and Long id kid.
 */
package com.valdaren.api.entity

data class ExpressDemolitionVO(


    /** 运单号*/
    var no: String?=null,
    /** 配货件数*/
    var goodsCount: String?=null,
    /** 配货Id*/
    var kid: Long?=null,
    /** 快递公司*/
    var company: String?=null,
    /** 配货图片*/
    var goodsImage: String?=null

)
