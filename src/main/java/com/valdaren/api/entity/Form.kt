/*
 * Holds one form control's description: its type, code and name strings plus nested Input and
 * Validate rule objects, all nullable and defaulting to null.
 */
package com.valdaren.api.entity

data class Form(
        /**
         * 控件输入规则信息
         */
        var input:Input? = null,
        /**
         * 表单类型
         */
        var formType: String? = null,//(EnumForm)
        /**
         * 表单-参数
         */
        var formCode: String? = null,//(EnumForm)
        /**
         * 表单-名称
         */
        var formName: String? = null,
        /**
         * 控件校验规则
         */
        var validate: Validate? = null
)
