/*
 * Binds one chat message row in a RecyclerView list of IMMessage items. convert stores the row
 * view, context and message. inflate then looks up the shared row views and puts the subclass
 * content layout into the content container once. refresh sets the avatar, nickname, time, click
 * listener and bubble placement, then hands off to the subclass's bindContentView. Subclasses
 * supply the content layout and its binding, and may override the bubble, middle-item, background
 * and click hooks. The fields are reassigned on every convert call, so they always reflect the
 * last bound message.
 */
package com.caldezo.chat.viewholder

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.View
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
import com.caldezo.chat.R
import com.caldezo.chat.adapter.ChatMsgAdapter
import com.caldezo.chat.common.ChatCache
import com.caldezo.chat.common.TimeUtil
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

import ydk.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import ydk.ui.recyclerview.holder.BaseViewHolder
import ydk.ui.recyclerview.holder.RecyclerViewHolder

/**
 * The lateinit fields are filled only by convert and inflate, so reading them earlier throws
 * UninitializedPropertyAccessException.
 */
abstract class ChatMsgViewHolderBase(chatMsgAdapter: BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder>) : RecyclerViewHolder<BaseMultiItemFetchLoadAdapter<*, *>, BaseViewHolder, IMMessage>(chatMsgAdapter) {

    private lateinit var view: View
    protected lateinit var message: IMMessage
    protected var context: Context? = null
    private lateinit var timeTextView: TextView
    private lateinit var avatarLeft: SimpleDraweeView
    private lateinit var avatarRight: SimpleDraweeView
    private lateinit var alertButton: View
    private lateinit var progressBar: ProgressBar
    private lateinit var nameTextView: TextView
    protected lateinit var contentContainer: android.widget.FrameLayout
    private lateinit var nameContainer: android.widget.LinearLayout
    private lateinit var readReceiptTextView: TextView
    private lateinit var ackMsgTextView: TextView

    /**
     * chatAdapter casts this to ChatMsgAdapter, so a holder given any other adapter type fails
     * with ClassCastException on the first time lookup.
     */
    var chatMsgAdapter: BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder> = chatMsgAdapter

    /**
     * Decides which avatar is shown, which side the bubble sits on and where the content goes in
     * the body layout.
     */
    protected open fun isReceivedMessage(): Boolean {
        return message.direct == MsgDirectionEnum.In
    }

    protected open fun isShowBubble(): Boolean {
        return true
    }

    /**
     * When true, setHeadImageView hides both avatars and setContent centers the body without
     * setting a bubble background.
     */
    protected open fun isMiddleItem(): Boolean {
        return false
    }

    protected open fun isShowHeadImage(): Boolean {
        return true
    }

    /**
     * A null nickname becomes an empty string, so the label never receives null.
     */
    private fun getNameText(): String {
        var nick = message.fromNick

        if (nick == null) {
            nick = ""
        }

        return nick
    }

    protected open fun leftBackground(): Int {
        return R.drawable.chat_bubble_white_left
    }

    protected open fun rightBackground(): Int {
        return R.drawable.chat_bubble_green_right
    }

    /**
     * The cast requires the view to sit inside a FrameLayout; any other parent's layout params
     * throw ClassCastException.
     */
    protected fun setGravity(view: View, gravity: Int) {
        (view.layoutParams as android.widget.FrameLayout.LayoutParams).gravity = gravity
    }

    /**
     * Reassigning layoutParams, not just mutating them, is what makes each view request a new
     * layout.
     */
    protected fun setLayoutParams(width: Int, height: Int, vararg views: View) {
        for (view in views) {
            val layoutParams = view.layoutParams
            layoutParams.width = width
            layoutParams.height = height
            view.layoutParams = layoutParams
        }
    }

    protected open fun bindHolder(holder: BaseViewHolder) {}

