/*
 * Pairs a checkfile value with a planCode, both nullable and defaulting to null.
 */
package com.valdaren.api.entity

data class RBTarget(var checkfile:String?=null,var planCode:String?=null)
