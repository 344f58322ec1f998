/*
 * Names a contact group and holds its ImContactItem list, which may be null.
 */
package com.valdaren.api.entity

data class ImContactGroup(
        var groupName: String? = null,
        var groupId: String? = null,
        var items: List<ImContactItem>? = null
)
