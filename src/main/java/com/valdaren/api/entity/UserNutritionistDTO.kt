/*
 * Holds one user record that combines profile, account, fee, rating and certification fields with
 * a nested service-setting object and several lists. Every property is mutable and nullable, so
 * callers can fill in any subset.
 */
package com.valdaren.api.entity

/**
 * Every parameter defaults to null, so UserNutritionistDTO() builds an empty instance. The
 * generated equals, hashCode and copy use all properties. copy is shallow, so the lists and dto
 * stay shared with the original.
 */
data class UserNutritionistDTO (
var commissionRate : Double? = null,
var createUserId : Long? = null,
var userImg : String? = null,
var userStatus : Int? = null,
var accountName : String? = null,
var idCard : String? = null,
var lastUpdateDate : String? = null,
var kid : Long? = null,
var userPhone : String? = null,
var certificate : String? = null,
var authenticationTime : String? = null,
var feeMonth : Double? = null,
var score : Double? = null,
var bank : String? = null,
var price : Double? = null,
var renderService : String? = null,
var authType : Int? = null,
var dto : DietitianServiceSettingDTO? = null,
var certificateList : List<String>? = null,
var createDate : String? = null,
var recommendFlag : Int? = null,
var conditioningList : List<Long>? = null,
var verifyCode : String? = null,
var introduce : String? = null,
var lastUpdateUserId : Long? = null,
var shaveFlag : Int? = null,
var userDesc : String? = null,
var titles : List<String>? = null,
var accountNumber : Long? = null,
var userName : String? = null,
var userId : Long? = null,
var inquiries : Long? = null,
var conditioning : String? = null,
var nutritionTitleId : String? = null,
var feeTime : Double? = null
)
