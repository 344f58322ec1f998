/*
 * Holds one detail line of a HealthMgr order as a plain mutable record, with id links to its
 * order, plan order, service plan and service, and its create and update times kept as text.
 */
package com.valdaren.api.entity

/**
 * Every property is a nullable var that defaults to null, so an instance can be built with no
 * arguments and filled in one field at a time. Being a data class, it gets equals, hashCode,
 * toString and copy from all ten properties. The two dates stay plain strings, and nothing here
 * parses or checks their format.
 */
data class HealthMgrOrderDetail(


        /**
         *
         *
         * 时长
         **/
        var duration: Int? = null,

        /**
         *
         *
         * 服务类型
         **/
        var serviceType: Int? = null,

        /**
         *
         *
         * 更新时间
         **/
        var lastUpdateDate: String? = null,

        /**
         *
         *
         * 主键id
         **/
        var kid: Long? = null,

        /**
         *
         *
         * mgr订单id
         **/
        var mgrOrderId: Long? = null,

        /**
         *
         *
         * 服务套餐id
         **/
        var servicePlanId: Long? = null,

        /**
         *
         *
         * 服务id
         **/
        var serviceId: Long? = null,

        /**
         *
         *
         * 服务名字
         **/
        var serviceName: String? = null,

        /**
         *
         *
         * planOrderId
         **/
        var planOrderId: Long? = null,

        /**
         *
         *
         * 创建时间
         **/
        var createDate: String? = null

)
