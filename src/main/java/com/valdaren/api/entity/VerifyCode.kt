/*
 * Groups a code with its key, type and numeric service code, all nullable.
 */
package com.valdaren.api.entity

data class VerifyCode(var verifyCode: String ?=null,
                      var serviceCode: Int ?=null,
                       var verifyKey:String ?= null,
                        var verifyType: String ?=null)
