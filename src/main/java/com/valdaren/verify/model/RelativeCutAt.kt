/*
 * Nullable x and y floats, made Parcelable by @Parcelize so Bundles can carry them.
 */
package com.valdaren.verify.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RelativeCutAt(
    var x: Float? = null,
    var y: Float? = null
) : Parcelable
