/*
 * Bottom input bar for a chat screen. A tab row switches between an audio recording panel, a text
 * entry panel and a picture action, and for some users a question panel takes the place of the
 * tabs. Taps are debounced and passed to a single OnBottomInputButtonClickListener, which also
 * reports whether the soft keyboard is up. toggleInputPannel applies a cloned ConstraintSet to the
 * root and then opens or closes a panel by animating the tab row's bottom margin in
 * startPanelAnimation, sometimes scrolling the parent's message list as well.
 * toggleUserModeAndLocation and toggleInputModeForTeacher change which controls are visible
 * without any animation.
 */
package com.valdaren.module_chat.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView

import com.valdaren.module_chat.R
import com.valdaren.module_ui.utils.extensions.dp2px

import java.io.Serializable

class BottomInputLayout @JvmOverloads constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = -1
) : LinearLayout(ctx, attrs, defStyle), View.OnClickListener {

    //region 具体的View
    private lateinit var mBottomInputRoot: ConstraintLayout
    /**
     * Tab row; its bottom margin is the value that startPanelAnimation animates to lift it above
     * an open panel or the keyboard.
     */
    private lateinit var mBottomTabRoot: ConstraintLayout
    private lateinit var mTextPanel: ConstraintLayout
    private lateinit var mAudioPanel: ConstraintLayout
    /**
     * Shown in place of the tab row for audience and admin users in the QUESTION location.
     */
    private lateinit var mQuestionPanel: ConstraintLayout
    //输入区域
    private lateinit var mAudioControlView: AudioRecordView
    private lateinit var mClickToListen: TextView
    private lateinit var mAudioSend: TextView
    private lateinit var mAudioCancel: TextView
    private lateinit var mAlreadyRecordedTime: TextView
    private lateinit var mRecordTimeLimit: TextView
    private lateinit var mTextInputEt: EditText
    private lateinit var mTextSend: TextView

    //问答
    private lateinit var mQuestionTvSend: TextView
    private lateinit var mQuestionTvCancel: TextView

    //图片、语音、文字点击区域
    private lateinit var mAudioImageView: ImageView
    private lateinit var mTextImageView: ImageView
    private lateinit var mImageImageView: ImageView
    private lateinit var mAudioTextView: CheckedTextView
    private lateinit var mTextTextView: CheckedTextView
    private lateinit var mImageTextView: CheckedTextView

    /**
     * These three containers receive the tab clicks; the image and checked text views inside them
     * only display which tab is selected.
     */
    private lateinit var switchToPictureButtonInInputBar: View //画廊
    private lateinit var switchToAudioButtonInInputBar: View //语音
    private lateinit var switchToTextButtonInInputBar: View //文本

    //endregion

    private var mParentHeight = 0 //记录初始化时Parent的高度，用来计算键盘的高度
    /**
     * Stays null until setOnBottomInputButtonClickListener is called; every callback goes through
     * ?., so taps before then do nothing except start the debounce window.
     */
    private var mListener: OnBottomInputButtonClickListener? = null
    /**
     * Shared by all buttons, so a tap on one button also blocks taps on every other button for
     * 1500 ms.
     */
    private var lastClickTime: Long = 0 //防止多次点击

    /**
     * Length in milliseconds of each panel open or close animation, not counting the 90 ms start
     * delay.
     */
    private var mAnimateDuration: Long = 300
    /**
     * Target bottom margins for the tab row when a panel is open; the audio value matches the
     * 200.dp2px() height given to the audio panel in the constraint sets.
     */
    private var mAudioPanelHeight = 200f.dp2px()
    private var mTextPanelHeight = 47f.dp2px()

    /**
     * Changed only at the end of toggleInputPannel; toggleInputModeForTeacher and the picture tab
     * update the tab highlight but leave this value as it was.
     */
    private var mCurrentMode = InputMode.MODE_NULL
    private var mCurrentUserMode = UserMode.MODE_LECTURER

    private var mCurrentUseLocation = UseLocation.CHAT_ROOM

    /**
     * Both sets are cloned from the root once and are then changed in place, so every margin,
     * height and visibility set on one of them carries into all its later applyTo calls.
     */
    private val mOriginConstraintSet = ConstraintSet()
    private val mNewConstraintSet = ConstraintSet()

    //region 暴露出来的参数
    val currentUserMode
        get() = mCurrentUserMode//当前用户的身份
    /**
     * These getters return the live views themselves, so callers can edit text and recording
     * labels directly; they are usable only after onFinishInflate.
     */
    val inputEditText
        get() = mTextInputEt  //输入的EditText
    fun getRecordTimeLimitText() = mRecordTimeLimit //录音时间限制
    fun getAlreadyRecordedText() = mAlreadyRecordedTime //已录音时间
    fun getRecordImageView() = mAudioControlView //录音控件
    fun getAudioTipsText() = mClickToListen //点击试听的提示
    //endregion

    init {
        // Inflates the panel layout with this view as its parent, so the child ids below can be
        // found with this view's findViewById.
        LayoutInflater.from(ctx).inflate(R.layout.bottom_input_panel, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // setupView must run first because initListener reads the lateinit fields it assigns.
        setupView()
        initListener()
    }


    private fun setupView() {
        mBottomInputRoot = findViewById(R.id.bottom_input_pannel_root)
        mBottomTabRoot = findViewById(R.id.chat_input_button_layout_root)
        mTextPanel = findViewById(R.id.bottom_input_cl_text_panel)
        mAudioPanel = findViewById(R.id.bottom_input_cl_audio_panel)
        mQuestionPanel = findViewById(R.id.put_question_or_answer_cl_root)
        mQuestionTvSend = findViewById(R.id.put_question_or_answer_tv_send)
        mQuestionTvCancel = findViewById(R.id.put_question_or_answer_tv_cancel)
        mAudioImageView = findViewById(R.id.bottom_input_iv_audio)
        mTextImageView = findViewById(R.id.bottom_input_iv_text)
        mImageImageView = findViewById(R.id.bottom_input_iv_picture)
        mAudioTextView = findViewById(R.id.bottom_input_tv_audio)
        mTextTextView = findViewById(R.id.bottom_input_tv_text)
        mImageTextView = findViewById(R.id.bottom_input_tv_picture)

        // The clones capture the layout as inflated, before the default user mode applied below
        // changes any visibility.
        mOriginConstraintSet.clone(mBottomInputRoot)
        mNewConstraintSet.clone(mBottomInputRoot)

        mAudioControlView = findViewById(R.id.bottom_input_iv_record_audio)
        mClickToListen = findViewById(R.id.bottom_input_tv_audio_listen)
        mAudioSend = findViewById(R.id.bottom_input_tv_audio_send)
        mAudioCancel = findViewById(R.id.bottom_input_tv_audio_cancel)
        mAlreadyRecordedTime = findViewById(R.id.bottom_input_tv_audio_already_record_time)
        mRecordTimeLimit = findViewById(R.id.bottom_input_tv_audio_limit)

        mTextInputEt = findViewById(R.id.bottom_input_et_panel)
        mTextSend = findViewById(R.id.bottom_input_tv_text_send)

        switchToTextButtonInInputBar = findViewById(R.id.bottom_input_ll_text)
        switchToAudioButtonInInputBar = findViewById(R.id.bottom_input_ll_audio)
        switchToPictureButtonInInputBar = findViewById(R.id.bottom_input_ll_picture)

        // Applies the default chat room lecturer setup, in which the audio tab and its divider are
        // shown.
        toggleUserModeAndLocation(UserMode.MODE_LECTURER, UseLocation.CHAT_ROOM) //默认是讲师和聊天室模式
    }

    private fun initListener() {
        mAudioControlView.setOnClickListener(this)
        mClickToListen.setOnClickListener(this)
        mAudioSend.setOnClickListener(this)
        mAudioCancel.setOnClickListener(this)
        mTextSend.setOnClickListener(this)
        mQuestionTvSend.setOnClickListener(this)
        mQuestionTvCancel.setOnClickListener(this)
        switchToTextButtonInInputBar.setOnClickListener(this)
        switchToAudioButtonInInputBar.setOnClickListener(this)
        switchToPictureButtonInInputBar.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        //防止在1500ms内重复点击
        val currentTime = System.currentTimeMillis()
        // Example: an accepted tap at 1000 ms sets lastClickTime to 1000; a tap at 2000 ms is
        // ignored because 1000 < 1500 and does not move the window; a tap at 2600 ms is accepted.
        // The first tap always passes because lastClickTime starts at 0.
        if (currentTime - lastClickTime < 1500) return else lastClickTime = currentTime

        when (v.id) {
            R.id.bottom_input_iv_record_audio -> mListener?.onAudioRecordClicked()
            R.id.bottom_input_tv_audio_listen -> mListener?.onAudioTipsClicked()
            R.id.bottom_input_tv_audio_send -> mListener?.onAudioSendClicked()
            R.id.bottom_input_tv_audio_cancel -> mListener?.onAudioCancelClicked()
            R.id.bottom_input_tv_text_send -> mListener?.onTextSendClicked()
            R.id.bottom_input_ll_audio -> mListener?.onAudioTabClicked()
            R.id.bottom_input_ll_text -> mListener?.onTextTabClicked()
            // The picture tab opens no panel here: it notifies the listener and clears every tab
            // highlight, leaving mCurrentMode unchanged.
            R.id.bottom_input_ll_picture -> {
                //添加图片的
                mListener?.onPictureTabClicked()
                //重置Tab的选中状态
                toggleShowMode(InputMode.MODE_NULL)
            }
            // The question panel's send button reports through the same callback as the text
            // panel's send button.
            R.id.put_question_or_answer_tv_send -> mListener?.onTextSendClicked()
        }
    }


    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val parent = parent as? View
        // The parent height is kept from the first layout that sees a non-zero value; while the
        // parent still measures 0, the check runs again on the next layout.
        if (mParentHeight != 0) return  //只在第一次布局时记录Parent的高度
        mParentHeight = parent?.height ?: 0
        Log.e("Fuck", "parentHeight:${parent!!.height} top:$top height:$height tabHeight:${mBottomTabRoot.height} textPannelHeight:${mTextPanel.height}  audioPHeight:${mAudioPanel.height}")
    }


    fun toggleInputPannel(mode: InputMode) {
        // The second guard rejects toggles while a self-triggered scroll and its animation are
        // running, meaning from the moment rvScrollBySelf is set until onAnimationEnd clears it.
        if (mCurrentMode == mode) return //如果当前的模式和要切换到的一样，不做处理
        if (rvScrollBySelf) return //当Recyclerview滚动时，不再响应点击事件
        toggleShowMode(mode) //第一步 切换显示模式

        //重新计算内部几个Panel的高度
        val parent = parent as? View
        // The message list is looked up again in the parent on every toggle, so it follows
        // whatever list currently carries the id messageListView.
        mRecyclerView = parent?.findViewById(R.id.messageListView)
        when (mode) {
            InputMode.MODE_AUDIO -> {
                Log.e("Fuck", "parentHeight:${parent!!.height} top:$top height:$height tabHeight:${mBottomTabRoot.height} textPannelHeight:${mTextPanel.height}  audioPHeight:${mAudioPanel.height}")
                // mCurrentMode still holds the previous mode here, since it is assigned only after
                // the when block, so this test checks for a switch from the text tab while the
                // keyboard is shown.
                if (mCurrentMode == InputMode.MODE_TEXT && mListener?.isKeyboardShowing() == true) {
                    // The result is only meaningful while the keyboard has pushed this view up.
                    // Example: parent 1920 px, tab row 150 px, top 1000 px gives 770 px, and the
                    // margin then animates from 770 px to the audio panel height.
                    val keyboardHeight = mParentHeight - mBottomTabRoot.height - top  //只计算在键盘显示的情况下才正确.

                    //这时候是正在浮动的状态，就不需要让Recyclerview跳转了
                    mNewConstraintSet.connect(R.id.bottom_input_cl_audio_panel, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                    // The audio panel is pinned to the root's bottom and the text panel stays
                    // visible, so the bar grows in place from the keyboard's position without
                    // scrolling the message list.
                    mNewConstraintSet.setMargin(R.id.chat_input_button_layout_root, ConstraintSet.BOTTOM, mTextPanelHeight.toInt())

                    mNewConstraintSet.setVisibility(R.id.bottom_input_cl_text_panel, View.VISIBLE)

                    mNewConstraintSet.applyTo(mBottomInputRoot)

                    startPanelAnimation(true, keyboardHeight.toFloat(), mAudioPanelHeight)
                } else {
                    // Opening from a closed state: the audio panel is sized to 200 dp and the tab
                    // margin is reset to 0 before the margin animates open.
                    mOriginConstraintSet.constrainHeight(R.id.bottom_input_cl_audio_panel, 200.dp2px())
                    mOriginConstraintSet.setMargin(R.id.chat_input_button_layout_root, ConstraintSet.BOTTOM, 0)

                    mOriginConstraintSet.setVisibility(R.id.bottom_input_cl_audio_panel, View.VISIBLE)
                    mOriginConstraintSet.applyTo(mBottomInputRoot)

                    // The flag is set before the scroll starts and is cleared only in
                    // onAnimationEnd, which keeps further toggles out while the list moves by the
                    // same 200 dp as the panel.
                    rvScrollBySelf = true
                    // This requires the parent to contain a view with id messageListView; if it
                    // does not, the !! throws.
                    mRecyclerView!!.smoothScrollBy(0, 200.dp2px())
                    startPanelAnimation(true, 0f, mAudioPanelHeight)
                }
            }

            InputMode.MODE_TEXT -> {
                Log.e("Fuck", "parentHeight:${parent!!.height} top:$top height:$height tabHeight:${mBottomTabRoot.height} textPannelHeight:${mTextPanel.height}  audioPHeight:${mAudioPanel.height}")
                // The audio panel is hidden at once, and the margin always grows from 0 to the
                // text panel height, even when switching from the audio tab.
                mAudioPanel.visibility = View.GONE //隐藏AudioPannel面板
                startPanelAnimation(true, 0f, mTextPanelHeight)
            }

            InputMode.MODE_NULL -> {
                mAudioImageView.isSelected = false
                mTextImageView.isSelected = false
                mImageImageView.isSelected = false

                // Each branch closes the panel that was open. From MODE_NULL nothing happens,
                // because the same-mode check at the top has already returned.
                if (mCurrentMode == InputMode.MODE_AUDIO) {
                    // The origin set is first put into the fully open audio layout, so the
                    // collapse from 200 dp to 0 starts from where the panel is visibly shown.
                    mOriginConstraintSet.setMargin(R.id.chat_input_button_layout_root, ConstraintSet.BOTTOM, 200.dp2px())
                    mOriginConstraintSet.setVisibility(R.id.bottom_input_cl_audio_panel, View.VISIBLE)
                    mOriginConstraintSet.applyTo(mBottomInputRoot)
                    startPanelAnimation(false, mAudioPanelHeight, 0f)
                } else if (mCurrentMode == InputMode.MODE_TEXT) {
                    startPanelAnimation(false, mTextPanelHeight, 0f)
                }
            }
        }
        //记录当前的模式
        mCurrentMode = mode
    }


    /**
     * Assigned on each toggleInputPannel call and read only in its audio branch.
     */
    private var mRecyclerView: RecyclerView? = null
    //由本控件带动Recyclerview滚动、面板动画进行中的标志位
    private var rvScrollBySelf = false

    /**
     * Updates only the tab highlights: the images use isSelected and the texts use isChecked.
     * Panels and mCurrentMode are left untouched.
     */
    private fun toggleShowMode(mode: InputMode) {
        when (mode) {
            InputMode.MODE_AUDIO -> {
                mAudioImageView.isSelected = true
                mTextImageView.isSelected = false
                mImageImageView.isSelected = false

                mAudioTextView.isChecked = true
                mTextTextView.isChecked = false
                mImageTextView.isChecked = false
            }
            InputMode.MODE_TEXT -> {
                mAudioImageView.isSelected = false
                mTextImageView.isSelected = true
                mImageImageView.isSelected = false

                mAudioTextView.isChecked = false
                mTextTextView.isChecked = true
                mImageTextView.isChecked = false
            }
            else -> {
                mAudioImageView.isSelected = false
                mTextImageView.isSelected = false
                mImageImageView.isSelected = false

                mAudioTextView.isChecked = false
                mTextTextView.isChecked = false
                mImageTextView.isChecked = false
            }
        }
    }

    /**
     * Each branch sets only the views it names, so visibilities set by an earlier call for another
     * user or location remain until some branch changes them again.
     */
    fun toggleUserModeAndLocation(user: UserMode, location: UseLocation) {
        when (location) {
            UseLocation.CHAT_ROOM -> {
                when (user) {
                /**听众
                只有文字和图片
                 */
                    UserMode.MODE_AUDIENCE -> {
                        switchToAudioButtonInInputBar.visibility = View.GONE
                        findViewById<View>(R.id.input_divider_left).visibility = View.GONE
                    }
                /**讲师、管理员
                语音文字图片
                 */
                    else -> {
                        switchToAudioButtonInInputBar.visibility = View.VISIBLE
                        findViewById<View>(R.id.input_divider_left).visibility = View.VISIBLE
                    }
                }
            }
            UseLocation.QUESTION -> {
                when (user) {
                    // Audience and admin users lose the tab row completely and see only the
                    // question panel, with the teacher answer group hidden inside it.
                    UserMode.MODE_AUDIENCE, UserMode.MODE_ADMIN -> { /*听众 管理员*/
                        mBottomTabRoot.visibility = View.GONE //隐藏掉TAB
                        mQuestionPanel.visibility = View.VISIBLE //让提问面板显示

                        //隐藏掉老师回答的区域
                        findViewById<View>(R.id.put_question_or_answer_teacher_group).visibility = View.GONE
                    }
                    else -> { //讲师
                        // In the QUESTION location a lecturer keeps the tab row but without the
                        // picture tab and its right divider.
                        mBottomTabRoot.visibility = View.VISIBLE
                        switchToPictureButtonInInputBar.visibility = View.GONE
                        findViewById<View>(R.id.input_divider_right).visibility = View.GONE
                    }
                }
            }
        }
        mCurrentUserMode = user
        mCurrentUseLocation = location
    }

    /**
     * Switches the lecturer between recording and answering by applying the origin set directly,
     * with no animation or list scroll; mCurrentMode is not changed.
     */
    fun toggleInputModeForTeacher(mode: InputMode) {
        toggleShowMode(mode)
        when (mode) { //只是重新设置底部Panel的状态，所以不需要使用动画，直接顶上去就行了
            InputMode.MODE_AUDIO -> { //讲授模式，且点击录音图片
                mOriginConstraintSet.constrainHeight(R.id.bottom_input_cl_audio_panel, 200.dp2px())
                // The tab row's margin equals the audio panel height, which places the tabs just
                // above the 200 dp panel.
                mOriginConstraintSet.setMargin(R.id.chat_input_button_layout_root, ConstraintSet.BOTTOM, mAudioPanelHeight.toInt())

                mOriginConstraintSet.setVisibility(R.id.bottom_input_cl_audio_panel, View.VISIBLE)
                mOriginConstraintSet.setVisibility(R.id.put_question_or_answer_cl_root, View.GONE)

                mOriginConstraintSet.applyTo(mBottomInputRoot)
            }
            else -> { //讲授模式，点击图片和文字，使用剩下的功能区(回复回答)
                // Margin 0 puts the tab row at the bottom again, with the audio panel hidden and
                // the question panel shown.
                mOriginConstraintSet.setMargin(R.id.chat_input_button_layout_root, ConstraintSet.BOTTOM, 0)

                mOriginConstraintSet.setVisibility(R.id.bottom_input_cl_audio_panel, View.GONE)
                mOriginConstraintSet.setVisibility(R.id.put_question_or_answer_cl_root, View.VISIBLE)

                mOriginConstraintSet.applyTo(mBottomInputRoot)
            }
        }
    }


    /**
     * Animates only the tab row's bottom margin from start to end pixels. Showing and hiding the
     * panels happens in the listener callbacks, and every run clears rvScrollBySelf when it ends.
     */
    private fun startPanelAnimation(isShow: Boolean, start: Float, end: Float) {
        // Called from toggleInputPannel before mCurrentMode is updated, so this captures the mode
        // being left. Closing audio gives MODE_AUDIO here, and the audio panel is hidden at the
        // end.
        val modeAtStart = mCurrentMode
        val animator = ObjectAnimator.ofFloat(start, end).apply {
            duration = mAnimateDuration
            addUpdateListener {
                // Linear mapping of the animated fraction onto the pixel range. Example: start 0,
                // end 600, fraction 0.5 gives 300 px. The fraction has already passed through the
                // animator's interpolator, so the margin follows the same easing as animatedValue.
                val newHeight = end.minus(start).times(it.animatedFraction).plus(start).toInt()

                // Assigning the layoutParams back, instead of only changing the field, makes the
                // view request a new layout so each frame's margin takes effect.
                mBottomTabRoot.layoutParams = (mBottomTabRoot.layoutParams as ConstraintLayout.LayoutParams).also { lp -> lp.bottomMargin = newHeight }

                Log.e("animator---", "time:${it.currentPlayTime} value:${it.animatedValue}  fraction:${it.animatedFraction} newHeight:$newHeight")
            }

            // onAnimationStart reads mCurrentMode when it fires, not the mode passed to
            // toggleInputPannel. onAnimationEnd uses the mode current when the animation was created.
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (!isShow) {
                        if (modeAtStart == InputMode.MODE_AUDIO)
                            mAudioPanel.visibility = View.GONE
                        else if (modeAtStart == InputMode.MODE_TEXT)
                            mTextPanel.visibility = View.GONE
                    }
                    // Runs after every animation, whether showing or hiding, which unblocks
                    // toggleInputPannel.
                    rvScrollBySelf = false
                }

                override fun onAnimationStart(animation: Animator) {
                    if (isShow) {
                        if (mCurrentMode == InputMode.MODE_AUDIO) {
                            mAudioPanel.visibility = View.VISIBLE
                            mTextPanel.visibility = View.GONE
                        } else if (mCurrentMode == InputMode.MODE_TEXT) {
                            mAudioPanel.visibility = View.GONE
                            mTextPanel.visibility = View.VISIBLE
                        }
                    }
                }
            })

            // The first frame comes 90 ms after start(), so with the 300 ms duration the margin
            // settles about 390 ms after the toggle.
            startDelay = 90
        }
        animator.start()
    }


    /**
     * Passing true hides both the cancel and send buttons of the audio panel; passing false shows
     * both.
     */
    fun showOrHideCancelAndSendView(hide: Boolean) {
        mAudioCancel.visibility = if (hide) View.GONE else View.VISIBLE
        mAudioSend.visibility = if (hide) View.GONE else View.VISIBLE
    }

    /**
     * Only one listener is kept, and each call replaces the previous one.
     */
    fun setOnBottomInputButtonClickListener(listener: OnBottomInputButtonClickListener) {
        mListener = listener
    }

    /**
     * All callbacks come from onClick, after the 1500 ms debounce has passed.
     */
    interface OnBottomInputButtonClickListener {
        fun onAudioRecordClicked(): Unit
        fun onAudioTipsClicked(): Unit
        fun onAudioCancelClicked(): Unit
        fun onAudioSendClicked(): Unit

        fun onAudioTabClicked(): Unit

        fun onPictureTabClicked(): Unit

        fun onTextTabClicked(): Unit

        fun onTextSendClicked(): Unit

        /**
         * Queried only when switching from the text tab to the audio tab, to decide whether the
         * keyboard height should be the animation's starting margin.
         */
        fun isKeyboardShowing(): Boolean
    }


    /**
     * type is declared as var, so changing it changes the label for that enum constant everywhere
     * it is used.
     */
    enum class UserMode(var type: String) : Serializable {
        /*讲师*/
        MODE_LECTURER("讲师"),
        /*听众*/
        MODE_AUDIENCE("听众"),
        /*管理员*/
        MODE_ADMIN("管理员")
    }

    enum class UseLocation(var type: String) : Serializable {
        /*聊天室*/
        CHAT_ROOM("聊天室"),
        /*问答*/
        QUESTION("问答")
    }

    /**
     * MODE_NULL means no panel is open; toggleInputPannel compares the previous mode against these
     * values to choose the close animation.
     */
    enum class InputMode : Serializable {
        /* 文本*/
        MODE_TEXT,
        /* 音频*/
        MODE_AUDIO,
        /* 空*/
        MODE_NULL,
    }


}
