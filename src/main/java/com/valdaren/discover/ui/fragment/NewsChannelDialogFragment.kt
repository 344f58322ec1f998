/*
 * Shows a full-screen bottom-sheet dialog for editing news channels, with a "my channels" section
 * and a "recommended" section in one grid. initData builds a single flat list from the two
 * serialized argument lists and gives it to ChannelEditAdapter. The list holds a header row, the
 * selected channels, a second header row, then the unselected channels. ItemTouchHelper and the
 * adapter call back into this fragment's OnChannelDragListener methods. These reorder the shared
 * mTotalData and forward list-relative positions to the caller's OnChannelListener. onStart must
 * run before edit-mode callbacks, because it assigns mBehavior.
 */
package com.valdaren.discover.ui.fragment

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valdaren.discover.R
import com.valdaren.discover.model.NewsChannel
import com.valdaren.discover.ui.adapter.newsadapter.newschannel.ChannelEditAdapter
import com.valdaren.discover.ui.adapter.newsadapter.newschannel.ItemTouchHelperCallback
import com.valdaren.discover.ui.adapter.newsadapter.newschannel.OnChannelDragListener
import com.valdaren.discover.ui.adapter.newsadapter.newschannel.OnChannelListener
import com.valdaren.discover.widget.WithLockBottomSheetBehavior
import com.valdaren.module_core.common.extensions.findColor
import com.valdaren.module_core.common.extensions.gridLayoutManager
import com.valdaren.module_ui.utils.extensions.SCREEN_HEIGHT

class NewsChannelDialogFragment : BottomSheetDialogFragment(), OnChannelDragListener {


    private lateinit var mRootView: View
    private lateinit var mCloseIv: ImageView
    private lateinit var mChannelRv: RecyclerView

    private var mBehavior: WithLockBottomSheetBehavior<FrameLayout>? = null
    private lateinit var mAdapter: ChannelEditAdapter
    /**
     * Filled from arguments in initData and then copied into mTotalData; the adapter works only on
     * mTotalData.
     */
    private val mSelectedData: MutableList<NewsChannel> = ArrayList()
    private val mUnSelectedData: MutableList<NewsChannel> = ArrayList()
    /**
     * Backs the adapter directly, so onMove changes this list and then notifies the adapter about
     * the same move.
     */
    private val mTotalData: MutableList<NewsChannel> = ArrayList()
    private lateinit var mItemTouchHelper: ItemTouchHelper

    private var mOnDismissListener: DialogInterface.OnDismissListener? = null

    /**
     * Written by onEditChangeListener; nothing else here reads it.
     */
    private var mIsInEditMode = false


    private var mOnChannelListener: OnChannelListener? = null

    fun setOnChannelListener(onChannelListener: OnChannelListener) {
        mOnChannelListener = onChannelListener
    }

    fun setOnDismissListener(onDismissListener: DialogInterface.OnDismissListener) {
        mOnDismissListener = onDismissListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (context == null) return super.onCreateDialog(savedInstanceState)
        // Falls back to the default dialog when the fragment has no context; otherwise it uses the
        // channel style and adjusts the window's status bar before the dialog is shown.
        return BottomSheetDialog(context!!, R.style.Channel_Dialog_Style).apply {
            window?.let {
                resolveBlackStatusBar(it)
            }
        }
    }

