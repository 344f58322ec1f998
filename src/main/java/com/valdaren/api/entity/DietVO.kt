/*
 * Mutable data holder whose five properties all default to null.
 */
package com.valdaren.api.entity

data class DietVO(var reportKid:Long?=null,var kid:Long?=null,var defaultDiet:Boolean?=null,var name:String?=null,var plan:String?=null) {
}
