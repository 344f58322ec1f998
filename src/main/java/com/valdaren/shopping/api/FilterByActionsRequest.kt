/*
 * Mutable filter criteria with every field nullable: a city code, certType and category id lists,
 * kol, and Long price bounds.
 */
package com.valdaren.shopping.api

data class FilterByActionsRequest(var cityCode: String?,
                                  var certType: List<Int>?,
                                  var kol: Int?,
                                  var priceLimitStart: Long?,
                                  var priceLimitEnd: Long?,
                                  var productCategoryId: List<Long>?)
