/*
 * A scrollable rich-text editor that keeps its content as a vertical list of blocks inside one
 * LinearLayout: text boxes, image blocks and check-in report blocks. Inserting a block splits the
 * last focused text box around the cursor. Removing a block, or pressing backspace at the start of
 * a box, joins the neighbouring text boxes again. The focus listener keeps lastFocusEdit current
 * and attaches the text watcher and a length filter that caps the text of all boxes together at
 * 2000 characters. buildEditData reads the blocks back in order, using the data objects stored in
 * view tags.
 */
package com.valdaren.module_ui.widget.rich_editor

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.facebook.drawee.view.SimpleDraweeView
import com.valdaren.module_ui.R
import com.valdaren.module_ui.model.EditData
import com.valdaren.module_ui.model.InsertImageInfo
import com.valdaren.module_ui.model.Report
import com.valdaren.module_ui.utils.decodeBounds
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

import java.io.File
import java.util.regex.Pattern

@SuppressLint("InflateParams")
class RichTextEditor @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    /**
     * Called from btnListener with the clicked image view and the InsertImageInfo held in that
     * view's tag.
     */
    interface OnRtImageClickListener {
        fun onRtImageClick(view: View, imageInfo: InsertImageInfo)
    }

    // region
    /**
     * 最后一个焦点
     */
    private var lastFocusEdit: EditText? = null

    /**
     * 所有View的根ViewGroup
     */
    private val allLayout: LinearLayout

    /**
     * 图片底部间距
     */
    private val rtImageBottom: Int

    /**
     * 正常文本文字大小
     * 默认 16
     */
    private val rtTextSize: Int

    /**
     * 默认字体颜色
     */
    private val mTextColor: Int

    /**
     * 提示文字颜色
     */
    private val mHintTextColor = Color.parseColor("#1F1F1F")

    /**
     * 默认提示文字
     */
    private val rtTextInitHint: String

    /**
     * 行间距
     * 默认8
     */
    private val rtTextLineSpace: Int

    /**
     * 存放图片的list
     */
    private val imagePaths: ArrayList<InsertImageInfo>

    /**
     * 图片点击监听
     */
    private var onRtImageClickListener: OnRtImageClickListener? = null

    /**
     *  键盘代理
     */
    private val keyListener: View.OnKeyListener


    /**
     * 图片点击与叉掉处理
     */
    private val btnListener: View.OnClickListener

    /**
     * 焦点处理
     */
    private val focusListener: View.OnFocusChangeListener

    /**
     * Assigned near the end of init, after focusListener, which reads it only when a box gains
     * focus. It must be set before any text box can take focus.
     */
    private lateinit var textChangeListener: TextWatcher

    /**
     * Receives the combined text length of all text boxes each time the focused box's text
     * changes.
     */
    private var onTextChange: ((length: Int) -> Unit)? = null
    private var onFocusChange: ((hasFocus: Boolean) -> Unit)? = null
    /**
     * Receives the number of image blocks, counted by rebuilding the full data list.
     */
    private var onImageSizeChange: ((size: Int) -> Unit)? = null


    /**
     * Written by calculateTotalLength as a running sum. The focus listener and the text watcher
     * each use a local value of the same name instead.
     */
    private var totalLength = 0

    /**
     * 存储控件的标记index
     */
    private var viewTagIndex = 1

    private val inflater: LayoutInflater

    /**
     * 需要关注的关键词
     */
    private var keywords: String? = null

    /**
     * Left and right padding for new text boxes; the code here never changes it from 0.
     */
    private var editNormalPadding = 0
    /**
     * Child index of the image block most recently removed. mergeEditText reads it, both right
     * after the removal and again when the disappearing animation ends.
     */
    private var disappearingImageIndex = 0
    /**
     * Attached to allLayout in setupLayoutTransitions. Callers set allLayout.layoutTransition to
     * null around text-box add/remove steps and then put this instance back.
     */
    private var mTransitioner: LayoutTransition? = null // 布局变化动画
    // endregion


    fun onTextLengthChange(block: (length: Int) -> Unit) {
        onTextChange = block
    }

    fun onFocusChange(block: (hasFocus: Boolean) -> Unit) {
        onFocusChange = block
    }

    fun onImageSizeChange(block: (size: Int) -> Unit) {
        onImageSizeChange = block
    }

    /**
     * 获取布局中包含控件的数量
     */
    fun getLastIndex() = allLayout.childCount

    /**
     * Only DeletableEditText children count, so image and report blocks add nothing. Example:
     * boxes holding 120 and 30 characters with an image between them give 150.
     */
    private fun calculateTotalLength(): Int {
        totalLength = 0
        for (i in 0 until allLayout.childCount) {
            val view = allLayout.getChildAt(i)
            if (view is DeletableEditText) {
                totalLength += view.text?.length ?: 0
            }
        }
        return totalLength
    }


    /**
     * dip转换px
     */
    private fun dip2px(context: Context, dipValue: Float): Int {
        val density = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel. Example: 10dp at density 3.0
        // gives 30.5, which becomes 30.
        return (dipValue * density + 0.5f).toInt()
    }

    /**
     * 处理软键盘backSpace回退事件
     *
     * @param editTxt 光标所在的文本输入框
     */
    private fun onBackspacePress(editTxt: EditText) {
        // Acts only when the cursor is at position 0 with no selection. Backspace anywhere else is
        // left to the EditText's normal handling.
        try {
            if (editTxt.selectionStart == 0 && editTxt.selectionEnd == 0) {
                // 光标在最前面时，与上方的View合并
                val editIndex = allLayout.indexOfChild(editTxt)
                // For the first child editIndex - 1 is -1. getChildAt then returns null, so
                // nothing happens at the top of the list.
                val preView: View? = allLayout.getChildAt(editIndex - 1) // 获取光标上方的View
                if (null != preView) {
                    // Image and report blocks are both ConstraintLayout roots, so backspace from
                    // the box below deletes either kind of block, the same way its close button
                    // does.
                    if (preView is ConstraintLayout) {
                        onImageCloseClick(preView)
                    } else if (preView is EditText) {
                        val srcStr = editTxt.text.toString()
                        val preStr = preView.text.toString()
                        // 两个输入框合并，把当前的文字补到上方输入框后面，并移除当前输入框
                        allLayout.layoutTransition = null
                        allLayout.removeView(editTxt)
                        allLayout.layoutTransition = mTransitioner
                        preView.setText(preStr + srcStr)
                        preView.requestFocus()
                        // The cursor goes to the join point. Example: above "ab" and current "cd"
                        // become "abcd" with the cursor at 2.
                        preView.setSelection(preStr.length, preStr.length)
                        lastFocusEdit = preView
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 为当前焦点输入框显示键盘
     */
    fun showKeyBoardForCurrentFocusET() {
        lastFocusEdit?.let {
            showKeyBoard(it)
        }
    }

    /***
     * 隐藏键盘
     */
    private fun hideKeyBoard() {
        val imm: InputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        lastFocusEdit?.let {
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    /***
     * 显示键盘
     */
    private fun showKeyBoard(et: EditText) {
        val imm: InputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The box takes focus before showSoftInput, because the input method is shown for the view
        // that has focus.
        et.requestFocus()
        imm.showSoftInput(et, 0)
    }

    fun setOnRtImageClickListener(onRtImageClickListener: OnRtImageClickListener) {
        this.onRtImageClickListener = onRtImageClickListener
    }

    /**
     * 图片叉掉处理
     *
     * @param view
     */
    private fun onImageCloseClick(view: View) {
        try {
            // While a layout animation is running the removal is skipped, but the image-count
            // callback below still fires.
            if (!mTransitioner!!.isRunning) {
                // 不在执行动画
                disappearingImageIndex = allLayout.indexOfChild(view)
                allLayout.removeView(view)
                mergeEditText()
            }
            onImageSizeChange()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onImageSizeChange() {
        // Counts only entries with imageInfo. Report blocks and text are not included.
        onImageSizeChange?.invoke(buildEditData().filter { it.imageInfo != null }.size)
    }

    /**
     * 当图片被从父控件移除掉时，将该View上方和下方的EditText合并
     */
    private fun mergeEditText() {
        try {
            // Example: children [box0, image, box2] with the image removed at index 1 become
            // [box0, box2]. preView is getChildAt(0) and nextView is getChildAt(1).
            val preView: View? = allLayout.getChildAt(disappearingImageIndex - 1)
            val nextView: View? = allLayout.getChildAt(disappearingImageIndex)
            // The merge happens only when both neighbours are text boxes, so a block next to
            // another block is left alone.
            if (preView is DeletableEditText && nextView is DeletableEditText) {
                Log.d("LeiTest", "合并EditText")
                val preStr = preView.text
                val nextStr = nextView.text
                // A non-empty lower box is joined with a newline: "ab" and "cd" give "ab\ncd". An
                // empty lower box simply disappears and leaves "ab".
                val mergedStr = if (nextStr.toString()
                        .isNotEmpty()
                ) preStr.toString() + "\n" + nextStr.toString() else preStr.toString()
                allLayout.layoutTransition = null
                allLayout.removeView(nextView)
                preView.setText(mergedStr)
                preView.requestFocus()
                // The cursor lands at the end of the upper box's old text, which is where the
                // removed block used to sit.
                preView.setSelection(preStr.toString().length, preStr.toString().length)
                allLayout.layoutTransition = mTransitioner
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun clearAllLayout() {
        // Removes every block, text boxes included. lastFocusEdit, imagePaths and viewTagIndex
        // keep their values.
        allLayout.removeAllViews()
    }

    /**
     * 生成文本输入框
     */
    private fun createEditText(hint: String, paddingTop: Int): DeletableEditText {
        // Each box shares keyListener for backspace merging and focusListener for focus tracking
        // and the length limit.
        val editText = inflater.inflate(R.layout.rich_edittext, null) as DeletableEditText
        editText.setOnKeyListener(keyListener)
        // Every created block takes the next value of this counter, starting from 1.
        editText.tag = viewTagIndex++
        editText.setPadding(
            editNormalPadding,
            paddingTop,
            editNormalPadding,
            paddingTop
        )
        editText.hint = hint
        // rtTextSize is already in pixels, so the size is applied with COMPLEX_UNIT_PX to avoid
        // scaling it twice.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rtTextSize.toFloat())
        editText.setHintTextColor(mHintTextColor)
        editText.setTextColor(mTextColor)
        editText.setLineSpacing(rtTextLineSpace.toFloat(), 1f)
        editText.onFocusChangeListener = focusListener
        return editText
    }

    /**
     * 生成图片View
     */
    private fun createImageLayout(): ConstraintLayout {
        val constraintLayout = inflater.inflate(R.layout.rich_edit_imageview, null) as ConstraintLayout
        constraintLayout.tag = viewTagIndex++
        val imageCloseIv = constraintLayout.findViewById<View>(R.id.image_close)
        // The close button copies the container's tag. btnListener still finds the container
        // through the button's parent.
        imageCloseIv.tag = constraintLayout.tag
        imageCloseIv.setOnClickListener(btnListener)
        val imageView = constraintLayout.findViewById<SimpleDraweeView>(R.id.edit_imageView)
        // Clicks on the picture and on the close button both go to btnListener, which tells them
        // apart by view type.
        imageView.setOnClickListener(btnListener)
        return constraintLayout
    }

    /**
     * 生成打卡view
     */
    private fun createReportView(): ConstraintLayout {
        // Only the delete button gets a listener here. The report text view has no click handling.
        val constraintLayout = inflater.inflate(R.layout.rich_clock_in, null) as ConstraintLayout
        constraintLayout.tag = viewTagIndex++
        val imageCloseIv = constraintLayout.findViewById<View>(R.id.rich_edit_clock_in_delete)
        imageCloseIv.tag = constraintLayout.tag
        imageCloseIv.setOnClickListener(btnListener)
        return constraintLayout
    }


    /**
     * 在光标位置插入图片或打卡
     *
     */
    fun insertImageOrReport(
        imageInfo: InsertImageInfo? = null,
        report: Report? = null,
        type: Int = 1
    ) {
        // type 1 inserts an image and type 2 inserts a report. A missing payload for the chosen
        // type makes the call do nothing.
        if ((null == imageInfo && type == 1) || (report == null && type == 2)) {

        } else {
            try {
                val editText = lastFocusEdit as EditText
                val editStr = editText.text.toString() // 取出焦点EditText的全部内容
                val selectionStart = editText.selectionStart // 光标位置

                // Both halves are trimmed, so whitespace around the cursor counts as empty.
                // Example: "hello world" with the cursor at 5 gives "hello" and "world".
                val textBeforeCursor = editStr.substring(0, selectionStart).trim()
                val textAfterCursor = editStr.substring(selectionStart).trim()

                val lastEditIndex = allLayout.indexOfChild(lastFocusEdit)

                // The new empty box goes in first, and then the block is placed at the same index
                // above it. The result is focused box, block, new empty box.
                if (editStr.isEmpty()) {//EditText为空的场景
                    addEditTextAtIndex(lastEditIndex + 1, "")
                    if (type == 1) {
                        addImageViewAtIndex(lastEditIndex + 1, imageInfo)
                    } else if (type == 2) {
                        addReportViewAtIndex(lastEditIndex + 1, report)
                    }
                } else if (textBeforeCursor.isEmpty()) {//光标在文字前的场景
                    if (type == 1) {
                        // The block goes above the focused box, which shifts down one place. The
                        // empty box then goes between them: block, new empty box, old box.
                        addImageViewAtIndex(lastEditIndex, imageInfo)
                    } else if (type == 2) {
                        addReportViewAtIndex(lastEditIndex, report)
                    }
                    addEditTextAtIndex(lastEditIndex + 1, "")
                } else if (textAfterCursor.isEmpty()) {//光标在文字后的场景
                    // The cursor is at the end of the text, so the order is the same as the empty
                    // case: focused box, block, new empty box.
                    addEditTextAtIndex(lastEditIndex + 1, "")
                    if (type == 1) {
                        addImageViewAtIndex(lastEditIndex + 1, imageInfo)
                    } else if (type == 2) {
                        addReportViewAtIndex(lastEditIndex + 1, report)
                    }
                } else {
                    lastEditIndex.let {
                        // The focused box keeps the trimmed text before the cursor. The trimmed
                        // text after the cursor moves to a new box, and the block is then placed
                        // between the two.
                        lastFocusEdit!!.setText(textBeforeCursor)
                        addEditTextAtIndex(it + 1, textAfterCursor)
                        if (type == 1) {
                            addImageViewAtIndex(it + 1, imageInfo)
                        } else if (type == 2) {
                            addReportViewAtIndex(it + 1, report)
                        }
                    }
                }
                // addEditTextAtIndex has already moved focus to the new box, so the keyboard is
                // hidden from that box's window.
                hideKeyBoard()
                onImageSizeChange()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * 关键字搜索高亮
     */
    fun setKeywords(keywords: String) {
        this.keywords = keywords
    }

    /**
     * 在特定位置插入EditText
     *
     * @param index
     * @param editStr
     */
    private fun addEditTextAtIndex(index: Int, editStr: CharSequence) {
        try {
            val editText = createEditText("插入文字", dip2px(context, EDIT_PADDING.toFloat()))
            if (!TextUtils.isEmpty(keywords)) {
                // When keywords are set the text always goes through highlight, even if it is
                // empty. Otherwise an empty string leaves the new box untouched.
                editText.setText(highlight(editStr.toString(), keywords))
            } else if (!TextUtils.isEmpty(editStr)) {
                editText.setText(editStr)
            }
            allLayout.layoutTransition = null
            // The box is added without animation. Image and report blocks are added with the
            // transition attached, so they animate in.
            allLayout.addView(editText, index)
            allLayout.layoutTransition = mTransitioner
            // The new box becomes the insertion anchor, with the cursor at the end of its text.
            lastFocusEdit = editText
            lastFocusEdit!!.requestFocus()
            lastFocusEdit!!.setSelection(editStr.length, editStr.length)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 在特定位置插入图片
     *
     * @param index   位置
     * @param imageInfo 图片信息
     */
    fun addImageViewAtIndex(index: Int, imageInfo: InsertImageInfo?) {
        if (imageInfo == null) {
            return
        }
        try {
            // Every image added here is recorded in imagePaths. Nothing in the shown code reads or
            // removes the entries.
            imagePaths.add(imageInfo)
            val constraintLayout = createImageLayout()
            val imageView = constraintLayout.findViewById<SimpleDraweeView>(R.id.edit_imageView)
            var ratio = 1.0f
            //具备宽高
            if (imageInfo.width != 0 && imageInfo.height != 0) {
                ratio = (imageInfo.width.toFloat() / imageInfo.height.toFloat())
            } else {
                val decodeBounds = File(imageInfo.image).decodeBounds()
                if (decodeBounds[0] != 0 && decodeBounds[1] != 0) {
                    ratio = (decodeBounds[0].toFloat() / decodeBounds[1].toFloat())
                }
            }
            imageView.setAspectRatio(ratio)
            ImageLoader.loadFile(imageView, imageInfo.image)
            // buildEditData and the click listener both read the InsertImageInfo back from this
            // tag.
            imageView.tag = imageInfo
            allLayout.addView(constraintLayout, index)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 在特定位置插入report
     * @param index 位置
     * @param report 打卡数据
     */
    private fun addReportViewAtIndex(index: Int, report: Report?) {
        if (null != report) {
            try {
                val constraintLayout = createReportView()
                val reportView = constraintLayout.findViewById<TextView>(R.id.rich_edit_clock_in)
                reportView.compoundDrawablePadding = dip2px(context, 25f)
                // Time and name are joined with no separator.
                reportView.text = report.time + report.name

                // Only "food", "sport" and "daily" set a background and left icon. Any other type
                // keeps the layout's defaults.
                when (report.type) {
                    "food" -> {//食物
                        constraintLayout.setBackgroundColor(Color.parseColor("#F8EFEA"))
                        reportView.setCompoundDrawablesWithIntrinsicBounds(
                            R.mipmap.icon_yinshi,
                            0,
                            0,
                            0
                        )
                    }
                    "sport" -> {//运动
                        constraintLayout.setBackgroundColor(Color.parseColor("#EAF2FF"))
                        reportView.setCompoundDrawablesWithIntrinsicBounds(
                            R.mipmap.icon_yundong,
                            0,
                            0,
                            0
                        )
                    }
                    "daily" -> {//日报
                        constraintLayout.setBackgroundColor(Color.parseColor("#F3EFFF"))
                        reportView.setCompoundDrawablesWithIntrinsicBounds(
                            R.mipmap.icon_dakaribao,
                            0,
                            0,
                            0
                        )
                    }
                }
                // buildEditData casts this tag back to Report.
                reportView.tag = report
                allLayout.addView(constraintLayout, index)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * 生成图文混排的数据
     *
     * @return
     */
    fun buildEditData(): List<EditData> {
        val dataList: MutableList<EditData> = ArrayList()
        try {
            // Children are read in layout order, so the list follows the on-screen order of text
            // and blocks.
            val num = allLayout.childCount
            for (index in 0 until num) {
                val itemView = allLayout.getChildAt(index)
                val itemData = EditData()
                if (itemView is EditText) {
                    // Empty text boxes, such as the blank ones added around inserted blocks, are
                    // left out of the result.
                    if (itemView.text.isNullOrEmpty()) {
                        continue
                    }
                    itemData.text = itemView.text.toString()
                    dataList.add(itemData)
                } else if (itemView is ConstraintLayout) {
                    // Blocks are identified by their root layout id. A ConstraintLayout with any
                    // other id is skipped.
                    if (itemView.getId() == R.id.edit_image_root) {
                        val imageView =
                            itemView.findViewById<SimpleDraweeView>(R.id.edit_imageView)
                        itemData.imageInfo = imageView.tag as InsertImageInfo
                        dataList.add(itemData)
                    } else if (itemView.getId() == R.id.edit_report_root) {
                        val reportView = itemView.findViewById<TextView>(R.id.rich_edit_clock_in)
                        itemData.report = reportView.tag as Report
                        dataList.add(itemData)
                    }
                }
            }
        } catch (e: Exception) {
            // An exception stops the walk and returns the entries gathered up to that point.
            e.printStackTrace()
        }
        return dataList
    }

    interface OnRtImageDeleteListener {
        fun onRtImageDelete(imageInfo: InsertImageInfo?)
    }

    private var onRtImageDeleteListener: OnRtImageDeleteListener? = null
    fun setOnRtImageDeleteListener(onRtImageDeleteListener: OnRtImageDeleteListener) {
        this.onRtImageDeleteListener = onRtImageDeleteListener
    }

    companion object {

        /**
         * Vertical padding in dp for text boxes, converted with dip2px each time a box is created.
         */
        private var EDIT_PADDING = 10 // edittext常规padding是10dp

        /**
         * 高亮单个词组
         */
        fun highlight(text: String, target: String?): SpannableStringBuilder {
            val spannable = SpannableStringBuilder(text)
            try {
                // target is compiled as a regular expression, not as literal text. An invalid
                // pattern or a null target throws inside the try, and the text comes back without
                // spans.
                val p = Pattern.compile(target)
                val m = p.matcher(text)
                // Each match gets its own new span, because one span object cannot cover several
                // ranges.
                while (m.find()) {
                    val span = ForegroundColorSpan(Color.parseColor("#EE5C42"))
                    spannable.setSpan(
                        span,
                        m.start(),
                        m.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return spannable
        }
    }

    /**
     * 初始化
     */
    init {
        // Attribute values are read first, because the val fields must be set before anything
        // below uses them.
        val arr = context.obtainStyledAttributes(attrs, R.styleable.RichTextEditor)
        rtImageBottom =
            arr.getInteger(R.styleable.RichTextEditor_rt_editor_image_bottom, 10)
        // Without the attribute, the default text size is 16sp converted to pixels for the current
        // display.
        rtTextSize = arr.getDimensionPixelSize(
            R.styleable.RichTextEditor_rt_editor_text_size,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, context.resources.displayMetrics).toInt()
        )
        // This default is 8 raw pixels, not scaled by density.
        rtTextLineSpace = arr.getDimensionPixelSize(
            R.styleable.RichTextEditor_rt_editor_text_line_space,
            8
        )
        mTextColor =
            arr.getColor(R.styleable.RichTextEditor_rt_editor_text_color, Color.parseColor("#333333"))
        rtTextInitHint =
            arr.getString(R.styleable.RichTextEditor_rt_editor_text_init_hint) ?: "请输入内容"
        arr.recycle()

        imagePaths = arrayListOf()
        inflater = LayoutInflater.from(context)
        // ========1. 新建一条LinearLayout=========
        allLayout = LinearLayout(context)
        // allLayout must exist before setupLayoutTransitions, which attaches the transition to it.
        allLayout.orientation = LinearLayout.VERTICAL // 设置垂直布局

        // ========2. 动画效果=========
        setupLayoutTransitions()
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // The 16dp side and 7dp top/bottom padding are on the container, in addition to each box's
        // own padding.
        allLayout.setPadding(
            dip2px(context, 16f),
            dip2px(context, 7f),
            dip2px(context, 16f),
            dip2px(context, 7f)
        )
        addView(allLayout, layoutParams)

        // Only the down event of the delete key is handled. Returning false lets the EditText
        // still process the key normally.
        keyListener = OnKeyListener { v, _, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (event.keyCode == KeyEvent.KEYCODE_DEL) {
                    val editTxt = v as EditText
                    onBackspacePress(editTxt)
                }
            }
            false
        }

        // SimpleDraweeView is an ImageView, so it must be checked first. Only other ImageViews,
        // the close buttons, reach the removal branch, and those require their parent to be the
        // ConstraintLayout block root.
        btnListener = View.OnClickListener { v: View? ->
            if ((v is SimpleDraweeView)) {
                onRtImageClickListener?.onRtImageClick(v, v.tag as InsertImageInfo)
            } else if (v is ImageView) {
                val parentRootLayout =
                    v.parent as ConstraintLayout // 叉叉按钮的父控件，即整个图片布局
                onImageCloseClick(parentRootLayout)
            }
        }

        // On gaining focus the filter allows 2000 minus the text in all other boxes. Example: 1500
        // characters in total with 300 in this box gives a limit of 800. The filter replaces any
        // filters already on the box.
        focusListener = OnFocusChangeListener { v, hasFocus ->
            if (v is DeletableEditText) {
                onFocusChange?.invoke(hasFocus)

                if (hasFocus) {
                    lastFocusEdit = v
                    val totalLength = calculateTotalLength()
                    lastFocusEdit!!.addTextChangedListener(textChangeListener)
                    lastFocusEdit!!.filters = arrayOf<InputFilter>(
                        InputFilter.LengthFilter(2000 - (totalLength - lastFocusEdit!!.length()))
                    )

                } else {
                    // Removing the watcher on focus loss keeps only the focused box reporting
                    // changes, and stops the same watcher being added twice to one box.
                    v.removeTextChangedListener(textChangeListener)
                }
            }

        }



        // Every edit in the focused box recomputes the total across all boxes and passes it to
        // onTextChange.
        textChangeListener = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val totalLength = calculateTotalLength()
                onTextChange?.invoke(totalLength)
            }

        }

        // 3. 初始化默认焦点
        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // The first box uses the hint from the attributes and becomes the insertion anchor without
        // requesting focus.
        val firstEditText =
            createEditText(rtTextInitHint, dip2px(context, EDIT_PADDING.toFloat()))
        allLayout.addView(firstEditText, lp)
        lastFocusEdit = firstEditText
    }

    /**
     * 入场动画 出场动画
     */
    private fun setupLayoutTransitions() {
        mTransitioner = LayoutTransition()
        allLayout.layoutTransition = mTransitioner
        mTransitioner!!.addTransitionListener(object : LayoutTransition.TransitionListener {
            override fun startTransition(
                transition: LayoutTransition,
                container: ViewGroup,
                view: View,
                transitionType: Int
            ) {}
            override fun endTransition(
                transition: LayoutTransition,
                container: ViewGroup,
                view: View,
                transitionType: Int
            ) {
                // The merge runs only after a CHANGE_DISAPPEARING animation ends with no other
                // animation still running. It uses the index saved in onImageCloseClick.
                if (!transition.isRunning && transitionType == LayoutTransition.CHANGE_DISAPPEARING) {
                    // transition动画结束，合并EditText
                    mergeEditText()
                }
            }
        })
        // 300 ms is applied to every transition type. While an animation is running,
        // onImageCloseClick ignores close requests.
        mTransitioner!!.setDuration(300)
    }
}
