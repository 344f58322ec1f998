/*
 * Shows a rating dialog with the dietitian's portrait and name, and collects a star score and a
 * written review. The submit button is enabled only when the score is non-zero and the text is
 * non-empty, and both the text watcher and the rating listener keep that in sync. submit checks
 * again using trimmed text and passes the text and score to the callback set through doEvaluate.
 * The dialog stays open after submitting unless the callback closes it.
 */
package com.valdaren.module_chat.yyjz

import android.app.Dialog
import android.content.Context
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.valdaren.module_chat.R
import com.valdaren.module_chat.model.none_chat.Dietitian
import com.valdaren.module_core.rx.RxCommonObserver
import com.valdaren.module_core.rx.RxTextView
import com.valdaren.module_core.rx.TextViewAfterTextChangeEvent
import com.valdaren.module_ui.utils.extensions.SCREEN_WIDTH
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

class CounsellingEvaluateDialog(var dietitian: Dietitian?, context: Context) : Dialog(context, R.style.common_dialog) {

    private var mPointNum: Int = 0 //评价分数

    private lateinit var mCloseIv: ImageView
    private lateinit var mPortraitView: SimpleDraweeView
    private lateinit var mRatingBar: RatingBar
    private lateinit var mEvaluateHint: TextView
    private lateinit var mEditText: EditText
    private lateinit var mName: TextView
    private lateinit var mSubmitText: TextView
    /**
     * Receives the trimmed review text and the whole-star score, and stays null until doEvaluate
     * is called.
     */
    private var evaluate: ((String, Int) -> Unit)? = null

    init {
        setContentView(R.layout.counselling_evaluate_dialog_layout)
        // The width is the screen width minus 54dp, and the height follows the content.
        window?.setLayout(SCREEN_WIDTH() - dp2px(54), WindowManager.LayoutParams.WRAP_CONTENT)
        initView()
    }

    private fun initView() {

        // Taps outside the dialog do not close it, so a half-written review is not lost by
        // accident.
        setCanceledOnTouchOutside(false)

        findViewById<ImageView>(R.id.counselling_evaluate_iv_close).setOnClickListener {
            dismiss()
        }

        mPortraitView = findViewById(R.id.counselling_evaluate_portrait_drawee)
        mRatingBar = findViewById(R.id.counselling_evaluate_rating_bar)
        mEditText = findViewById(R.id.counselling_evaluate_et)
        mName = findViewById(R.id.counselling_evaluate_name_tv)
        mEvaluateHint = findViewById(R.id.counselling_evaluate_text_hint)

        mEditText = findViewById(R.id.counselling_evaluate_et)
        mSubmitText = findViewById(R.id.counselling_evaluate_submit_btn)
        mCloseIv = findViewById(R.id.counselling_evaluate_iv_close)

        ImageLoader.loadImage(mPortraitView, dietitian?.userImg)
        mName.text = dietitian?.userName

        mSubmitText.isEnabled = false
        RxTextView.afterTextChangeEvents(mEditText)
                .skipInitialValue()
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(any: Any) {
                        try {
                            var editStart = (any as TextViewAfterTextChangeEvent).editable
                            var length = editStart?.length ?: 0
                            // The enabled state needs both inputs: score 3 with text "a" enables
                            // submit, while score 0 or empty text disables it.
                            mSubmitText.isEnabled = (mPointNum == 0 || length == 0).not()
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }
                })

        mRatingBar.setOnRatingBarChangeListener { _, rating, _ ->
            mPointNum = rating.toInt()
            mSubmitText.isEnabled = (mPointNum != 0 && mEditText.text.isNotEmpty())
        }

        mSubmitText.setOnClickListener { submit() }

        mCloseIv.setOnClickListener { dismiss() }
    }

    private fun submit() {
        if (mPointNum == 0) {
            ToastUtils.showShort("请对TA的服务作出评价")
            return
        }
        // Whitespace-only text passes the enable check above but is rejected here.
        if (mEditText.text.trim().isEmpty()) {
            ToastUtils.showShort("请输入评价内容")
            return
        }
        // If doEvaluate was never called, a valid submit does nothing.
        evaluate?.invoke(mEditText.text.trim().toString(), mPointNum)
    }

    fun doEvaluate(evaluate: (String, Int) -> Unit) {
        this.evaluate = evaluate
    }
}
