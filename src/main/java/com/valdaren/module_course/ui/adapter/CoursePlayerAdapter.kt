/*
 * Binds an expandable course outline in a RecyclerView. ChapterCourseInfo rows are chapter headers
 * and SectionInfo rows are their lessons, registered under the PARENT and CHILD view types.
 * Tapping a header expands or collapses it through the base adapter. A section row shows its
 * number, title, duration and view count, then a lock, progress bar and media icons chosen from
 * freeFlag, bugFlag, pointerStatus, sourceType and isClickPlay. Updates that carry a payload
 * refresh only the section's progress bar.
 */
package com.valdaren.module_course.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.valdaren.module_course.R
import com.valdaren.module_course.common.CourseTransformUtil
import com.valdaren.module_course.common.ms2Minute
import com.valdaren.module_course.model.ChapterCourseInfo
import com.valdaren.module_course.model.SectionInfo
import com.valdaren.module_course.widget.CommonPgBar
import com.valdaren.module_course.widget.VideoPgBar

/**
 * bugFlag is fixed for the adapter's lifetime. When it is true, every section is bound as unlocked
 * with the free label hidden; when it is false, only sections with freeFlag 1 are unlocked. The
 * adapter starts with no data.
 */
class CoursePlayerAdapter(private val bugFlag: Boolean) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {

    init {
        // convert switches on helper.itemViewType, which takes these same constants.
        addItemType(PARENT, R.layout.item_course_player_parent)
        addItemType(CHILD, R.layout.item_course_player_child)
    }

    /**
     * Used only to convert chapter numbers for the header text.
     */
    private var transformUtil = CourseTransformUtil()

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: List<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        // An empty payload list means a full rebind through convert.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // The first payload must be a String; any other type throws ClassCastException here.
            val dataBean = payloads[0] as String

