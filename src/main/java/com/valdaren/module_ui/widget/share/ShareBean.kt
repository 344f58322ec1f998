/*
 * One share target: a display name and the drawable resource id of its icon.
 */
package com.valdaren.module_ui.widget.share

import androidx.annotation.DrawableRes

data class ShareBean(var name: String,
                     @DrawableRes var imageSrc:Int)
