/*
 * Shows a full-screen guide dialog that steps the user through four tabs, and records in shared
 * preferences that the guide was completed so it stops appearing. showGuide reads the stored
 * counter, removes any added instance under the same tag and adds a new one. onViewCreated binds
 * the views and shows step 1. Each click on the container moves stepIndex forward through
 * updateTab2Notice to updateTab4Notice, and a click on step 4 bumps the counter and dismisses.
 * Each step method swaps the visible tab highlight, sets notice text with one phrase in colour,
 * and moves and mirrors the arrow.
 */
package com.valdaren.discover.ui.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment

import com.blankj.utilcode.util.SPUtils
import com.caldezo.chat.common.Dimensions
import com.valdaren.discover.R

class UserGuideFragment : DialogFragment(), View.OnClickListener {

    companion object {
        /**
         * Shows the guide as long as it has not been completed once.
         */
        @JvmStatic
        fun showGuide(activity: AppCompatActivity) {
            try {
                // A missing key reads as 0, so the guide shows until the counter has been raised
                // at least once by finishing step 4.
                if (SPUtils.getInstance().getInt(SHOW_GUIDE_KEY, 0) < 1) {
                    val fragment = activity.supportFragmentManager.findFragmentByTag(TAG_KEY)
                    // Dropping an earlier added instance keeps the new add from stacking a second
                    // guide on top of it.
                    if (fragment != null && fragment.isAdded) {
                        activity.supportFragmentManager.beginTransaction().remove(fragment).commit()
                    }
                    // commitAllowingStateLoss lets the add run even after the activity saved its
                    // state, at the risk of the dialog not being restored.
                    activity.supportFragmentManager.beginTransaction().add(UserGuideFragment(), TAG_KEY)
                        .commitAllowingStateLoss()
                }
            } catch (e: Exception) {
                // Any failure here is only printed, and the caller gets no signal that the guide
                // was not shown.
                e.printStackTrace()
            }
        }

        const val SHOW_GUIDE_KEY = "user_doc_guide_key"

        const val TAG_KEY = "UserDocGuideDialogFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.activity_user_demand_guide_layout, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The no-title feature must be requested before super.onActivityCreated, because
        // DialogFragment sets the dialog's content there. The !! calls throw if the fragment has
        // no dialog.
        val window = dialog!!.window!!
        window.requestFeature(Window.FEATURE_NO_TITLE)
        super.onActivityCreated(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        val params = window.attributes
        params.dimAmount = 0.7f
        // A ColorDrawable of 0 is fully transparent, so only the inflated layout draws.
        window.setBackgroundDrawable(ColorDrawable(0))
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    private lateinit var mRootView: View

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRootView = view
        noticeView = mRootView.findViewById(R.id.guide_notice_view)
        arrowView = mRootView.findViewById(R.id.guide_arrow_view)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Negative top padding equal to the status bar height pulls the content up under the
            // status bar.
            mRootView.setPadding(0, -Dimensions.getStatusBarHeight(), 0, 0)
        }
        // The guide always opens at step 1, after the lateinit views are bound; calling a step
        // method earlier would throw.
        updateTab1Notice()
        mRootView.findViewById<View>(R.id.user_guide_container).setOnClickListener(this)
    }


    private lateinit var noticeView: TextView
    private lateinit var arrowView: ImageView
    /**
     * Stays 0 until updateTab1Notice runs; a click while it is 0 matches no branch and does
     * nothing.
     */
    private var stepIndex = 0

    fun updateTab1Notice() {
        stepIndex = 1
        val notice = SpannableString("您可在这里随时向平台提出\n营养健康服务需求")
        // The phrase starts after 12 characters and the newline, at index 13, so the span covers
        // 13 to 17. The phrase must be in the string, or indexOf gives -1.
        notice.setSpan(
            ForegroundColorSpan(Color.parseColor("#FFCB00")), notice.indexOf("营养健康", 0, false),
            notice.indexOf("营养健康", 0, false) + 4,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        noticeView.text = notice
        // horizontalBias places the arrow between its constraints (0.3 is left of centre).
        // Assigning the params back makes the view lay out again.
        val params = arrowView.layoutParams as ConstraintLayout.LayoutParams
        params.horizontalBias = 0.3f
        arrowView.layoutParams = params
        // Steps 1 and 2 mirror the arrow with rotationY 180; steps 3 and 4 reset it to 0.
        arrowView.rotationY = 180f
    }

    fun updateTab2Notice() {
        // Step 1's highlight is left as the layout sets it. Each later step hides the previous
        // tab's highlight and shows its own.
        mRootView.findViewById<View>(R.id.guide_tab_item1).visibility = View.INVISIBLE
        mRootView.findViewById<View>(R.id.guide_tab_item2).visibility = View.VISIBLE
        stepIndex = 2
        val notice = SpannableString("您可在这里与管家互动随时沟通\n了解您的服务方案的制定情况")
        notice.setSpan(
            ForegroundColorSpan(Color.parseColor("#FFCB00")), notice.indexOf("管家互动", 0, false),
            notice.indexOf("管家互动", 0, false) + 4,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        noticeView.text = notice
        val params = arrowView.layoutParams as ConstraintLayout.LayoutParams
        params.horizontalBias = 0.6f
        arrowView.layoutParams = params
        arrowView.rotationY = 180f
    }

    fun updateTab3Notice() {
        mRootView.findViewById<View>(R.id.guide_tab_item2).visibility = View.INVISIBLE
        mRootView.findViewById<View>(R.id.guide_tab_item3).visibility = View.VISIBLE
        stepIndex = 3
        val notice = SpannableString("您可在这里查看已经购买的服务\n以及当前的服务进展")
        notice.setSpan(
            ForegroundColorSpan(Color.parseColor("#FFCB00")),
            notice.indexOf("已经购买的服务", 0, false),
            notice.indexOf("已经购买的服务", 0, false) + 7,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        noticeView.text = notice
        val params = arrowView.layoutParams as ConstraintLayout.LayoutParams
        params.horizontalBias = 0.4f
        arrowView.layoutParams = params
        arrowView.rotationY = 0f
    }

    fun updateTab4Notice() {
        mRootView.findViewById<View>(R.id.guide_tab_item3).visibility = View.INVISIBLE
        mRootView.findViewById<View>(R.id.guide_tab_item4).visibility = View.VISIBLE
        stepIndex = 4
        val notice = SpannableString("如果您有大健康行业的优质资源\n可在这里留下联系方式，平台将\n与您取得联系")
        notice.setSpan(
            ForegroundColorSpan(Color.parseColor("#FFCB00")),
            notice.indexOf("大健康行业的优质资源", 0, false),
            notice.indexOf("大健康行业的优质资源", 0, false) + 10,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        noticeView.text = notice
        val params = arrowView.layoutParams as ConstraintLayout.LayoutParams
        params.horizontalBias = 0.7f
        arrowView.layoutParams = params
        arrowView.rotationY = 0f
    }

    override fun onClick(v: View) {
        // Each click advances one step, 1 to 2 to 3 to 4. Step 4 closes the guide instead.
        when (stepIndex) {
            1 -> {
                updateTab2Notice()
            }
            2 -> {
                updateTab3Notice()
            }
            3 -> {
                updateTab4Notice()
            }
            4 -> {
                // The counter is incremented rather than set, so any value of 1 or more keeps
                // showGuide from showing the guide again.
                SPUtils.getInstance()
                    .put(SHOW_GUIDE_KEY, SPUtils.getInstance().getInt(SHOW_GUIDE_KEY, 0) + 1)
                dismiss()
            }
        }
    }
}
