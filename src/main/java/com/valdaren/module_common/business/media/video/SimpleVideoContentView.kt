/*
 * A FrameLayout that shows one article from an AdvisoryDetailVO: its author avatar and name, date,
 * title, view count, a follow button, and a body text that can collapse to about two lines.
 * initView must be called first. It stores the VO, wires the listeners, and measures the body with
 * a DynamicLayout that is as wide as the screen minus 30dp. That measurement decides whether an
 * expand/collapse label is needed. setContentText uses isShouqiState and dynamicLayout to write
 * either a shortened or the full body, and switchContent flips that state and moves the label.
 * Follow and unfollow calls are Rx requests bound to the host activity's lifecycle; on success
 * they flip followFlag on the stored VO and redraw the button.
 */
package com.valdaren.module_common.business.media.video

import android.content.Context
import android.os.Bundle
import android.text.DynamicLayout
import android.text.Layout
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.facebook.drawee.view.SimpleDraweeView
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.valdaren.api.entity.AdvisoryDetailVO
import com.valdaren.api.entity.UserRelationDTO
import com.valdaren.api.provider.ProvidePlatformUserApiServer
import com.valdaren.module_common.R
import com.valdaren.module_common.Utils
import com.valdaren.module_core.common.extensions.isLogin
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.module_ui.utils.extensions.SCREEN_WIDTH
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader
import com.valdaren.network.http.model.BaseModel
import com.valdaren.network.http.transform.composeMain

import kotlin.jvm.JvmOverloads

class SimpleVideoContentView : FrameLayout, View.OnClickListener {


    private val tvUserName: TextView by lazy {
        findViewById<TextView>(R.id.tv_user_name)
    }
    private val tvTime: TextView by lazy {
        findViewById<TextView>(R.id.tv_time)
    }
    private val tvTitle: TextView by lazy {
        findViewById<TextView>(R.id.tv_title)
    }
    private val tvContent: TextView by lazy {
        findViewById<TextView>(R.id.tv_content)
    }
    private val tvConcerned: TextView by lazy {
        findViewById<TextView>(R.id.tv_concerned)
    }
    private val tvZankaiSouqi: TextView by lazy {
        findViewById<TextView>(R.id.tv_zankai_souqi)
    }
    private val tvLookNum: TextView by lazy {
        findViewById<TextView>(R.id.tv_look_num)
    }
    private val ivUserImg: SimpleDraweeView by lazy {
        findViewById<SimpleDraweeView>(R.id.simple_drawee_view_user)
    }

    /**
     * Set only by hasZankaiShouqi and cleared when no label is needed, so it is non-null only
     * while the toggle label is shown; setContentText shortens the body only when it is non-null.
     */
    private var dynamicLayout: DynamicLayout? = null

    private var mNewsInfoVO: AdvisoryDetailVO? = null


    private var content: String = ""
    /**
     * True means collapsed. It starts collapsed and initView does not reset it.
     */
    private var isShouqiState = true

    /**
     * JvmOverloads generates the one-, two- and three-argument constructors. Inflating into this
     * view is what lets the lazy findViewById lookups above find their children.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        View.inflate(context, R.layout.layout_simple_video_content, this)
    }

    fun initView(newsInfoVO: AdvisoryDetailVO) {
        this.mNewsInfoVO = newsInfoVO

        // The follow request is only sent after the isLogin check lets the callback run.
        tvConcerned.setOnClickListener {
            context.isLogin({
                onAttention()
            })
        }

        tvContent.movementMethod = ScrollingMovementMethod.getInstance()
        content = mNewsInfoVO?.content ?: ""
        // Must run before setContentText, because it builds the dynamicLayout that setContentText
        // reads.
        initZankaiShouqi()
        setContentText()
        tvUserName.text = mNewsInfoVO?.userName
        tvTime.text = paraseTime(mNewsInfoVO?.createDate)
        tvTitle.text = mNewsInfoVO?.title
        setAttentionText()

        ImageLoader.loadImage(ivUserImg, mNewsInfoVO?.userImg)
        ivUserImg.setOnClickListener(this)
        tvLookNum.text = "${mNewsInfoVO?.views ?: 0} 浏览"
    }

    /**
     * Keeps the text before the first space, so "A B" becomes "A", and a value with no space comes
     * back whole. A null date throws on !!, and the catch returns null.
     */
    private fun paraseTime(createDate: String?): String? {
        return try {
            createDate!!.split(" ")[0]
        } catch (e: Exception) {
            createDate
        }
    }


    private fun setAttentionText() {
        if (mNewsInfoVO?.followFlag == 1) {
            tvConcerned.text = "已关注"
            tvConcerned.isSelected = true
        } else {
            tvConcerned.text = "+关注"
            tvConcerned.isSelected = false
        }
    }


    /**
     * 关注
     */
    private fun onAttention() {

        val userRelation = UserRelationDTO()
        userRelation.targetUserId = mNewsInfoVO?.createUserId
        // The flag is captured before the request, so the success handler decides from the state
        // that was sent. A flag of 0 follows; anything else, null included, unfollows.
        val oldFollowFlag = mNewsInfoVO?.followFlag

        // The cast throws if the host context is not an RxAppCompatActivity. bindToLifecycle ties
        // the subscription to that activity's lifecycle.
        val compose =
            when (oldFollowFlag == 0) {
                true -> ProvidePlatformUserApiServer.provideUserRelationFollowsServer()
                    .star(userRelation)
                else -> ProvidePlatformUserApiServer.provideUserRelationFollowsServer()
                    .unStar(userRelation)
            }.compose((context as RxAppCompatActivity).bindToLifecycle<BaseModel<Boolean>>()).composeMain()

        // The error callback is empty, so a failed request leaves followFlag and the button
        // unchanged.
        compose.subscribe({
            mNewsInfoVO?.let {
                it.followFlag = when (oldFollowFlag == 0) {
                    true -> 1//关注成功
                    else -> 0//取消关注成功
                }
            }
            setAttentionText()
        }, {

        })
    }





