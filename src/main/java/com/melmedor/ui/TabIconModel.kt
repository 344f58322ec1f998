/*
 * Tab icon payload: per-tab configs and the version update compares.
 */
package com.melmedor.ui

data class TabIconModel(
    var configs: MutableList<Config>? = null,
    var version: Int = 0
)
