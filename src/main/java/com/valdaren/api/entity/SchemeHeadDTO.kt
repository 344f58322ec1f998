/*
 * Holds a scheme's header data in nullable, mutable properties defaulting to null, allowing
 * construction without arguments.
 */
package com.valdaren.api.entity

/**
 * formArray starts as null; once it holds a MutableList, Form entries can be added to it in place.
 */
data class SchemeHeadDTO(
        /**
         * 左边显示的属性
         */
        var formArray: MutableList<Form>? = null,

        /**
         * 方案kid
         */
        var schemeKid: Long? = null,

        /**
         * 表头开关，true为开启
         */
        var formFlag: Boolean? = null,

        /**
         * 购买标识，true为已购买
         */
        var buyStatus: Boolean? = null,

        /**
         * 序言标题
         */
        var forewordTitle: String? = null,

        /**
         * 方案名称
         */
        var schemeName: String? = null,

        /**
         * 序言内容
         */
        var foreword: String? = null
)
