/*
 * Holds one answer choice with kid, name and sort, all nullable and defaulting to null.
 */
package com.valdaren.api.entity

data class ProblemAnswer
(
        var kid:Long?=null,
        var name:String?=null,
        var sort:Int?=null)
