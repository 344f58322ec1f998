/*
 * Mutable record of optional String attributes and a Long id, where every field is nullable and
 * starts as null.
 */
package com.valdaren.module_ui.model

data class Report(
    var type: String? = null,
    var subType: String? = null,
    var time: String? = null,
    var name: String? = null,
    var icon: String? = null,
    var targetScreen: String? = null, // 目标页面
    var id: Long? = null
) {
}
