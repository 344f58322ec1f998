/*
 * Builds and shows a two-page guide overlay anchored to the fragment's mCenterTabLayout. run()
 * measures where that tab layout sits in the window and derives a top edge y from it. Both pages
 * place rounded highlight rectangles starting at y. Clicking the first page's highlight asks the
 * controller for page 1, and clicking the second page's highlight removes the guide. Each page
 * inflates the same dialog layout and fills its text view with its own coloured message.
 */
package com.melmedor.person_center

import android.graphics.Color
import android.graphics.RectF
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.melmedor.R
import com.valdaren.module_ui.utils.extensions.SCREEN_WIDTH
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.newbie_guide.NewbieGuide
import com.valdaren.module_ui.widget.newbie_guide.core.Controller
import com.valdaren.module_ui.widget.newbie_guide.listener.OnLayoutInflatedListener
import com.valdaren.module_ui.widget.newbie_guide.model.GuidePage
import com.valdaren.module_ui.widget.newbie_guide.model.HighLight
import com.valdaren.module_ui.widget.newbie_guide.model.HighlightOptions

class MineGuideRunnable(private val fragment: MineFragment) : Runnable {

    override fun run() {
        // getLocationInWindow fills [x, y], so location[1] is the tab layout's top in window
        // pixels; adding 62dp gives the highlight top, e.g. a top of 300px with dp2px(62) = 186
        // gives y = 486.
        val location = IntArray(2)
        fragment.mCenterTabLayout.getLocationInWindow(location)
        val y = location[1] + dp2px(62)
        fragment.isInitGuide = true
        // Assigned once the guide is shown; the highlight click handlers use it to page or dismiss
        var guideController: Controller? = null
        guideController = NewbieGuide.with(fragment.activity)
            .setLabel("MePageGuide")
            .alwaysShow(false)
            .setShowCounts(1)
            .addGuidePage(
                GuidePage.newInstance()
                    .setEverywhereCancelable(true)
                    .addHighLightWithOptions(
                        RectF(
                            dp2px(6).toFloat(),
                            y.toFloat(),
                            SCREEN_WIDTH().toFloat() - dp2px(6),
                            (y + dp2px(348)).toFloat()
                        ),
                        HighLight.Shape.ROUND_RECTANGLE, dp2px(10),
                        HighlightOptions.Builder()
                            .setOnClickListener {
                                guideController?.showPage(1)
                            }
                            .build()
                    )
                    .setLayoutRes(R.layout.fragment_me_guide_dialog)
                    .setOnLayoutInflatedListener(object : OnLayoutInflatedListener {
                        override fun onLayoutInflated(view: View, controller: Controller) {
                            // The position is measured again here, at inflation time, rather than
                            // reusing the value captured in run().
                            val location = IntArray(2)
                            fragment.mCenterTabLayout.getLocationInWindow(location)
                            // Top padding puts the guide content 40dp above the tab layout's top;
                            // if that top is under 40dp the padding goes negative.
                            view.setPadding(0, location[1] - dp2px(40), 0, 0)
                            val build = SpannableString("这里是平台精心打造的\n特色营养干预专区 请重点关注哦~")
                            // The coloured phrase is eight characters long, so end = start + 8
                            // covers it exactly; EXCLUSIVE_EXCLUSIVE keeps text inserted at either
                            // edge out of the colour.
                            build.setSpan(
                                ForegroundColorSpan(Color.parseColor("#FFCB00")),
                                build.indexOf("特色营养干预专区"),
                                build.indexOf("特色营养干预专区") + 8,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            val tvText = view.findViewById<TextView>(R.id.tv_text)
                            tvText.text = build
                        }
                    })
            )
            .addGuidePage(
                GuidePage.newInstance()
                    .setEverywhereCancelable(true)
                    .addHighLightWithOptions(
                        RectF(
                            dp2px(6).toFloat(),
                            y.toFloat(),
                            (SCREEN_WIDTH() / 2).toFloat(),
                            (y + dp2px(282)).toFloat()
                        ),
                        HighLight.Shape.ROUND_RECTANGLE, dp2px(10),
                        HighlightOptions.Builder()
                            .setOnClickListener {
                                guideController?.remove()
                            }
                            .build()
                    )
                    .setLayoutRes(R.layout.fragment_me_guide_dialog)
                    .setOnLayoutInflatedListener(object : OnLayoutInflatedListener {
                        override fun onLayoutInflated(view: View, controller: Controller) {
                            val location = IntArray(2)
                            fragment.mCenterTabLayout.getLocationInWindow(location)
                            view.setPadding(0, location[1] - dp2px(40), 0, 0)
                            val build = SpannableString("您可这里浏览短视频 利用碎片化\n时间学习实用的营养知识")
                            // The coloured phrase here is three characters, so the span ends at
                            // start + 3.
                            build.setSpan(
                                ForegroundColorSpan(Color.parseColor("#FFCB00")),
                                build.indexOf("短视频"),
                                build.indexOf("短视频") + 3,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            val tvText = view.findViewById<TextView>(R.id.tv_text)
                            tvText.text = build
                            // Moves the text to the parent's top-right corner: left is unset so
                            // that only the right constraint and its 16dp margin position it
                            // horizontally.
                            val params = tvText.layoutParams as ConstraintLayout.LayoutParams
                            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                            params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                            params.leftToLeft = ConstraintLayout.LayoutParams.UNSET
                            params.rightMargin = dp2px(16)
                            // Reassigning layoutParams is what makes the view pick up the changed
                            // constraints and lay out again.
                            tvText.layoutParams = params
                        }
                    })
            )
            .show()
    }
}
