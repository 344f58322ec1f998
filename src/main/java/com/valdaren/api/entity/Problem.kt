/*
 * Holds a problem's text, image URL, list of ProblemAnswer choices and sort order; every property
 * is nullable and defaults to null.
 */
package com.valdaren.api.entity

data class Problem(
        var imgUrl:String?=null,
        var problem :String?=null,
        var answer : Long ?=null,
        var kid:Long?=null,
        var answers:List<ProblemAnswer>?=null,
        var description:String?=null,
        var sort:Int?=null,
        var type:Int ?=null
) {
}
