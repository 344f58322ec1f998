/*
 * Describes one function entrance record with ordering, image, code, title, screen position and
 * creator or modifier audit fields. Long values use boxed java.lang.Long, dates stay plain
 * strings, and every property defaults to null.
 */
package com.valdaren.api.entity

/**
 * sortNo sets ordering while position places the entry on the phone; kid is the unique key.
 */
data class FunctionEntranceConfig(
        /**
         *排序
         */
        var sortNo: java.lang.Long? = null,
        /**
         *图片地址
         */
        var functionImg: String? = null,
        /**
         * 创建人
         */
        var createUserId: java.lang.Long? = null,
        /**
         * 类型（数字+代表字符内容）
         */
        var functionCode: String? = null,
        /**
         * 标题
         */
        var functionName: String? = null,
        /**
         * 最后一次修改时间
         */
        var lastUpdateDate: String? = null,
        /**
         * 最后一次修改人
         */
        var lastUpdateUserId: java.lang.Long? = null,
        /**
         * 唯一主键
         */
        var kid: java.lang.Long? = null,
        /**
         * 位置（用于设置在手机的位置）
         */
        var position: Int? = null,
        /**
         * 创建时间
         */
        var createDate: String? = null
)
