/*
 * Holds one row of the person-center list, whose fields MineItemAdapter reads to bind icon, title,
 * spacer, badge, hint and background.
 */
package com.melmedor.person_center

data class MineItem(var icon: Int? = 0,
                    var title: String? = "",
                    var spaceHeight: Int? = 0,
                    var type: String? = "",
                    var mssageCount: String? = "",
                    var hint: String? = "",
    var bgType:Int? = 1) //0上部圆角 1无圆角 2下部圆角 3全圆角
