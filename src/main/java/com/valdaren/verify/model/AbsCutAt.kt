/*
 * Holds a box of height, width and x, y, all nullable; Parcelize makes it Parcelable.
 */
package com.valdaren.verify.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AbsCutAt(
    var h: Int? = null,
    var w: Int? = null,
    var x: Int? = null,
    var y: Int? = null
) : Parcelable
