/*
 * Bundles order, extend, target and applicant objects with a list of insurants; every field
 * defaults to null.
 */
package com.valdaren.api.entity

data class RBValidDTO(var orderInfo:RBOrderInfo?=null,
                      var extendInfo:RBExtendInfo?=null,
                      var insurants:List<RBInsured>?=null,
                      var targets:RBTarget?=null,
                      var applicant:RBApplicant?=null)
