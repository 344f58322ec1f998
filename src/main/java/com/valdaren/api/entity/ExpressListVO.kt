/*
 * Pairs an express name with its code; both fields default to null.
 */
package com.valdaren.api.entity

data class ExpressListVO(var expressName:String?=null,var expressCode:String?=null)