    /**
     * The label's bottom is always anchored to the body's bottom here, which is its collapsed
     * position.
     */
    private fun initZankaiShouqi() {

        if (hasZankaiShouqi()) {
            tvZankaiSouqi.setOnClickListener {
                switchContent()
            }
            tvZankaiSouqi.text = "展开"
            tvZankaiSouqi.visibility = View.VISIBLE
        } else {
            tvZankaiSouqi.visibility = View.GONE
            dynamicLayout = null
        }
        val layoutParams = tvZankaiSouqi.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.bottomToBottom = R.id.tv_content
        tvZankaiSouqi.layoutParams = layoutParams

    }

    private fun setContentText() {
        var hasPrticleContent = false
        if (isShouqiState) {
            dynamicLayout?.let {
                // Worked example: width 330px and textSize 30 give 11 characters per line, so
                // targetCount is 11*2-4=18. If 6 of those first 18 characters are non-Chinese,
                // chineseCount is 12, and 6/2=3 more are added, giving 21 characters plus "...".
                // Both steps are capped at content.length.
                if (it.lineCount >= 2) {
                    hasPrticleContent = true
                    val dynamicLayout = it
                    //每行可以显示的文字个数
                    val firstLineWord =
                        (dynamicLayout.width / tvContent.textSize).toInt()
                    //两行内能显示的最多字个数，留出省略号和按钮的位置
                    var targetCount = firstLineWord * 2 - 4
                    if (content.length < targetCount) {
                        targetCount = content.length
                    }
                    //统计中文字符数
                    val subSequence = content.subSequence(0, targetCount)
                    val chineseCount =
                        Utils.getChineseCount(subSequence.toString())
                    if (chineseCount < subSequence.length) {
                        // 非中文字符约占半个字宽，可多显示一些
                        targetCount += (subSequence.length - chineseCount) / 2
                        if (content.length < targetCount) {
                            targetCount = content.length
                        }

                    }
                    tvContent.text =
                        content.subSequence(0, targetCount).toString() + "..."
                    return@let
                }
            }
        }
        // The full body is shown when expanded, when dynamicLayout is null, or when the layout has
        // fewer than two lines.
        if (!hasPrticleContent) {
            tvContent.text = content
        }
    }

    private fun hasZankaiShouqi(): Boolean {
        var showZankai = false
        if (TextUtils.isEmpty(content)) {
            return false
        }
        //按屏幕宽度减去左右边距计算文字排版
        dynamicLayout = DynamicLayout(
            content,
            tvContent.paint,
            SCREEN_WIDTH() - dp2px(30),
            Layout.Alignment.ALIGN_NORMAL,
            1.2F, 0F, true
        )
        dynamicLayout?.let {
            val width = it.width
            val lineCount = it.lineCount
            showZankai = if (lineCount > 2) {
                true
            } else if (lineCount == 2) {
                val lineEnd = it.getLineRight(1)
                //第二行宽度加三个字宽不小于布局宽度时，显示展开收起按钮
                lineEnd - it.getLineLeft(1) + (tvContent.textSize * 3) >= width
            } else {
                false
            }
        }
        return showZankai
    }


    /**
     * setContentText and the label below both act on the state after the flip at the start, so
     * the flip must stay first.
     */
    private fun switchContent() {
        isShouqiState = !isShouqiState
        setContentText()
        if (isShouqiState) {
            tvZankaiSouqi.text = "展开"
            //先取消原有约束再重新设置
            val layoutParams = tvZankaiSouqi.layoutParams as ConstraintLayout.LayoutParams
            // Collapsed: the label sits on the body's bottom edge, so its top constraint and
            // margin are cleared to keep the two positions from fighting.
            layoutParams.apply {
                bottomToBottom = R.id.tv_content
                topToBottom = ConstraintLayout.LayoutParams.UNSET
                topMargin = 0
            }
            tvZankaiSouqi.layoutParams = layoutParams
        } else {
            tvZankaiSouqi.text = "收起"
            //先取消原有约束再重新设置
            val layoutParams = tvZankaiSouqi.layoutParams as ConstraintLayout.LayoutParams
            // Expanded: the label moves below the body with a 4dp gap, and the bottom-to-bottom
            // anchor is cleared.
            layoutParams.apply {
                topToBottom = R.id.tv_content
                bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                topMargin = dp2px(4)
            }
            tvZankaiSouqi.layoutParams = layoutParams
        }
    }

    /**
     * Only the avatar registers this listener. After the login check it opens the "MasterMainPage"
     * RN page with the author's createUserId as "uid", or 0 if that is null.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.simple_drawee_view_user -> {
                context.isLogin({
                    val bundle = Bundle()
                    bundle.putLong("uid", mNewsInfoVO?.createUserId ?: 0L)
                    RNUtil.openRNPage(context, "MasterMainPage", bundle)
                })

            }
            else -> {
            }
        }
    }
}
