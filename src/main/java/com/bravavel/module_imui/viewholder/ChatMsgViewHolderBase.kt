/*
 * Binds one chat message into a recycled list row and serves as the base for message-type holders.
 * On each convert it stores the row's root view, context and message. It then looks up the shared
 * row views and inflates the subclass's content layout into the content container, but only the
 * first time. Finally it refreshes avatar, nickname, time, send status, click handlers, bubble
 * placement, subclass content, read receipt and revoke tip, in that order. Subclasses supply the
 * content layout and binding and may override direction, bubble, avatar and middle placement.
 * Portrait caching, time visibility, the last-read id and the event listener come from the
 * adapter, cast to ChatMsgAdapter.
 */
package com.bravavel.module_imui.viewholder

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.facebook.common.util.UriUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.common.RotationOptions
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.BasePostprocessor
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.bravavel.module_imui.R
import com.bravavel.module_imui.adapter.ChatMsgAdapter
import com.bravavel.module_imui.common.holderContainerClickEvent
import com.bravavel.module_imui.common.TimeUtil
import com.valdaren.im.NIMClient
import com.valdaren.im.constant.MsgDirectionEnum
import com.valdaren.im.constant.MsgStateEnum
import com.valdaren.im.constant.MsgStatusEnum
import com.valdaren.im.constant.MsgTypeEnum
import com.valdaren.im.db.datatable.IMMessage
import com.valdaren.im.model.CustomAttachment
import com.valdaren.im.model.CustomMessageType

import ydk.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import ydk.ui.recyclerview.holder.BaseViewHolder
import ydk.ui.recyclerview.holder.RecyclerViewHolder

/**
 * All lateinit view fields are assigned in inflate, so reading them, or message, before the first
 * convert throws UninitializedPropertyAccessException.
 */
