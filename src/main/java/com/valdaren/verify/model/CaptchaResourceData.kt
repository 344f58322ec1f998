/*
 * Groups the data for one captcha image: several image URLs, format, pixel size, an attachment id,
 * and cut and initial positions in both absolute and relative form.
 */
package com.valdaren.verify.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * As a plain class, equals compares references.
 */
@Parcelize
class CaptchaResourceData(
    var absCutAt: AbsCutAt? = null,
    var absInitAt: AbsInitAt? = null,
    var attachId: String? = null,
    var cutUrl: String? = null,
    var format: String? = null,
    var imageHeight: Int? = null,
    var imageWidth: Int? = null,
    var orgUrl: String? = null,
    var redrawUrl: String? = null,
    var relativeCutAt: RelativeCutAt? = null,
    var relativeInitAt: RelativeInitAt? = null
) : Parcelable
