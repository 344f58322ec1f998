/*
 * Holds one log row of days claimed by a user, with its source, its order and audit fields, each
 * nullable and starting as null.
 */
package com.valdaren.api.entity

/**
 * Equality and hashCode use all ten fields, so changing one alters the hash of an instance already
 * held in a set.
 */
data class VipThroughTrainLog 
  constructor(
        /**
         * 创建人id
         */
        var createUserId: Long? = null,


        /**
         * 领用时间
         */
        var recordTime: String? = null,


        /**
         * 来源
         */
        var sources: Int? = null,


        /**
         * 订单id
         */
        var orderId: Long? = null,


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
         * 领用天数
         */
        var days: Int? = null,


        /**
         * 领用人id
         */
        var userId: Long? = null,


        /**
         * 创建时间
         */
        var createDate: String? = null)
