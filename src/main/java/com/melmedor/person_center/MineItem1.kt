/*
 * Holds the same row fields as MineItem except bgType, with every field nullable and defaulted.
 */
package com.melmedor.person_center

data class MineItem1(var icon: Int? = 0,
                     var title: String? = "",
                     var spaceHeight: Int? = 0,
                     var type: String? = "",
                     var mssageCount: String? = "",
                     var hint: String? = "")