            // Payload updates to non-section rows, such as chapter headers, change nothing. For
            // sections, the bar takes playProgress, or 0 when that is null.
            if (data[position] is SectionInfo) {
                val sectionInfo = data[position] as SectionInfo
                //当前播放进度
                holder.getView<VideoPgBar>(R.id.course_player_child_vpb)
                    .setCpbProgress(sectionInfo.playProgress?:0)
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        when (helper.itemViewType) {
            PARENT -> {
                val parentInfo = item as ChapterCourseInfo

                // The chapter number goes through CourseTransformUtil.cvt, is wrapped in the
                // prefix and suffix characters, and is followed by a space and the chapter title.
                val chapter = transformUtil.cvt(parentInfo.chapter, true)
                val stringBuffer = StringBuffer()
                stringBuffer.append("第").append(chapter).append("章")
                helper.setText(R.id.course_player_parent_tv_title, "$stringBuffer ${parentInfo.title}")

                val ivArrow = helper.getView<ImageView>(R.id.course_player_parent_iv_arrow)
                // The arrow's state is set on every bind because row views are recycled between
                // chapters.
                ivArrow.isSelected = parentInfo.isExpanded

                helper.itemView.setOnClickListener {
                    // The position is read at click time, not at bind time, because expanding or
                    // collapsing other chapters shifts this row.
                    val adapterPosition = helper.adapterPosition
                    if (parentInfo.isExpanded) {
                        collapse(adapterPosition)
                    } else {
                        expand(adapterPosition)
                    }
                }
            }
            CHILD -> {
                val childInfo = item as SectionInfo

                val tvSectionNum = helper.getView<TextView>(R.id.course_player_child_tv_section)
                val tvTitle = helper.getView<TextView>(R.id.course_player_child_tv_title)

                // Pads single-digit section numbers to two characters: 7 becomes "07", while 12
                // stays "12".
                val sectionNum = if (childInfo.section < 10) {
                    "0" + childInfo.section
                } else {
                    childInfo.section.toString()
                }
                tvSectionNum.text = sectionNum


                val title: String = childInfo.title.toString()
                tvTitle.text = title


                val tvTimeAndNum = helper.getView<TextView>(R.id.course_player_child_tv_time_and_num)
                val durationTime: String = childInfo.duration.ms2Minute()
                // A null view count is shown as 0.
                val playNum = childInfo.viewCount ?: 0
                // sourceType 1 selects the first label, and every other value selects the second.
                val content: String = if (childInfo.sourceType == 1) "观看" else "听讲"
                tvTimeAndNum.text = "$durationTime | ${playNum}人$content"


                val videoTypeCPBar = helper.getView<CommonPgBar>(R.id.course_player_child_cpb)

                //音频图片布局
                val rlAudio = helper.getView<RelativeLayout>(R.id.course_player_rl_audio)
                //视频图片布局
                val rlVideo = helper.getView<RelativeLayout>(R.id.course_player_rl_video)

                //音频图片
                val ivAudioImage = helper.getView<ImageView>(R.id.course_player_child_iv_audio)
                //视频图片
                val ivVideoImage = helper.getView<ImageView>(R.id.course_player_child_iv_video)

                //单课程播放进度条
                val courseProgressBar = helper.getView<VideoPgBar>(R.id.course_player_child_vpb)
                //免费试听标识
                val tvFree = helper.getView<TextView>(R.id.course_player_child_tv_free)
                //加锁标识
                val ivPin = helper.getView<ImageView>(R.id.course_player_child_iv_lock)


                //单课程总时长
                val totalDuration = item.duration
                //当前单课程已经被看过的时间
                val viewedProgress = item.progress
                //当前单课程学习进度
                val totalProgress = if (0 == totalDuration) {
                    // This is the percentage watched, truncated toward zero. It is computed in
                    // float, so progress times 100 cannot overflow an int. For example, progress
                    // 45000 of duration 60000 gives 75. A zero duration yields 0 instead of
                    // dividing by zero.
                    0
                } else {
                    (viewedProgress.toFloat() * 100 / totalDuration).toInt()
                }

                courseProgressBar.setCpbProgress(totalProgress)

                // A locked row shows dark text and the lock icon and hides the free label, both
                // media layouts and the progress bar. The return then skips all playback styling
                // below. Because views are recycled, the else branch must hide the lock and show
                // the bar again for unlocked rows.
                if (!bugFlag && item.freeFlag != 1) {
                    tvSectionNum.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_1F1F1F))
                    tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_1F1F1F))
                    ivPin.visibility = View.VISIBLE
                    tvFree.visibility = View.GONE
                    rlAudio.visibility = View.GONE
                    rlVideo.visibility = View.GONE
                    courseProgressBar.visibility = View.GONE
                    return
                } else {
                    ivPin.visibility = View.GONE
                    courseProgressBar.visibility = View.VISIBLE
                }

                // This point is reached only by unlocked rows. The free label shows only when
                // bugFlag is false, that is, when freeFlag 1 unlocked the row.
                if (bugFlag) {
                    tvFree.visibility = View.GONE
                } else {
                    tvFree.visibility = View.VISIBLE
                }

                // pointerStatus selects the styling. With 0, the title is COLOR_1F1F1F only when
                // progress is exactly 100. With 1, both texts turn COLOR_41D282 and isClickPlay
                // picks the icons. With 2, the same color is used with fixed icons. Any other
                // value sets only the text colors.
                if (item.pointerStatus == 0) {
                    tvSectionNum.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_1F1F1F))
                    // sourceType 1 uses the video image layout. Every other value uses the audio
                    // layout, where the CommonPgBar and the audio image take turns being visible.
                    if (item.sourceType == 1) {
                        rlAudio.visibility = View.GONE
                        rlVideo.visibility = View.VISIBLE
                        ivVideoImage.setImageResource(R.mipmap.bofang_moren)
                    } else {
                        rlAudio.visibility = View.VISIBLE
                        rlVideo.visibility = View.GONE
                        videoTypeCPBar.visibility = View.GONE
                        ivAudioImage.visibility = View.VISIBLE
                        ivAudioImage.setImageResource(R.mipmap.icon_player_default)
                    }
                    if (totalProgress == 100) {
                        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_1F1F1F))
                    } else {
                        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_333333))
                    }
                } else if (item.pointerStatus == 1) {
                    tvSectionNum.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_41D282))
                    tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_41D282))
                    if (item.sourceType == 1) {
                        rlAudio.visibility = View.GONE
                        rlVideo.visibility = View.VISIBLE
                        // isClickPlay switches the video image between icon_player_start and
                        // bofang_moren.
                        if (childInfo.isClickPlay) {
                            ivVideoImage.setImageResource(R.mipmap.icon_player_start)
                        } else {
                            ivVideoImage.setImageResource(R.mipmap.bofang_moren)
                        }
                    } else {
                        rlAudio.visibility = View.VISIBLE
                        rlVideo.visibility = View.GONE
                        videoTypeCPBar.setCpbColor(
                                ContextCompat.getColor(mContext, R.color.COLOR_41D282))
                        // start() is called on every bind while this row's isClickPlay is set.
                        if (childInfo.isClickPlay) {
                            videoTypeCPBar.visibility = View.VISIBLE
                            ivAudioImage.visibility = View.GONE
                            videoTypeCPBar.start()
                        } else {
                            videoTypeCPBar.visibility = View.GONE
                            ivAudioImage.visibility = View.VISIBLE
                            ivAudioImage.setImageResource(R.mipmap.icon_player_start_three)
                        }
                    }
                } else if (item.pointerStatus == 2) {
                    tvSectionNum.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_41D282))
                    tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_41D282))
                    videoTypeCPBar.setCpbColor(ContextCompat.getColor(mContext, R.color.COLOR_41D282))
                    if (item.sourceType == 1) {
                        rlVideo.visibility = View.VISIBLE
                        rlAudio.visibility = View.GONE
                        ivVideoImage.setImageResource(R.mipmap.bofang_moren)
                    } else {
                        rlVideo.visibility = View.GONE
                        rlAudio.visibility = View.VISIBLE
                        videoTypeCPBar.visibility = View.GONE
                        ivAudioImage.visibility = View.VISIBLE
                        ivAudioImage.setImageResource(R.mipmap.icon_player_start_three)
                    }
                } else {
                    tvSectionNum.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_1F1F1F))
                    tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_1F1F1F))
                }
            }
        }
    }
}
