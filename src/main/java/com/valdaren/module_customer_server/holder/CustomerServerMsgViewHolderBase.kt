/*
 * Binds one chat message model to a recycled list row and chooses the left or right side by sender
 * type. It shows or hides the avatar, nickname and time, attaches click handlers, and moves the
 * content area into place, while a subclass fills the content area itself. Control enters at
 * convert, which stores the row view, context and message, then calls inflate to look up the
 * shared row views and inflate the subclass layout once. It then calls refresh to run the setters
 * in a fixed order, ending in bindContentView. Subclasses supply contentResId, inflateContentView
 * and bindContentView, and may override the open hooks to centre the item, hide the avatar or
 * bubble, or change backgrounds.
 */
package com.valdaren.module_customer_server.holder

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.netease.nim.uikit.common.ui.imageview.HeadImageView
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.netease.nim.uikit.common.util.sys.TimeUtil
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.valdaren.module_chat.R
import com.valdaren.module_customer_server.adapter.CustomerServerMsgAdapter
import com.valdaren.module_customer_server.model.ChatMessageModel

import ydk.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import ydk.ui.recyclerview.holder.BaseViewHolder
import ydk.ui.recyclerview.holder.RecyclerViewHolder

abstract class CustomerServerMsgViewHolderBase(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
        RecyclerViewHolder<BaseMultiItemFetchLoadAdapter<*, *>, BaseViewHolder, ChatMessageModel>(adapter) {


    protected lateinit var timeTextView: TextView // 消息发送时间显示
    protected lateinit var nameTextView: TextView // 昵称显示
    protected lateinit var readReceiptTextView: TextView // 已读显示
    private lateinit var nameIconView: ImageView // 昵称图标
    protected lateinit var nameContainer: LinearLayout

    private lateinit var avatarLeft: HeadImageView // 左边头像控件
    private lateinit var avatarRight: HeadImageView // 右边头像控件
    private lateinit var avatarLeftRoot: FrameLayout // 左边头像控件
    private lateinit var avatarRightRoot: FrameLayout // 右边头像控件
    private lateinit var avatarRightLabel: ImageView // 右边头像标签控件
    private lateinit var avatarLeftLabel: ImageView // 左边头像标签控件

    protected lateinit var contentContainer: ConstraintLayout // 内容展示区域上层
    /**
     * Replaced on every convert; being lateinit, any read before the first convert throws.
     */
    protected lateinit var message: ChatMessageModel       // 消息数据

    /**
     * Taken from holder.context in convert, so it stays null until the first bind.
     */
    protected var context: Context? = null
    protected lateinit var view: View // ViewHolder 整个view
    private val adapter: BaseMultiItemFetchLoadAdapter<*, *> = adapter

    protected lateinit var progressBar: ProgressBar // 发送进度显示
    protected lateinit var alertButton: View// 发送失败的提醒

    /**
     * Rebuilt on every refresh so the closure always sees the current message.
     */
    protected lateinit var longClickListener: View.OnLongClickListener

    /**
     * 内容区域View setContentView 区域ID
     */
    protected abstract fun contentResId(): Int

    /**
     * 内容区域View 初始化操作
     */
    protected abstract fun inflateContentView()

    /**
     * 数据绑定内容区域
     */
    protected abstract fun bindContentView()

    /**
     * Sender type 1 is drawn on the left as received; any other value is drawn on the right as
     * sent by this side.
     */
    protected fun isReceivedMessage(): Boolean {
        return message.messageSenderType == 1
    }

    // 头像，昵称显示
    protected open fun shouldDisplayNick(): Boolean {
        // By default a centred item never shows a nickname.
        return !isMiddleItem()
    }

    // 内容区域点击事件响应处理
    protected open fun onItemClick() {

    }

    // 内容区域长按点击事件响应处理
    protected open fun onItemLongClick(): Boolean {
        // Returning false lets the row's long-click handler forward the press to the adapter's
        // eventListener.
        return false
    }

    // 内容区域居中
    protected open fun isMiddleItem(): Boolean {
        return false
    }

    // 是否显示头像
    protected open fun isShowHeadImage(): Boolean {
        return true
    }


    protected open fun isShowBubble(): Boolean {
        return true
    }

    protected open fun leftBackground(): Int {
        return NimUIKitImpl.getOptions().chatRoomMsgLeftBackground
    }

    protected open fun rightBackground(): Int {
        return NimUIKitImpl.getOptions().chatRoomMsgRightBackground
    }

    // 便于子类使用
    protected fun setGravity(view: View, gravity: Int) {
        // Needs the view's layout params to be FrameLayout.LayoutParams, otherwise the cast
        // throws; the new gravity is applied on the next layout pass.
        val layoutParams = view.layoutParams as FrameLayout.LayoutParams
        layoutParams.gravity = gravity
    }

    /**
     * Assigning layoutParams back makes each view request a new layout.
     */
    protected fun setLayoutParams(width: Int, height: Int, vararg views: View) {
        for (v in views) {
            val layoutParams = v.layoutParams
            layoutParams.width = width
            layoutParams.height = height
            v.layoutParams = layoutParams
        }
    }

    /**
     * The cast is unchecked, so a wrong T fails at the caller's use of the result, not here.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun <T : View> findViewById(id: Int): T {
        return view.findViewById<View>(id) as T
    }

    /**
     * Runs last in convert, after refresh has bound everything.
     */
    protected open fun bindHolder(holder: BaseViewHolder) {

    }

    override fun convert(holder: BaseViewHolder, data: ChatMessageModel, position: Int, isScrolling: Boolean) {
        // Order matters: inflate reads view, and refresh reads message, so both must be set first.
        view = holder.convertView
        context = holder.context
        this.message = data
        inflate()
        refresh()

        bindHolder(holder)
    }

    /**
     * 载入展示布局
     */
    protected fun inflate() {
        // Lookups repeat on every bind because the holder can be rebound to another row view.
        timeTextView = findViewById<TextView>(R.id.message_item_time)

        avatarLeftRoot = findViewById<FrameLayout>(R.id.message_item_portrait_left_root)
        avatarRightRoot = findViewById<FrameLayout>(R.id.message_item_portrait_right_root)
        avatarLeftLabel = findViewById<ImageView>(R.id.message_item_portrait_label_left)
        avatarRightLabel = findViewById<ImageView>(R.id.message_item_portrait_label_right)
        avatarLeft = findViewById<HeadImageView>(R.id.message_item_portrait_left)
        avatarRight = findViewById<HeadImageView>(R.id.message_item_portrait_right)
        alertButton = findViewById<View>(R.id.message_item_alert)
        progressBar = findViewById<ProgressBar>(R.id.message_item_progress)
        nameTextView = findViewById<TextView>(R.id.message_item_nickname)
        contentContainer = findViewById<ConstraintLayout>(R.id.message_item_content)
        nameIconView = findViewById<ImageView>(R.id.message_item_name_icon)
        nameContainer = findViewById<LinearLayout>(R.id.message_item_name_layout)
        readReceiptTextView = findViewById(R.id.textViewAlreadyRead)

        // A recycled row keeps its inflated content, so inflating only into an empty container
        // avoids stacking a second copy.
        if (contentContainer.childCount == 0) {
            View.inflate(view.context, contentResId(), contentContainer)
        }

        // Runs after inflation so the subclass can find its own views.
        inflateContentView()
    }

    /**
     * 刷新展示
     */
    protected fun refresh() {
        // bindContentView runs last so the subclass sees the final side, background and listeners.
        setHeadImageView()
        setNameTextView()
        setTimeTextView()
        setStatus()
        // 内容区域根据事件监听调整
        setOnClickListener()
        setLongClickListener()
        // MsgAdapter获取message view布局
        setContent()
        // 内容区域View数据绑定
        bindContentView()
    }

    /**
     * Redraws with the stored message without repeating inflate.
     */
    fun refreshCurrentItem() {
        if (this.message != null) {
            refresh()
        }
    }

    /**
     * Throws ClassCastException if the holder was built with any other adapter type.
     */
    protected fun getMsgAdapter(): CustomerServerMsgAdapter {
        return this.adapter as CustomerServerMsgAdapter
    }


    /**
     * 时间显示
     */
    private fun setTimeTextView() {
        // The adapter decides per message whether a time label is shown.
        if (getMsgAdapter().needShowTime(message)) {
            timeTextView.visibility = View.VISIBLE
            VdsAgent.onSetViewVisibility(timeTextView, View.VISIBLE)
            // The message time string is parsed to milliseconds and then formatted for display.
            val timeString = TimeUtil.getTimeShowString(TimeUtil.string2Millis(message.messageTime), false)
            timeTextView.setText(timeString)
        } else {
            timeTextView.visibility = View.GONE
            VdsAgent.onSetViewVisibility(timeTextView, View.GONE)
        }
    }


    /**
     * 头像显示消息
     */
    private fun setHeadImageView() {

        // 消息接收 / 发送方为人的情况
        var avatarView = if (isReceivedMessage()) avatarLeft else avatarRight
        // Local names mean "own side" (Left) and "opposite side" (Right). For a received message
        // these match the fields; for a sent one they swap, and this. reaches a field that a local
        // of the same name hides.
        val avatarLeftRoot = if (isReceivedMessage()) avatarLeftRoot else avatarRightRoot
        val avatarRightRoot = if (isReceivedMessage()) avatarRightRoot else this.avatarLeftRoot
        val avatarLeftLabel = if (isReceivedMessage()) avatarLeftLabel else avatarRightLabel
        val avatarRightLabel = if (isReceivedMessage()) avatarRightLabel else this.avatarLeftLabel

        // The opposite avatar and both labels are hidden on every bind, whatever the hooks return.
        avatarRightRoot.visibility = View.GONE
        VdsAgent.onSetViewVisibility(avatarRightRoot, View.GONE)
        avatarLeftLabel.visibility = View.GONE
        avatarRightLabel.visibility = View.GONE

        // With avatars disabled the own-side avatar is hidden too and no image is loaded.
        if (!isShowHeadImage()) {
            avatarLeftRoot.visibility = View.GONE
            VdsAgent.onSetViewVisibility(avatarLeftRoot, View.GONE)
            return
        }

        if (isMiddleItem()) {
            avatarLeftRoot.visibility = View.GONE
            VdsAgent.onSetViewVisibility(avatarLeftRoot, View.GONE)
        } else {
            avatarLeftRoot.visibility = View.VISIBLE
            VdsAgent.onSetViewVisibility(avatarLeftRoot, View.VISIBLE)

            // Loads imageUrl into the own-side avatar with head_login_full as the placeholder
            // resource and 80 as the last argument.
            avatarView.loadImage(message.imageUrl, R.mipmap.head_login_full, 80)
        }
    }


    /**
     * 触发按钮修改
     */
    private fun setOnClickListener() {
        if (getMsgAdapter().eventListener != null) {
            alertButton.setOnClickListener(object : View.OnClickListener {
                @Instrumented
                override fun onClick(v: View) {
                    VdsAgent.onClick(this, v)
                    // The listener is read again at click time and receives the bound message.
                    getMsgAdapter().eventListener!!.onFailedBtnClick(message)
                }
            })
        }

        // Content taps go to the onItemClick hook, which subclasses override.
        contentContainer.setOnClickListener(object : View.OnClickListener {
            @Instrumented
            override fun onClick(v: View) {
                VdsAgent.onClick(this, v)
                onItemClick()
            }
        })

        // When a session listener exists, both avatars get a handler that consumes taps and does
        // nothing else.
        if (NimUIKitImpl.getSessionListener() != null) {
            // 屏蔽头像点击
            val listener = object : View.OnClickListener{
                @Instrumented
                override fun onClick(v: View) {
                    VdsAgent.onClick(this, v)
                }

            }
            avatarLeft.setOnClickListener(listener)
            avatarRight.setOnClickListener(listener)
        }
    }

    /**
     * 长按监听
     */
    private fun setLongClickListener() {

        // If onItemLongClick returns true, the subclass has handled the press. Otherwise, if the
        // adapter has a listener, the press goes to it with the content container, the whole row
        // view and the message, and is consumed. If neither handles it, the method returns false.
        longClickListener = object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                var result = onItemLongClick()
                if (!result && getMsgAdapter().eventListener != null) {
                    getMsgAdapter().eventListener!!.onViewHolderLongClick(contentContainer, view, message)
                    return true
                }

                return false
            }

        }

        contentContainer.setOnLongClickListener(longClickListener)
        // Avatar long-presses are consumed by returning true, so nothing further handles them.
        if (NimUIKitImpl.getSessionListener() != null) {
            val listener = object : View.OnLongClickListener {
                override fun onLongClick(v: View?): Boolean {
                    return true
                }
            }
            avatarLeft.setOnLongClickListener(listener)
            avatarRight.setOnLongClickListener(listener)
        }
    }

    /**
     * 消息来源昵称显示
     */
    private fun setNameTextView() {

        // Only the text is hidden; nameContainer keeps its own visibility.
        if (!shouldDisplayNick()) {
            nameTextView.visibility = View.GONE
            VdsAgent.onSetViewVisibility(nameTextView, View.GONE)
            return
        }

        nameContainer.setPadding(ScreenUtil.dip2px(0f), 0, 0, 0)

        nameTextView.visibility = View.VISIBLE
        VdsAgent.onSetViewVisibility(nameTextView, View.VISIBLE)
        nameTextView.text = message.nickName
    }

    /**
     * 消息内容布局数据显示
     */
    private fun setContent() {
        // With the bubble hidden on a side item, the container is neither moved nor given a
        // background.
        if (!isShowBubble() && !isMiddleItem()) {
            return
        }
        val layout = view.findViewById<View>(R.id.message_item_body) as LinearLayout
        // Index 0 of message_item_body is the received slot and index 4 the sent slot. For a sent
        // message the container is moved to index 4 unless it is already there, so rebinding does
        // not re-add it.
        var i = if (isReceivedMessage()) 0 else 4
        val childAt = layout.getChildAt(i)
        if (childAt != contentContainer) {
            layout.removeView(contentContainer)
            layout.addView(contentContainer, i)
        }
        // gravity
        if (isMiddleItem()) {
            // setGravity needs message_item_body's params to be FrameLayout.LayoutParams.
            setGravity(layout, Gravity.CENTER)
        } else if (isReceivedMessage()) { // in left
            setGravity(layout, Gravity.START)
            // Backgrounds are set only for side items; a centred item keeps whatever background it
            // already has.
            contentContainer.setBackgroundResource(leftBackground())
        } else { // in right
            setGravity(layout, Gravity.END)
            contentContainer.setBackgroundResource(rightBackground())
        }
    }


    /**
     * 消息已读状态显示
     */
    private fun setReadReceipt() {

        // Only the message whose uuid equals the adapter's uuid shows the read label; an empty
        // adapter uuid hides it on every row.
        if (!TextUtils.isEmpty(getMsgAdapter().uuid) && message.uuid == getMsgAdapter().uuid) {
            readReceiptTextView.visibility = View.VISIBLE
            VdsAgent.onSetViewVisibility(readReceiptTextView, View.VISIBLE)
        } else {
            readReceiptTextView.visibility = View.GONE
            VdsAgent.onSetViewVisibility(readReceiptTextView, View.GONE)
        }
    }


    /**
     * Has no statements, so refresh leaves progressBar and alertButton as they are.
     */
    private fun setStatus() {
    }


}
