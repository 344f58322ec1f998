/*
 * Carries account amounts, user ids, flags and dates as plain mutable values, with no logic of its
 * own.
 */
package com.valdaren.api.entity

/**
 * All seventeen properties are nullable and default to null, so any subset can be set, and dates
 * stay strings.
 */
data class ShellAccountVO (
    var amount : Double? = null,
    var createUserId : Long? = null,
    var fromAndroid : Double? = null,
    var lastUpdateDate : String? = null,
    var lastUpdateUserId : Long? = null,
    var accountType : Int? = null,
    var avaliableAmount : Double? = null,
    var kid : Long? = null,
    var delFlag : Int? = null,
    var roleType : Int? = null,
    var userId : Long? = null,
    var merchantName : String? = null,
    var fromIos : Double? = null,
    var fromShellMarket : Double? = null,
    var freezeAmount : Double? = null,
    var state : Int? = null,
    var createDate : String? = null
)
