/*
 * Holds the same nullable height, width and x, y box, made Parcelable through Parcelize.
 */
package com.valdaren.verify.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AbsInitAt(
    var h: Int? = null,
    var w: Int? = null,
    var x: Int? = null,
    var y: Int? = null
) : Parcelable
