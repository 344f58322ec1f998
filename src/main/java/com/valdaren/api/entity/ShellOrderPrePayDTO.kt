/*
 * Pairs a pay channel code with a shell count, and either may be left null.
 */
package com.valdaren.api.entity

data class ShellOrderPrePayDTO (
    var payChannel : Int? = null,
    var shellNum : Int? = null
)
