/*
 * Holds the nullable, mutable fields of one dynamic for several groups, with groupKids as a Long
 * list.
 */
package com.valdaren.module_group.model

data class MultipleGroupsDynamicBody(

        var content: String? = null,

        var groupFlag: Int? = null,

        var groupKids: List<Long>? = null,

        var images: String? = null,

        var texts: String? = null,

        var title: String? = null
)
