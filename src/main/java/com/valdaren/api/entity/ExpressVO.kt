/*
 * Groups shipment fields with a list of ExpressDetailVO entries; every property is nullable and
 * defaults to null, so an empty instance is valid.
 */
package com.valdaren.api.entity

data class ExpressVO(var no : String? = null,var goodsCount : String? = null,var phone : String? = null,var courierPhone : String? = null,
var company : String? = null,var goodsImage : String? = null, var detailVOS : List<ExpressDetailVO>? = null,var status : String? = null) {

}