    /**
     * Searches the row view stored by convert. A mismatch between the requested type and the real
     * view only fails where the result is used as T.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun <T : View> findViewById(id: Int): T {
        return this.view.findViewById<View>(id) as T
    }

    /**
     * Order matters: the view must be set before inflate's lookups and the message before refresh
     * reads it. bindHolder runs last, so subclasses see fully bound views.
     */
    override fun convert(holder: BaseViewHolder, data: IMMessage, position: Int, isScrolling: Boolean) {

        this.view = holder.convertView
        this.context = holder.context
        this.message = data
        inflate()
        refresh()
        bindHolder(holder)
    }

    private fun inflate() {
        timeTextView = findViewById(R.id.message_item_time)
        avatarLeft = findViewById(R.id.message_item_portrait_left)
        avatarRight = findViewById(R.id.message_item_portrait_right)
        alertButton = findViewById(R.id.message_item_alert)
        progressBar = findViewById(R.id.message_item_progress)
        nameTextView = findViewById(R.id.message_item_nickname)
        contentContainer = findViewById(R.id.message_item_content)
        nameContainer = findViewById(R.id.message_item_name_layout)
        readReceiptTextView = findViewById(R.id.textViewAlreadyRead)
        ackMsgTextView = findViewById(R.id.team_ack_msg)

        // Recycled rows already hold their content, so inflating only into an empty container
        // keeps a reused row from stacking a second copy.
        if (contentContainer.childCount == 0) {
            View.inflate(view.context, getContentResId(), contentContainer)
        }

        inflateContentView()
    }

    /**
     * bindContentView runs after setContent, so subclass binding sees the container already placed
     * and backgrounded.
     */
    private fun refresh() {
        setHeadImageView()
        setNameTextView()
        setTimeTextView()
        setOnClickListener()
        setLongClickListener()
        setContent()
        bindContentView()
    }

    private fun setTimeTextView() {
        // The adapter decides per message whether a timestamp shows; otherwise the label is GONE
        // and takes no space.
        if (chatAdapter().needShowTime(message)) {
            timeTextView.visibility = View.VISIBLE
            timeTextView.text = TimeUtil.getTimeShowString(message.time, false)
        } else {
            timeTextView.visibility = View.GONE
        }
    }

    private fun setHeadImageView() {
        val headImageView = if (isReceivedMessage()) avatarLeft else avatarRight
        val otherHeadImageView = if (isReceivedMessage()) avatarRight else avatarLeft
        // The opposite avatar is hidden first, so a recycled row that last showed the other
        // direction never shows two portraits.
        otherHeadImageView.visibility = View.GONE
        when {
            isMiddleItem() -> headImageView.visibility = View.GONE
            else -> {
                headImageView.visibility = View.VISIBLE
                if (isReceivedMessage()) {
                    // Received messages show a bundled default portrait, addressed through
                    // Fresco's local resource scheme with the resource id as the path.
                    val uri = Uri.Builder()
                            .scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
                            .path(R.mipmap.ic_chat_default_portrait.toString())
                            .build()

                    loadImage(headImageView, uri, 200, 200)
                } else {
                    // Sent messages load whatever URI string ChatCache.fromUserImg holds. Both
                    // avatar branches request a 200 by 200 decode.
                    val uri = Uri.parse(ChatCache.fromUserImg)
                    loadImage(headImageView, uri, 200, 200)
                }
            }
        }
    }

    private fun setOnClickListener() {
        // Clicks go to onItemClick, which does nothing unless a subclass overrides it.
        contentContainer.setOnClickListener { onItemClick() }
    }

    protected open fun onItemClick() {}

    private fun setLongClickListener() {
    }

    private fun setNameTextView() {
        when {
            !shouldDisplayNick() -> {
                nameTextView.visibility = View.GONE
            }
            else -> {
                nameTextView.visibility = View.VISIBLE
                nameTextView.text = getNameText()
            }
        }
    }

    private fun shouldDisplayNick(): Boolean {
        // Because this returns false, setNameTextView always hides the nickname label in this
        // class.
        return false
    }