abstract class ChatMsgViewHolderBase (var msgAdapter: BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder>) :
    RecyclerViewHolder<BaseMultiItemFetchLoadAdapter<*, *>, BaseViewHolder, IMMessage>(msgAdapter){
    private lateinit var timeTextView: TextView

    private lateinit var tipsTextView: TextView
    private lateinit var avatarLeft: SimpleDraweeView

    private lateinit var avatarRight: SimpleDraweeView

    private lateinit var readReceiptTextView: TextView
    private lateinit var progressBar: ProgressBar
    private lateinit var alertButton: View
    private lateinit var nameTextView: TextView
    protected lateinit var contentContainer: FrameLayout
    private lateinit var nameContainer: LinearLayout
    private lateinit var ackMsgTextView: TextView
    private lateinit var view: View

    /**
     * isShowHeadImage and isReceivedMessage read this field, so subclasses must only query them
     * during or after convert.
     */
    protected lateinit var message: IMMessage
    /**
     * Set in convert and dereferenced with !! in setTipTextView, so it must not be null when
     * refresh runs.
     */
    protected var context: Context? = null
    /**
     * Rebuilt on every refresh and kept in a protected field, so subclass code can attach the same
     * long-press behaviour to its own inner views.
     */
    protected var longClickListener: View.OnLongClickListener? = null


    /**
     * 创建后回调
     */
    protected open fun bindHolder(holder: BaseViewHolder) {}

    /**
     * ****************************** 继承接口  ************************************
     */

    /**
     * 内容区域资源id
     */
    protected abstract fun getContentResId(): Int

    /**
     * 内容区域view id
     */
    protected abstract fun inflateContentView()

    /**
     * 绑定内容、事件处理
     */
    protected abstract fun bindContentView()

    /**
     * 是否绑定显示头像？
     */
    protected open val isShowHeadImage: Boolean
        get() = message.geMsgStateEnum() != MsgStateEnum.revoke

    /**
     * 是否显示气泡
     */
    protected open val isShowBubble: Boolean
        get() = true

    /**
     * 是否中间显示
     */
    protected open fun isMiddleItem(): Boolean = false

    /**
     * 消息方向，由具体的消息Item决定
     */
    protected open val isReceivedMessage: Boolean
        get() = MsgDirectionEnum.directionOfValue(message.direct) == MsgDirectionEnum.In

    /**
     * 消息点击事件响应处理，由具体的消息Item决定
     */
    protected open fun onItemClick() {}

    /**
     * 消息长按事件响应处理，由具体的消息Item决定
     */
    protected fun onItemLongClick(): Boolean {
        return false
    }

    /**
     * The cast succeeds only when the adapter really is a ChatMsgAdapter; any other adapter makes
     * every access here throw ClassCastException.
     */
    protected val chatMsgAdapter: ChatMsgAdapter<IMMessage>
        get() = msgAdapter as ChatMsgAdapter<IMMessage>

    /**
     * 左侧消息气泡
     */
    protected open fun leftBackground(): Int {
        return R.drawable.chat_bubble_white_left
    }

    /**
     * 右侧消息气泡
     */
    protected open fun rightBackground(): Int {
        return R.drawable.chat_bubble_green_right
    }

    /**
     * 是否展示回执标签
     */
    protected fun shouldDisplayReceipt(): Boolean {
        return false
    }

    /**
     * **************************** viewHolder
     * inner ************************************
     */
    protected fun setGravity(view: View, gravity: Int) {
        (view.layoutParams as FrameLayout.LayoutParams).gravity = gravity
    }

    /**
     * Writing the params back through the setter makes each view request a new layout; every view
     * passed must already have layout params, or the width assignment throws.
     */
    protected fun setLayoutParams(width: Int, height: Int, vararg views: View) {
        var layoutParams: ViewGroup.LayoutParams
        for (view in views) {
            layoutParams = view.layoutParams
            layoutParams.width = width
            layoutParams.height = height
            view.layoutParams = layoutParams
        }
    }

    /**
     * The cast to T is unchecked, so a view of the wrong type fails only where the result is
     * stored in a typed field.
     */
    protected fun <T : View> findViewById(id: Int): T {
        return view.findViewById<View>(id) as T
    }

    /**
     * inflate must run before refresh because refresh reads the lateinit views; bindHolder runs
     * last so a subclass sees a fully bound row.
     */
    override fun convert(holder: BaseViewHolder, data: IMMessage, position: Int, isScrolling: Boolean) {
        view = holder.convertView
        context = holder.context
        message = data

        inflate()
        refresh()
        bindHolder(holder)
    }

    /**
     * Lookups are repeated on every bind because the holder may be given a different convert view
     * each time.
     */
    private fun inflate() {
        timeTextView = findViewById(R.id.message_item_time)
        tipsTextView = findViewById(R.id.message_item_tips)
        avatarLeft = findViewById(R.id.message_item_portrait_left)
        avatarRight = findViewById(R.id.message_item_portrait_right)
        alertButton = findViewById(R.id.message_item_alert)
        progressBar = findViewById(R.id.message_item_progress)
        nameTextView = findViewById(R.id.message_item_nickname)
        contentContainer = findViewById(R.id.message_item_content)
        nameContainer = findViewById(R.id.message_item_name_layout)
        readReceiptTextView = findViewById(R.id.textViewAlreadyRead)
        ackMsgTextView = findViewById(R.id.team_ack_msg)
        // A recycled row already holds the content layout; the check keeps it from being inflated
        // a second time into the same container.
        if (contentContainer.childCount == 0) {
            View.inflate(view.context, getContentResId(), contentContainer)
        }
        inflateContentView()
    }

    /**
     * setTipTextView runs last, so its visibility decision for the content container is the final
     * one in each pass.
     */
    private fun refresh() {
        setHeadImageView()
        setNameTextView()
        setTimeTextView()
        setStatus()
        setOnClickListener()
        setLongClickListener()
        setContent()
        bindContentView()
        setReadReceipt()
        setTipTextView()
    }

    private fun setReadReceipt() {
        // The message key is uuid when present, otherwise kid; for example uuid null and kid 42
        // gives "42", which must equal the adapter's messageId exactly.
        var recent = if(message.uuid == null){
            message.kid.toString()
        }else{
            message.uuid.toString()
        }
        // The label also needs a non-empty messageId; shouldDisplayReceipt returns false, so this
        // branch keeps the label hidden.
        if (shouldDisplayReceipt() && !TextUtils.isEmpty(chatMsgAdapter.messageId)
            && recent == chatMsgAdapter.messageId
        ) {
            readReceiptTextView.visibility = View.VISIBLE
        } else {
            readReceiptTextView.visibility = View.GONE
        }
    }

    private fun setTimeTextView() {
        // Whether a timestamp header appears is decided by the adapter, which can compare this
        // message with its neighbours.
        if ((chatMsgAdapter.needShowTime(message))) {
            timeTextView.visibility = View.VISIBLE
            val text = TimeUtil.getTimeShowString(message.timestamp, false)
            timeTextView.text = text
        } else {
            timeTextView.visibility = View.GONE
        }
    }

    private fun setTipTextView() {
        // Revoked messages hide the bubble and show a text tip instead. The tip names "你" (you)
        // for outgoing messages, or else the sender's name, falling back to "对方" (the other party)
        // when that name is null or empty.
        if (message.geMsgStateEnum() == MsgStateEnum.revoke) {
            tipsTextView.visibility = View.VISIBLE
            contentContainer.visibility = View.GONE
            val tips: String
            if (message.msgDirectionEnum == MsgDirectionEnum.Out) {
                tips = context!!.getString(R.string.str_messgae_revoke, "你")
            } else {
                tips = context!!.getString(R.string.str_messgae_revoke, if (message.getFromName().isNullOrEmpty()) "对方" else message.getFromName())
            }
            tipsTextView.text = tips
        } else {
            tipsTextView.visibility = View.GONE
            contentContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Failed messages show the resend alert and sending messages show the progress bar. Any other
     * status, including null, falls through and hides both.
     */
    open fun setStatus() {
        val status = message.geMsgStatusEnum()
        if (status != null) {
            when (status) {
                MsgStatusEnum.fail -> {
                    progressBar.visibility = View.GONE
                    alertButton.visibility = View.VISIBLE
                    return
                }
                MsgStatusEnum.sending -> {
                    progressBar.visibility = View.VISIBLE
                    alertButton.visibility = View.GONE
                    return
                }
                else ->{}
            }
        }
        progressBar.visibility = View.GONE
        alertButton.visibility = View.GONE
    }

    private fun setHeadImageView() {
        // senderAvatar is the avatar on the sender's side: left for received messages, right for
        // sent ones. The opposite avatar is always hidden.
        val senderAvatar = if (isReceivedMessage) avatarLeft else avatarRight
        val otherAvatar = if (isReceivedMessage) avatarRight else avatarLeft
        otherAvatar.visibility = View.GONE

        // Revoked messages, via the default isShowHeadImage, and centered middle items show no
        // avatar on either side.
        if (!isShowHeadImage) {
            senderAvatar.visibility = View.GONE
            return
        }
        if (isMiddleItem()) {
            senderAvatar.visibility = View.GONE
            return
        } else {
            senderAvatar.visibility = View.VISIBLE
        }

        val data = Uri.Builder().scheme(UriUtil.LOCAL_RESOURCE_SCHEME) // "res"
            .path(R.mipmap.ic_chat_default_portrait.toString()).build()

        // The cache is filled only while its entry is empty. A sender with no avatar is stored as
        // "", so the lookup is repeated on every bind.
        var userId: String = message.fromId
        if (chatMsgAdapter.getUserPortrait(userId).isEmpty()) {
            var icon = message.fromUser?.userAvatar ?: ""
            chatMsgAdapter.addUserPortraitToCache(userId, icon)
        }

        // In the customer app, your own sent messages show the default portrait and received ones
        // the cached avatar. Otherwise, received messages in "Customer" sessions get the default
        // portrait and all others the cached avatar.
        if (NIMClient.isCustomerApp()){
            if (!isReceivedMessage) {
                loadImage(senderAvatar, data, 200, 200)
            }else{
                val header = Uri.parse(chatMsgAdapter.getUserPortrait(userId))
                loadImage(senderAvatar, header, 200, 200)
            }
        }else{
            if(isReceivedMessage && message.sessionType == "Customer"){
                loadImage(senderAvatar, data, 200, 200)
            }else{
                val header = Uri.parse(chatMsgAdapter.getUserPortrait(userId))
                loadImage(senderAvatar, header, 200, 200)
            }
        }


    }

    private fun setOnClickListener() {
        // 内容区域点击事件
        contentContainer.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The shared container click handler gets the first chance; only when it returns
                // false does the subclass's onItemClick run.
                if (holderContainerClickEvent != null) {
                    if (!holderContainerClickEvent!!.onItemClick(message)) {
                        onItemClick()
                    }
                } else {
                    onItemClick()
                }
            }

        })
        // The resend listener is set only when an adapter listener exists; otherwise the button
        // keeps whatever listener its recycled view already had.
        val eventListener: ChatMsgAdapter.ViewHolderEventListener? = this.chatMsgAdapter.eventListener

        // 重发按钮
        if (null != eventListener) {
            alertButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    eventListener!!.onFailedBtnClick(message)
                }

            })
        }
    }

    private fun setLongClickListener() {
        // 内容区域长按事件
        longClickListener = object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                // onItemLongClick returns false here, so control reaches the adapter listener. The
                // press is consumed only when that listener exists, which also stops the click
                // from firing.
                if (!onItemLongClick()) {
                    if (chatMsgAdapter.eventListener != null) {
                        chatMsgAdapter.eventListener!!.onViewHolderLongClick(contentContainer, view, message)
                    }
                    return chatMsgAdapter.eventListener != null
                }
                return false
            }

        }
        contentContainer.setOnLongClickListener(longClickListener)
    }

    private val nameText: String
        private get() = ""


    /**
     * shouldDisplayNick returns false and nameText is empty, so the nickname view ends up GONE.
     */
    private fun setNameTextView() {
        if (!shouldDisplayNick()) {
            nameTextView.visibility = View.GONE
            return
        }

        nameTextView.visibility = View.VISIBLE
        val name = nameText
        nameTextView.text = name
    }

    private fun shouldDisplayNick(): Boolean {
        return false
    }

    private fun setContent() {
        // not bubble, return
        if (!isShowBubble && !isMiddleItem()) {
            return
        }

        val contentLayout = view.findViewById<View>(R.id.message_item_body) as LinearLayout

        // index: 左0右4
        val index = if (isReceivedMessage) 0 else 4
        val current = contentLayout.getChildAt(index)
        // The row is rebuilt only when the container is not already at the target index; for
        // example, a recycled sent row rebound with a received message moves the container from
        // index 4 to 0.
        if (current !== contentContainer) {
            contentLayout.removeView(contentContainer)
            contentLayout.addView(contentContainer, index) // 添加到内容内层
        }
        // Middle items are centered and keep their existing background; only the side-aligned
        // cases set a bubble and tint.
        if (isMiddleItem()) {
            setGravity(contentLayout, Gravity.CENTER)
        } else if (isReceivedMessage) {
            setGravity(contentLayout, Gravity.LEFT)
            contentContainer.setBackgroundResource(leftBackground())
            //设置消息背景
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                contentContainer.setBackgroundTintList(
                    ColorStateList.valueOf(
                        Color.parseColor("#FFFFFF")
                    )
                )
            }
        } else {
            setGravity(contentLayout, Gravity.RIGHT)
            contentContainer.setBackgroundResource(rightBackground())
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Outgoing custom messages of the five listed card types get a white tint. Every
                // other outgoing message, custom or not, is tinted #3874F5.
                if (message!!.msgTypeEnum === MsgTypeEnum.custom){
                    // The cast throws ClassCastException if a custom message carries an attachment
                    // that is not a CustomAttachment.
                    val attachment = message.attachment as CustomAttachment<*>
                    if (arrayOf(CustomMessageType.TYPE_TEST, CustomMessageType.TYPE_GOODS, CustomMessageType.TYPE_COURSE, CustomMessageType.TYPE_SERVICE_PLAN, CustomMessageType.TYPE_NEWS).contains(attachment.type)){
                        contentContainer.setBackgroundTintList(
                            ColorStateList.valueOf(
                                Color.parseColor("#FFFFFF")
                            )
                        )
                    }else{
                        contentContainer.setBackgroundTintList(
                            ColorStateList.valueOf(
                                Color.parseColor("#3874F5")
                            )
                        )
                    }
                }else{
                    contentContainer.setBackgroundTintList(
                        ColorStateList.valueOf(
                            Color.parseColor("#3874F5")
                        )
                    )
                }

            }
        }
    }


    /**
     * Builds a Fresco request with auto-rotation and no progressive rendering, using the small
     * image cache unless isSmall is false. The image is resized only when both sizes are positive;
     * the avatar calls pass 200 by 200.
     */
    fun loadImage(
        simpleDraweeView: SimpleDraweeView,
        uri: Uri, reqWidth: Int, reqHeight: Int,
        postprocessor: BasePostprocessor? = null,
        controllerListener: ControllerListener<ImageInfo>? = null,
        isSmall: Boolean = true
    ) {
        val builder = ImageRequestBuilder.newBuilderWithSource(uri)
        builder.rotationOptions = RotationOptions.autoRotate()
        builder.isProgressiveRenderingEnabled = false

        if (isSmall) {
            builder.cacheChoice = ImageRequest.CacheChoice.SMALL // 默认是DEFAULT
        }
        if (reqWidth > 0 && reqHeight > 0) {
            builder.resizeOptions = ResizeOptions(reqWidth, reqHeight)
        }
        if (UriUtil.isLocalFileUri(uri)) {
            // Local file URIs may first show an embedded thumbnail while the full image decodes.
            builder.setLocalThumbnailPreviewsEnabled(true)
        }
        if (postprocessor != null) {
            builder.postprocessor = postprocessor
        }
        val request = builder.build()

        // DraweeController
        val builderController =
            Fresco.newDraweeControllerBuilder()
        // Passing the view's current controller lets Fresco reuse it instead of allocating a new
        // one on every rebind of a recycled row.
        builderController.oldController = simpleDraweeView.controller
        builderController.imageRequest = request
        if (controllerListener != null) {
            builderController.controllerListener = controllerListener
        }
        // 失败以后是否尝试加载
        builderController.setTapToRetryEnabled(
            true
        )
        // Animated images such as GIFs start playing as soon as they load, and a failed load can
        // be retried by tapping the view.
        builderController.autoPlayAnimations = true

        simpleDraweeView.controller = builderController.build()
    }


}
