/*
 * Holds the same content fields as GroupDynamic, but with a groupKids list in place of one
 * groupKid.
 */
package com.valdaren.api.entity

data class GroupDynamicAddVO constructor(
        var images: String? = null,
        var texts: String? = null,
        var groupKids: List<Long>? = null,
        var title: String? = null,
        var content: String? = null,
        var groupFlag: Int? = null)
