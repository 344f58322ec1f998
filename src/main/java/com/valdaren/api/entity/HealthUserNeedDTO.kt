/*
 * Carries one user's health need: free text, media URLs, body measurements and need type ids.
 */
package com.valdaren.api.entity

/**
 * Every field is nullable and defaults to null, so any subset may be set.
 */
data class HealthUserNeedDTO(
        var audioUrl:String?=null,
        var userWeight:Float?=null,
        var needTypes:MutableList<Long>?=null,
        var imageUrl:String?=null,
        var description:String?=null,
        var userHeight:Float?=null,
        var userName:String?=null
)
