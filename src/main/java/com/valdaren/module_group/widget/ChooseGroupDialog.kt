/*
 * Shows a bottom sheet with the groups from the "joined_groups" argument in a four-column grid.
 * The user can tick up to three groups, and confirming starts PublishTrendsActivity with the
 * ticked groups' kid values. onCreateDialog builds the sheet dialog with a clear status bar,
 * onStart expands the sheet and links the window dimming to the slide offset, and onViewCreated
 * reads the arguments before it binds the views. Each GroupEntity's wasChecked flag holds the
 * ticked state: the adapter writes it and the confirm handler reads it.
 */
package com.valdaren.module_group.widget

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.FragmentManager

import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valdaren.module_core.common.extensions.findColor
import com.valdaren.module_core.common.extensions.gridLayoutManager
import com.valdaren.module_core.common.extensions.Internals
import com.valdaren.module_group.R
import com.valdaren.module_group.model.GroupEntity
import com.valdaren.module_group.model.GroupModel
import com.valdaren.module_group.ui.activity.PublishTrendsActivity
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

class ChooseGroupDialog : BottomSheetDialogFragment() {

    private lateinit var mRv: WithMaxHeightRV
    private lateinit var mConfirm: Button
    private lateinit var mRootView: View
    private lateinit var mCloseIv: ImageView
    /**
     * Set by initData from the arguments. It stays null when the bundle is missing or its value is
     * not a GroupModel, and then the grid is empty.
     */
    private var mModel: GroupModel? = null
    private lateinit var mAdapter : ChooseGroupAdapter
    /**
     * Only set in onStart, and only when the sheet container view is found.
     */
    private var mBehavior: BottomSheetBehavior<FrameLayout>? = null
    /**
     * Filled on confirm with the kid of each checked group as a Double, then passed on as
     * "groupIDArr".
     */
    private var mSelectedGroups: ArrayList<Double> = arrayListOf()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // If the fragment has no context, the base dialog is used, so the style and status-bar
        // setup below are skipped.
        if (context == null) {
            return super.onCreateDialog(savedInstanceState)
        }
        val bottomSheetDialog = BottomSheetDialog(context!!, R.style.Channel_Dialog_Style)
        bottomSheetDialog.window?.let { resolveBlackStatusBar(it) }
        Log.i("fuck", "onCreateDialog")
        return bottomSheetDialog
    }

    /**
     * From API 21, content is laid out under the status bar and the bar is painted transparent. On
     * API 19 and 20 the translucent-status flag is used instead. Older versions are left as they
     * are.
     */
    private fun resolveBlackStatusBar(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val decorView = window.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val attributes = window.attributes
            attributes.flags = attributes.flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            window.attributes = attributes
        }
    }

    override fun onStart() {
        super.onStart()

        // The slide callback scales the background's alpha by the slide offset: at offset 1 the
        // colour's own alpha shows in full, at 0.5 half of it.
        val windowBg = ColorDrawable(findColor(R.color.transparent_66))

        // The cast holds because onCreateDialog returns a BottomSheetDialog whenever a context was
        // present.
        val dialog = dialog as BottomSheetDialog
        dialog.window?.setBackgroundDrawable(windowBg)
        // The sheet container is found by the Material library's own id. If it is missing, no
        // behaviour or callback is attached.
        val bottomSheetId = com.google.android.material.R.id.design_bottom_sheet
        val bottomSheet = dialog.findViewById<FrameLayout>(bottomSheetId)
        bottomSheet?.let {
            mBehavior = BottomSheetBehavior.from(it)
            // The callback below dismisses the fragment once the sheet reaches collapsed or
            // hidden, so dragging the expanded sheet down closes the dialog.
            mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            mBehavior?.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback(){
                override fun onSlide(v: View, f: Float) {
                    windowBg.alpha = (f.coerceIn(0f, 1f) * 255).toInt()
                }

                override fun onStateChanged(v: View, i: Int) {
                    if (i == BottomSheetBehavior.STATE_HIDDEN
                            || i == BottomSheetBehavior.STATE_COLLAPSED) {
                        this@ChooseGroupDialog.dismiss()
                    }
                }
            })
        }
        Log.i("fuck", "onStart")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The root is kept because initView looks up every child view from it.
        mRootView = inflater.inflate(R.layout.choose_group_layout, container, false)
        return mRootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData must run first, because initView passes mModel's groupList to the adapter.
        initData()
        initView()
    }

    private fun initData() {
        arguments?.let {
            val seri = it.getSerializable("joined_groups")
            mModel = when(seri) {
                is GroupModel -> seri
                else -> null
            }
        }
    }

    private fun initView() {

        mRv = mRootView.findViewById(R.id.choose_group_rv)!!
        mConfirm = mRootView.findViewById(R.id.choose_group_confirm)!!
        mCloseIv = mRootView.findViewById(R.id.choose_group_iv_cancel)!!

        mAdapter = ChooseGroupAdapter()
        mRv.layoutManager = gridLayoutManager(4)
        mRv.adapter = mAdapter

        // A null model or null list leaves the grid empty.
        mAdapter.setNewData(mModel?.groupList)

        mConfirm.setOnClickListener {
            // Walks the whole adapter list, so every item with wasChecked set counts, not only
            // those ticked in this session.
            mAdapter.data.forEach {
                if (it.wasChecked) {
                    mSelectedGroups.add(it.kid!!.toDouble())
                }
            }
            // With nothing checked, only a toast is shown and the dialog stays open.
            if (mSelectedGroups.size == 0) {
                ToastUtils.showShort("请选择要发布的圈子")
            } else {
                activity?.let {
                    Internals.internalStartActivity(it, PublishTrendsActivity::class.java, arrayOf(
                        "groupIDArr" to mSelectedGroups,
                        "groupArr" to arrayListOf("daily", "food", "sport")))
                }
                dismiss()
            }
        }

        mCloseIv.setOnClickListener {
            dismiss()
        }

    }

    /**
     * Runs func on this instance before showing it under the tag "choose_dialog". Code inside func
     * therefore runs before any view exists. Returns the same instance.
     */
    fun showDialog(manager: FragmentManager, func: ChooseGroupDialog.()->Unit) : ChooseGroupDialog {
        func()
        show(manager, "choose_dialog")
        return this
    }

    /**
     * mAdapter is only initialised in initView, so call this after the view exists. A null model
     * changes nothing.
     */
    fun setNewData(model: GroupModel?) {
        model?.let {
            mAdapter.setNewData(it.groupList)
        }
    }

    /**
     * Binds each GroupEntity to a cell whose check overlay mirrors wasChecked. Tapping the image
     * checks the cell and tapping the overlay unchecks it.
     */
    inner class ChooseGroupAdapter : BaseQuickAdapter<GroupEntity, BaseViewHolder>(R.layout.choose_group_item, null){

        /**
         * Checks made by image taps minus unchecks, held at 0 or above. The image tap handler uses
         * it to cap checks at three.
         */
        var selectedCount = 0

        override fun convert(helper: BaseViewHolder, item: GroupEntity) {

            val drawee = helper.getView<SimpleDraweeView>(R.id.choose_group_item_drawee)
            val llcheck = helper.getView<LinearLayout>(R.id.choose_group_item_ll_check)
            llcheck.visibility = if (item.wasChecked) View.VISIBLE else View.GONE

            drawee.setOnClickListener {
                // At 3, a further tap only shows a toast. Below 3 the overlay appears and the
                // count rises, so going from 2 to 3 blocks the next tap.
                if (selectedCount == 3) {
                    ToastUtils.showShort("最多选择3个圈子")
                } else {
                    llcheck.visibility = View.VISIBLE
                    item.wasChecked = true
                    selectedCount++
                }
            }

            llcheck.setOnClickListener {
                llcheck.visibility = View.GONE
                item.wasChecked = false
                selectedCount--
                if (selectedCount < 0) {
                    selectedCount = 0
                }
            }

            ImageLoader.loadImage(drawee, item.groupImage)
            helper.setText(R.id.choose_group_item_tv_name, item.groupName)
        }
    }
}
