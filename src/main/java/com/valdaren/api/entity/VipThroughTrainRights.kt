/*
 * Describes one rights item: its type, name, icon, description, usage title, claim route and
 * discount, along with its ordering, state, deletion flag and audit fields, all nullable and
 * starting as null.
 */
package com.valdaren.api.entity

/**
 * All fifteen fields feed equals, hashCode and copy; since each is a var with a null default, the
 * class can be built empty and filled field by field.
 */
data class VipThroughTrainRights 
  constructor(
        /**
         * 创建人id
         */
        var createUserId: Long? = null,


        /**
         * 领用途径
         */
        var useWay: Int? = null,


        /**
         * 权益类型
         */
        var rightsType: Int? = null,


        /**
         * 最后更新时间
         */
        var lastUpdateDate: String? = null,


        /**
         * 最后更新人id
         */
        var lastUpdateUserId: Long? = null,


        /**
         * 主键id
         */
        var kid: Long? = null,


        /**
         * 图标
         */
        var icon: String? = null,


        /**
         * 是否删除
         */
        var delFlag: Int? = null,


        /**
         * 使用折扣
         */
        var useDiscount: Double? = null,


        /**
         * 权益名称
         */
        var rightsName: String? = null,


        /**
         * 描述
         */
        var descr: String? = null,


        /**
         * 使用标题
         */
        var useTitle: String? = null,


        /**
         * 排序
         */
        var sortNum: Int? = null,


        /**
         * 状态
         */
        var state: Int? = null,


        /**
         * 创建时间
         */
        var createDate: String? = null)
