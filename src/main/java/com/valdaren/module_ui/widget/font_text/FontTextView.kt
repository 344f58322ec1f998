/*
 * Renders text with the iconfont.ttf font from the assets folder. Every constructor loads that
 * file and sets it as the typeface, so the font applies however the view is created.
 */
package com.valdaren.module_ui.widget.font_text

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView

class FontTextView : TextView {
    constructor(context: Context?) : super(context) {
        val assets = this.context.assets
        // A new Typeface is built from the asset each time a view is constructed.
        val iconFont = Typeface.createFromAsset(assets, "fonts/iconfont.ttf")
        typeface = iconFont
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        val assets = this.context.assets
        val iconFont = Typeface.createFromAsset(assets, "fonts/iconfont.ttf")
        typeface = iconFont
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val assets = this.context.assets
        val iconFont = Typeface.createFromAsset(assets, "fonts/iconfont.ttf")
        typeface = iconFont
    }
}
