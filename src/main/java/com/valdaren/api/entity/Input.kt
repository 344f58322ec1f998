/*
 * Describes an input field's surrounding text and its selectable options, with every property
 * nullable.
 */
package com.valdaren.api.entity

data class Input(
    //在input前面的文字
    var prefix:String? = null,

    var  description:String? = null,

    var placeholder :String? = null,

    var suffix:String? = null,

    var title:String? = null,

    var optionArray:List<Option>? = null
)