    private fun setContent() {
        when {
            // Rows that neither show a bubble nor are middle items leave the body layout and
            // background untouched.
            !isShowBubble() && !isMiddleItem() -> return
        }

        val linearLayout = view.findViewById<View>(R.id.message_item_body) as LinearLayout
        // The content sits first for received messages and last for sent ones
        val index = if (isReceivedMessage()) 0 else 4
        // The identity check skips needless relayout when the container is already in place. It is
        // removed before re-adding because a view can have only one parent.
        if (linearLayout.getChildAt(index) !== this.contentContainer) {
            linearLayout.removeView(contentContainer)
            linearLayout.addView(contentContainer, index)
        }
        if (isMiddleItem()) {
            setGravity(linearLayout, android.view.Gravity.CENTER)
            return
        } else if (isReceivedMessage()) {
            setGravity(linearLayout, android.view.Gravity.LEFT)
            contentContainer.setBackgroundResource(leftBackground())
            // Background tint is applied only on API 21 and above. Received bubbles are tinted
            // white and sent ones blue; older devices keep the drawable's own colors.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                contentContainer.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#FFFFFF"))
            }
        } else {
            setGravity(linearLayout, android.view.Gravity.RIGHT)
            contentContainer.setBackgroundResource(rightBackground())
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                contentContainer.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#3874F5"))
            }
        }
    }

    protected fun onItemLongClick(): Boolean {
        return false
    }

    protected fun shouldDisplayReceipt(): Boolean {
        return false
    }

    protected abstract fun getContentResId(): Int

    protected abstract fun inflateContentView()

    protected abstract fun bindContentView()

    @Suppress("UNCHECKED_CAST")
    protected fun chatAdapter(): ChatMsgAdapter<IMMessage> {
        return chatMsgAdapter as ChatMsgAdapter<IMMessage>
    }

    /**
     * Builds a Fresco request that auto-rotates by orientation metadata and disables progressive
     * rendering. It uses the small-image cache unless isSmall is false, and enables thumbnail
     * previews for local files. The postprocessor and listener are attached only when non-null.
     */
    fun loadImage(
            simpleDraweeView: SimpleDraweeView,
            uri: Uri,
            reqWidth: Int,
            reqHeight: Int,
            postprocessor: BasePostprocessor? = null,
            controllerListener: ControllerListener<ImageInfo>? = null,
            isSmall: Boolean = true) {
        val imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(uri)
        imageRequestBuilder.setRotationOptions(RotationOptions.autoRotate())
        imageRequestBuilder.setProgressiveRenderingEnabled(false)

        if (isSmall) {
            imageRequestBuilder.setCacheChoice(ImageRequest.CacheChoice.SMALL)
        }

        // Resizing applies only when both sizes are positive: the avatars' 200 by 200 requests
        // decode downscaled, while 0 by 0 decodes at full size.
        if (reqWidth > 0 && reqHeight > 0) {
            imageRequestBuilder.setResizeOptions(ResizeOptions(reqWidth, reqHeight))
        }

        if (UriUtil.isLocalFileUri(uri)) {
            imageRequestBuilder.setLocalThumbnailPreviewsEnabled(true)
        }

        postprocessor?.let {
            imageRequestBuilder.setPostprocessor(postprocessor)
        }

        val request = imageRequestBuilder.build()
        val controllerBuilder = Fresco.newDraweeControllerBuilder()
        // Passing the current controller lets Fresco reuse it on recycled rows instead of building
        // a fresh one.
        controllerBuilder.setOldController(simpleDraweeView.controller)
        controllerBuilder.setImageRequest(request)

        controllerListener?.let {
            controllerBuilder.setControllerListener(controllerListener)
        }

        // Tapping a failed image retries the load, and animated images start playing on their own.
        controllerBuilder.setTapToRetryEnabled(true)
        controllerBuilder.setAutoPlayAnimations(true)
        simpleDraweeView.controller = controllerBuilder.build()
    }
}
