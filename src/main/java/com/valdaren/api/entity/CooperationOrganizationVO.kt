/*
 * Data holder for three nullable strings: icon, name and type.
 */
package com.valdaren.api.entity

data class CooperationOrganizationVO(
 var icon: String? = null,
 var name: String? = null,
 var type: String? = null
)
