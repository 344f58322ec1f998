/*
 * Pairs a topFlag integer with a circleId, both defaulting to null.
 */
package com.valdaren.api.entity

data class RecommendEsInfo(var topFlag:Int?=null,var circleId:Long?=null)
