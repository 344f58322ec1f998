/*
 * Wraps one nullable push registration id string, null by default.
 */
package com.valdaren.api.entity

data class BindPushVO(

        /**
         * 推送id
         */
        var registrationId: String? = null)
