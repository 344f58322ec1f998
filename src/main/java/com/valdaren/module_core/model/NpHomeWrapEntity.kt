/*
 * Bundles a title, a description and five Int values; every field has a default, and Serializable
 * lets instances pass through Java serialization.
 */
package com.valdaren.module_core.model

import java.io.Serializable

data class NpHomeWrapEntity(var title: String = "",
                             var desc: String = "",
                             var fragmentTag: Int = 0,
                             var headerImg: Int = 0,
                             var titleBgColor: Int = 0,
                             var txtContentColor: Int = 0,
                             var itemBgColor: Int = 0)
    : Serializable
