/*
 * Holds score input fields, all nullable vars defaulting to null.
 */
package com.valdaren.api.entity

data class UserScoreFrom (
    var sourceId:Long ?= null,
    var score:Int ?= null,
    var name:String ?= null,
    var cooperationId:Long ?= null
)
