/*
 * Serializable holder for a home header's title, fragment tag and header image.
 */
package com.valdaren.discover.model

import java.io.Serializable

data class NpHomeHeaderEntity(
    var title: String = "",
    var fragmentTag: Int = 0,
    var headerImg: Int = 0
) : Serializable