    private fun resolveBlackStatusBar(window: Window) {
        // On API 21 and up, content is laid out behind a transparent status bar. On API 19–20,
        // only the translucent-status flag is available, so that is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val decorView = window.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= 19) {
            val attributes = window.attributes
            attributes.flags = attributes.flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            window.attributes = attributes
        }

    }

    override fun onStart() {
        super.onStart()
        val initColor = findColor(R.color.transparent_66)
        // The dim starts at the alpha of transparent_66, and onSlide then overwrites it as the
        // sheet moves.
        var initialAlpha = Color.alpha(initColor)
        val windowBg = ColorDrawable(Color.argb(initialAlpha, 0, 0, 0))
        val dialog = dialog as BottomSheetDialog
        dialog.window?.setBackgroundDrawable(windowBg)
        val bottomSheet = dialog
            .findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val params = bottomSheet.layoutParams as androidx.coordinatorlayout
                .widget.CoordinatorLayout.LayoutParams
            //底部弹层高度设为整屏高度
            params.height = SCREEN_HEIGHT()
            // The behavior is replaced before from() is called, so the safe cast on the next line
            // finds a WithLockBottomSheetBehavior instead of the default one.
            params.behavior = WithLockBottomSheetBehavior<FrameLayout>()

            mBehavior = WithLockBottomSheetBehavior.from(bottomSheet) as? WithLockBottomSheetBehavior<FrameLayout>
            mBehavior!!.isHideable = true
            // Hiding is allowed and the collapsed state is skipped, so the sheet is either
            // expanded or gone.
            mBehavior!!.skipCollapsed = true
            mBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
            mBehavior!!.addBottomSheetCallback(object :
                WithLockBottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // Maps the slide offset to the dim alpha; for example, an offset of 0.5 gives
                    // 127, and values outside 0..1 are clamped first.
                    windowBg.alpha = (slideOffset.coerceIn(0f, 1f) * 255).toInt()
                }
                override fun onStateChanged(bottomSheet: View, i: Int) {
                    // Reaching the hidden or collapsed state closes the dialog, so swiping the
                    // sheet down dismisses it.
                    if (i == BottomSheetBehavior.STATE_HIDDEN || i == BottomSheetBehavior
                            .STATE_COLLAPSED) {
                        dismiss()
                    }
                }
            })
        }

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mRootView = inflater.inflate(R.layout.fragment_news_channel, container, false)
        return mRootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    private fun initView() {
        mCloseIv = mRootView.findViewById(R.id.fra_news_channel_iv_close)
        mChannelRv = mRootView.findViewById(R.id.fra_news_channel_rv)
        mCloseIv.setOnClickListener {
            dismiss()
        }
    }

    private fun initData() {

        // Both argument keys must be present, because a missing one makes getSerializable return
        // null and the non-null cast then throws. Elements that are not NewsChannel are skipped.
        arguments?.also {
            (it.getSerializable("NEWS_CHANNEL_DATA_SELECTED") as MutableList<*>).forEach { value ->
                (value as? NewsChannel)?.also { channel ->
                    mSelectedData.add(channel)
                }
            }

            (it.getSerializable("NEWS_CHANNEL_DATA_UNSELECTED") as MutableList<*>).forEach { value ->
                (value as? NewsChannel)?.also { channel ->
                    mUnSelectedData.add(channel)
                }
            }

        }

        // The header at index 0 shifts every selected channel one position to the right; the
        // second header sits right after the selected channels.
        mTotalData.add(NewsChannel(1, -1, "我的频道"))
        //3：已选频道，4：推荐频道
        setDataType(mSelectedData, 3)
        setDataType(mUnSelectedData, 4)
        mTotalData.addAll(mSelectedData)
        mTotalData.add(NewsChannel(2, -2, "频道推荐"))
        mTotalData.addAll(mUnSelectedData)

        mAdapter = ChannelEditAdapter(mTotalData)
        val gridLayoutManager = gridLayoutManager(4)
        mChannelRv.layoutManager = gridLayoutManager
        mChannelRv.adapter = mAdapter
        mAdapter.bindToRecyclerView(mChannelRv)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val viewType = mAdapter.getItemViewType(position)
                //频道占一格，标题占整行
                return if (viewType == 3 || viewType == 4) 1 else 4
            }
        }

        val itemTouchHelperCallback = ItemTouchHelperCallback(this@NewsChannelDialogFragment)
        mItemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)
        mAdapter.setOnChannelDragListener(this@NewsChannelDialogFragment)
        // The helper is created before the adapter can call onStarDrag, which uses it to start a
        // drag.
        mItemTouchHelper.attachToRecyclerView(mChannelRv)


    }

    private fun setDataType(data: List<NewsChannel>, dataType: Int) {
        data.forEach {
            it.itemViewType = dataType
        }
    }

    override fun onEditChangeListener(isEdit: Boolean) {
        // While editing, dragging of the sheet is turned off, so item drags are not taken as sheet
        // swipes. The !! throws if mBehavior was never assigned in onStart.
        mBehavior!!.isDraggable = !isEdit
        mIsInEditMode = isEdit
    }

    override fun onStarDrag(baseViewHolder: BaseViewHolder) {
        mItemTouchHelper.startDrag(baseViewHolder)
    }


    override fun onItemMove(starPos: Int, endPos: Int) {
        // Subtracts one for the leading header, so adapter positions 3→1 are reported as 2→0. The
        // listener is told first, and then the local list is reordered.
        mOnChannelListener?.onItemMove(starPos - 1, endPos - 1)
        onMove(starPos, endPos)
    }

    private fun onMove(starPos: Int, endPos: Int) {
        // Removes the item and reinserts it at endPos in the shifted list, which matches how
        // notifyItemMoved describes a single move.
        val next = mTotalData.get(starPos)
        mTotalData.removeAt(starPos)
        mTotalData.add(endPos, next)
        mAdapter.notifyItemMoved(starPos, endPos)
    }

    override fun onMoveToMyChannel(starPos: Int, endPos: Int) {
        // Unlike onItemMove, the local move runs first, so getMyChannelSize() is read after
        // mTotalData has already changed.
        onMove(starPos, endPos)
        mOnChannelListener?.onMoveToMyChannel(starPos - 1 - mAdapter.getMyChannelSize(), endPos - 1)
    }

    override fun onMoveToOtherChannel(starPos: Int, endPos: Int) {
        onMove(starPos, endPos)
        // endPos is reduced by two for the two header rows, and also by the adapter's
        // getMyChannelSize(), which is read after the local move.
        mOnChannelListener?.onMoveToOtherChannel(starPos - 1, endPos - 2 - mAdapter.getMyChannelSize
        ())
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The external listener runs after the fragment's own dismiss handling.
        mOnDismissListener?.onDismiss(dialog)
    }

    private fun getShowHeight(): Int {

        // Returns the default display height in pixels, or 1920 when there is no context or no
        // WindowManager.
        return if (context == null) {
            1920
        } else {
            val wm = context!!.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
                    ?: return 1920
            val point = Point()
            wm.defaultDisplay.getSize(point)
            return point.y
        }

    }
}
