/*
 * Defines an IntDef annotation that restricts annotated Int values to the seven listed
 * appointment-status constants, for lint checks only.
 */
package com.braneria.webrtc

import androidx.annotation.IntDef

/**
 * desc 预约订单状态
 */
@Retention(
        AnnotationRetention.SOURCE
)
/**
 * With SOURCE retention and these targets, the check applies only at build time to fields and
 * parameters, and the values remain plain Ints at runtime.
 */
@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
@IntDef(value = [BespeakStatus.TYPE_APPOINTMENT_EXPIRED, BespeakStatus.TYPE_VISIT_COMPLETED, BespeakStatus.TYPE_IN_CONSULTATION, BespeakStatus.TYPE_NOT_ONLINE_ON_TIME, BespeakStatus.TYPE_OFFLINE_IN_CONSULTATION, BespeakStatus.TYPE_TIMEOUT_SERVICE, BespeakStatus.TYPE_CALLING])
annotation class BespeakStatus {
    companion object {
        /**
         * 问诊中
         */
        const val TYPE_IN_CONSULTATION = 4

        /**
         * 下班休息中
         */
        const val TYPE_OFFLINE_IN_CONSULTATION = 8

        /**
         * 呼叫中
         */
        const val TYPE_CALLING = 10000


        /**
         * 预约已过期
         */
        const val TYPE_APPOINTMENT_EXPIRED = 6

        /**
         * 问诊已完成
         */
        const val TYPE_VISIT_COMPLETED = 5

        /**
         * 未按预约时间上线
         */
        const val TYPE_NOT_ONLINE_ON_TIME = 7


        /**
         * 拒绝接听
         */
        const val TYPE_TIMEOUT_SERVICE = 9
    }
}
