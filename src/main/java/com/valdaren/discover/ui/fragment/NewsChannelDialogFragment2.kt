/*
 * Shows a full-height bottom sheet where the user reorders news channels and moves them between a
 * selected group and a recommended group. Two serialized lists arrive in the arguments. initData
 * tags each channel with a view type and lays them out under two title rows in one combined list,
 * which ChannelEditAdapter shows on a Flexbox grid. Drag events come back through the
 * OnChannelDragListener methods, which update the combined list and pass the change to the
 * optional OnChannelListener with positions shifted past the title rows. onStart sizes and expands
 * the sheet and fades its dim background as the sheet slides.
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

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valdaren.discover.R
import com.valdaren.discover.model.NewsChannel
import com.valdaren.discover.ui.adapter.newsadapter.newschannel.ChannelEditAdapter
import com.valdaren.discover.ui.adapter.newsadapter.newschannel.ItemTouchHelperCallback
import com.valdaren.discover.ui.adapter.newsadapter.newschannel.OnChannelDragListener
import com.valdaren.discover.ui.adapter.newsadapter.newschannel.OnChannelListener
import com.valdaren.module_core.common.extensions.findColor
import com.valdaren.module_ui.utils.extensions.SCREEN_HEIGHT

class NewsChannelDialogFragment2: BottomSheetDialogFragment(), OnChannelDragListener{

    private val mSelectedData = mutableListOf<NewsChannel>()
    private val mUnSelectedData = mutableListOf<NewsChannel>()
    /**
     * The list the adapter displays, in order: first title row, selected channels, second title
     * row, unselected channels. onMove edits it in place, so its indices always match adapter
     * positions.
     */
    private val mTotalData = mutableListOf<NewsChannel>()

    private lateinit var mCloseIv: ImageView
    private lateinit var mChannelRv: RecyclerView
    private lateinit var mRootView: View

    private lateinit var mItemTouchHelper: ItemTouchHelper
    private lateinit var mAdapter: ChannelEditAdapter

    /**
     * Set only in onStart, and only when the sheet frame is found in the dialog.
     */
    private var mBehavior: BottomSheetBehavior<FrameLayout>? = null
    private var mOnDismissListener: DialogInterface.OnDismissListener? = null
    private var mOnChannelListener: OnChannelListener? = null

    /**
     * Optional; if it is never set, move events are still applied to the list but are not passed
     * on.
     */
    fun setOnChannelListener(onChannelListener: OnChannelListener) {
        this.mOnChannelListener = onChannelListener
    }

    fun setOnDismissListener(onDismissListener: DialogInterface.OnDismissListener) {
        this.mOnDismissListener = onDismissListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (context == null) {
            return super.onCreateDialog(savedInstanceState)
        }
        // context was checked just above. The window flags are applied here, before the dialog is
        // returned.
        val dialog = BottomSheetDialog(context!!, R.style.Channel_Dialog_Style)
        dialog.window?.let {
            resolveBlackStatusBar(it)
        }
        return dialog
    }

    /**
     * On API 21 and up, content is laid out behind a transparent status bar. On API 19–20 the
     * translucent status flag is used instead. Below 19 nothing changes, because `when` runs only
     * the first matching branch.
     */
    private fun resolveBlackStatusBar(window: Window) {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
                val decorView = window.decorView
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = Color.TRANSPARENT
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT -> {
                val localLayoutParams = window.attributes
                // OR-ing keeps whatever flags the window already had.
                localLayoutParams.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or localLayoutParams.flags
                window.attributes = localLayoutParams
            }
        }

    }

    override fun onStart() {
        super.onStart()
        // Only the alpha of transparent_66 is kept, so the dim is always black at that alpha.
        val initialAlpha = Color.alpha(this.findColor(R.color.transparent_66))
        val windowBg = ColorDrawable(Color.argb(initialAlpha,0, 0, 0))
        val dialog = this.dialog as BottomSheetDialog
        dialog.window?.setBackgroundDrawable(windowBg)
        dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.let {
            val layoutParams = it.layoutParams
            (layoutParams as CoordinatorLayout.LayoutParams).height = SCREEN_HEIGHT()
            mBehavior = BottomSheetBehavior.from(it)
            mBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
            mBehavior!!.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                // Fade the dimmed background along with the sheet
                override fun onSlide(v: View, f: Float) {
                    // The slide offset f runs from -1 (hidden) through 0 (collapsed) to 1
                    // (expanded). Negative values are clamped to 0, so the dim is clear at or
                    // below collapsed. For example, with initialAlpha 100, f = 0.5 gives alpha 50.
                    windowBg.alpha = (initialAlpha * f.coerceAtLeast(0f)).toInt()
                }

                override fun onStateChanged(v: View, i: Int) {
                    // Dragging the sheet fully down dismisses the fragment instead of leaving an
                    // empty dialog behind.
                    if (i == BottomSheetBehavior.STATE_HIDDEN) {
                        this@NewsChannelDialogFragment2.dismiss()
                    }
                }
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        // Kept so that initView can look up its children after onViewCreated.
        mRootView = inflater.inflate(R.layout.fragment_news_channel, container, false)
        return mRootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // initView must run first, because initData configures mChannelRv.
        initData()
    }

    private fun initView() {
        mCloseIv = mRootView.findViewById(R.id.fra_news_channel_iv_close)
        mChannelRv = mRootView.findViewById(R.id.fra_news_channel_rv)
        mCloseIv.setOnClickListener { dismiss() }
    }

    private fun initData() {

        arguments?.let {
            val chooseChannels = it.getSerializable("NEWS_CHANNEL_DATA_SELECTED") as MutableList<*>
            // Elements that are not NewsChannel are skipped silently; if arguments is null, both
            // groups stay empty.
            chooseChannels.forEach { value ->
                if (value is NewsChannel) {
                    mSelectedData.add(value)
                }
            }
            val unChannels = it.getSerializable("NEWS_CHANNEL_DATA_UNSELECTED") as MutableList<*>
            unChannels.forEach { value ->
                if (value is NewsChannel) {
                    mUnSelectedData.add(value)
                }
            }
        }
        // Title rows separate the selected and the recommended channels
        mTotalData.add(NewsChannel(1, -1L, "我的频道"))
        // View types 3 and 4 mark selected and unselected rows. The title rows get their type from
        // the NewsChannel constructor.
        setDataType(mSelectedData, 3)
        setDataType(mUnSelectedData, 4)
        mTotalData.addAll(mSelectedData)
        // The second title lands at index 1 + selected count; with 3 selected channels it sits at
        // index 4.
        mTotalData.add(NewsChannel(2, -2L, "频道推荐"))
        mTotalData.addAll(mUnSelectedData)
        val layoutManager = FlexboxLayoutManager(context)
        mAdapter = ChannelEditAdapter(mTotalData)
        mChannelRv.layoutManager = layoutManager
        mChannelRv.adapter = mAdapter
        mChannelRv.addItemDecoration(FlexboxItemDecoration(mChannelRv.context).apply {
            setDrawable(ContextCompat.getDrawable(mChannelRv.context, R.drawable.shape_channel_divider))
        })
        mAdapter.bindToRecyclerView(mChannelRv)
        val callback = ItemTouchHelperCallback(this)
        // Must exist before any drag starts, because onStarDrag uses it.
        mItemTouchHelper = ItemTouchHelper(callback)
        mAdapter.setOnChannelDragListener(this)
        mItemTouchHelper.attachToRecyclerView(mChannelRv)
    }

    private fun setDataType(channels: List<NewsChannel>, itemViewType: Int) {
        channels.forEach {
            it.itemViewType = itemViewType
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Forwarded after the fragment's own dismissal handling.
        mOnDismissListener?.onDismiss(dialog)
    }

    override fun onEditChangeListener(isEdit: Boolean) {

    }

    override fun onStarDrag(baseViewHolder: BaseViewHolder) {
        // Hands the touched row to ItemTouchHelper so a drag starts without waiting for its
        // default long-press gesture.
        mItemTouchHelper.startDrag(baseViewHolder)
    }

    // Adapter positions include the title rows; listener positions do not
    override fun onItemMove(starPos: Int, endPos: Int) {
        // The listener is told about the move before the local list changes. Example: adapter move
        // 2→1 is reported as 1→0.
        mOnChannelListener?.onItemMove(starPos - 1, endPos - 1)
        onMove(starPos, endPos)
    }

    private fun onMove(starPos: Int, endPos: Int) {
        // The item is removed before it is inserted, so endPos is an index in the shortened list,
        // which matches notifyItemMoved.
        val channel = mTotalData[starPos]
        mTotalData.removeAt(starPos)
        mTotalData.add(endPos, channel)
        mAdapter.notifyItemMoved(starPos, endPos)
    }

    override fun onMoveToMyChannel(starPos: Int, endPos: Int) {
        onMove(starPos, endPos)
        // Start is shifted by one title row plus getMyChannelSize(); end is shifted by one title
        // row. Example: if getMyChannelSize() returned 3, a move 6→4 is reported as 2→3. onMove
        // runs before this, so the size is read after the list has changed.
        mOnChannelListener?.onMoveToMyChannel(starPos - 1 - mAdapter.getMyChannelSize(), endPos - 1)
    }

    override fun onMoveToOtherChannel(starPos: Int, endPos: Int) {
        onMove(starPos, endPos)
        // End is shifted by two title rows plus getMyChannelSize(); start by one title row.
        // Example: with a size of 3, a move 2→6 is reported as 1→1.
        mOnChannelListener?.onMoveToOtherChannel(starPos - 1, endPos - 2 - mAdapter.getMyChannelSize())
    }

    private fun getShowHeight(): Int {
        var height = 1920
        if (context != null) {
            val wm = context!!.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            val point = Point()
            wm?.let {
                it.defaultDisplay.getSize(point)
                height = point.y
            }
        }
        return height
    }
}
