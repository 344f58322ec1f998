/*
 * Renders a chat message carrying a CourseAttachment as a cover image, an optional description and
 * a caption that depends on direction, and turns a tap on the message into a navigation call.
 * bindContentView stores the bound model in mCourseModel, which onItemClick later reads, so a tap
 * acts on the message bound last.
 */
package com.valdaren.module_chat.yyjz.viewholder

import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.valdaren.module_chat.R
import com.valdaren.module_chat.extensions.CourseAttachment
import com.valdaren.module_chat.model.CourseModel
import com.valdaren.module_core.common.extensions.findColor
import com.valdaren.module_core.common.utils.toWebp
import com.valdaren.module_ui.utils.BannerLinkUtil
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader
import ydk.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import ydk.ui.recyclerview.holder.BaseViewHolder
import kotlin.math.roundToLong

class CourseViewHolder(adapter: BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder>) :
    MsgViewHolderBase(adapter), View.OnClickListener {


    private lateinit var mCourseInfo: TextView
    private lateinit var mCourseCoverImg: SimpleDraweeView
    private var mCourseModel: CourseModel? = null
    private lateinit var mTips: TextView

    override fun getContentResId(): Int {
        return R.layout.message_course_layout
    }

    override fun inflateContentView() {
        mTips = findViewById(R.id.course_msg_tips_tv)
        mCourseInfo = findViewById(R.id.course_msg_course_info_tv)
        mCourseCoverImg = findViewById(R.id.course_msg_cover_drawee)
    }

    /**
     * Hides the description when course_info is null or empty, and loads the cover through
     * toWebp(50), or an empty path when course_img is null. The caption text and colours are then
     * set by direction: received messages get dark text, sent ones white.
     */
    override fun bindContentView() {
        val attachment = message.attachment
        val mCaseModel = (attachment as? CourseAttachment)?.mCourseModel?.apply {
            mTips.text = ""
            if (this.course_info.isNullOrEmpty()) {
                mCourseInfo.visibility = View.GONE
            } else {
                mCourseInfo.text = this.course_info
                mCourseInfo.visibility = View.VISIBLE
            }
            ImageLoader.loadImage(mCourseCoverImg, this.course_img?.toWebp(50) ?: "")
        }
        this.mCourseModel = mCaseModel
        if (isReceivedMessage()) {
            mTips.text = "给您发送了一个课程"
            mTips.setTextColor(findColor(context, R.color.COLOR_333333))
            mCourseInfo.setTextColor(findColor(context, R.color.COLOR_1F1F1F))
        } else {
            mTips.text = "您发送了一个课程"
            mTips.setTextColor(findColor(context, R.color.color_white))
            mCourseInfo.setTextColor(findColor(context, R.color.color_white))
        }
    }

    override fun onClick(v: View?) {
    }

    /**
     * Only course types 1, 2 and 3 navigate; any other type, or a null model, makes the tap do
     * nothing. course_kid is parsed as a decimal and rounded to a whole number, so "123.0" becomes
     * "123" and "12.5" becomes "13", while a null or unparseable value sends "0".
     */
    override fun onItemClick() {
        mCourseModel?.let {
            when (it.course_type) {
                1, 2 -> BannerLinkUtil.jumpTo(
                    context,
                    6,
                    it.course_kid?.toDoubleOrNull()?.roundToLong()?.toString() ?: "0",
                    ""
                )
                3 -> BannerLinkUtil.jumpTo(
                    context,
                    7,
                    it.course_kid?.toDoubleOrNull()?.roundToLong()?.toString() ?: "0",
                    ""
                )
            }
        }
    }

}
