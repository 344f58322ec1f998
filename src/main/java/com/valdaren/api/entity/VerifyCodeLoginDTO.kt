/*
 * Pairs a phone with a code and a numeric service code, all nullable.
 */
package com.valdaren.api.entity

data class VerifyCodeLoginDTO(var verifyCode: String ?=null,
                              var phone: String ?=null,
                               var verifyServiceCode: Int ?= null)
