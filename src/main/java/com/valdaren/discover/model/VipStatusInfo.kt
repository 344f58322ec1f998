/*
 * Carries two nullable flags, valid and vip, each defaulting to false.
 */
package com.valdaren.discover.model

data class VipStatusInfo(var valid: Boolean? = false, var vip: Boolean? = false)
