/*
 * Same shape as RelativeCutAt, with the Parcel code generated by @Parcelize.
 */
package com.valdaren.verify.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RelativeInitAt(
    var x: Float? = null,
    var y: Float? = null
) : Parcelable
