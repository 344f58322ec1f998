/*
 * Renders a score as a row of five star images made up of light stars, an optional half star and
 * dark stars, rebuilt on each refreshView call.
 */
package com.bravavel.moudle_store.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout

import com.bravavel.moudle_store.R
import com.valdaren.module_ui.utils.extensions.dp2px

import java.text.DecimalFormat

class StarScoreLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        orientation = HORIZONTAL
    }

    fun refreshView(score: Double) {
        // Clearing first makes repeated calls replace the stars instead of appending to them.
        removeAllViews()
        // One LayoutParams object, an 11dp square with a 2dp left margin, is shared by every star.
        var params = LayoutParams(11.dp2px(), 11.dp2px())
        params.leftMargin = 2.dp2px()
        val df = DecimalFormat("0.0")
        //格式化到小数点后1位
        val scoreStr = df.format(score)
        // The score is formatted to one decimal, and the first character gives the light-star
        // count. DecimalFormat rounds half-even by default, so 4.96 becomes "5.0", which gives
        // five light stars.
        scoreStr.lastOrNull()?.let {
            //5~9   5  4~0
            var beginStarNum = scoreStr.first().toString().toInt()
            for (index in 0 until beginStarNum) {
                val starView = ImageView(context)
                starView.setImageResource(R.mipmap.icon_star_light)
                addView(starView, params)
            }
            val decimalNum = it.toString().toInt()
            // A tenths digit of 5 to 9 adds a half star and counts it toward the total: for 3.6,
            // that is three light stars, one half star and one dark star.
            if (decimalNum in 5..9) {
                //总亮星数+1
                beginStarNum++
                val starView = ImageView(context)
                starView.setImageResource(R.mipmap.icon_star_half)
                addView(starView, params)
            }
            //灰色星数
            val darkStarNum = 5-beginStarNum
            // The dark stars fill the row up to five: for 4.2, there are four light stars and one
            // dark star.
            for (index in 0 until darkStarNum) {
                val starView = ImageView(context)
                starView.setImageResource(R.mipmap.icon_star_dark)
                addView(starView, params)
            }

        }


    }

}
