/*
 * Non-null food fields with empty-string and zero defaults, except imgResoure, which starts at -1.
 */
package com.valdaren.discover.model

data class FoodsInfo(
        var chName : String = "",
        var kid: Long = 0,
        var coverImgUrl : String = "",
        var tags : String = "",
        var energy : String = "",
        var imgResoure : Int = -1
)
