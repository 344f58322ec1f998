/*
 * Shows an image loaded from a path, with a scanner image that sweeps down over it again and
 * again, plus a hint and a cancel button. loadImage starts the sweep only once the final image is
 * set. The animator is then kept in mAnimator, which attaching restarts and detaching cancels. On
 * each layout the overlay layer is clipped to the image view's bounds, and the cancel button
 * passes clicks to the listener given to setOnCancelListener.
 */
package com.valdaren.module_ui.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.valdaren.module_ui.R
import com.valdaren.module_ui.utils.debugLogI
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

class ScanView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var mDrawee: SimpleDraweeView
    private lateinit var mScanner: ImageView
    private lateinit var mLayerView: ConstraintLayout
    private lateinit var mScanHint: TextView
    private lateinit var mCancelScan: ImageView

    /**
     * Read when the click happens, so a listener set after attachment is still used.
     */
    private var mCancelEvent: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.scan_view_layout, this)

        mDrawee = findViewById(R.id.scan_drawee)
        mScanner = findViewById(R.id.scanner_iv)
        mLayerView = findViewById(R.id.scan_cl_center_layer)
        mScanHint = findViewById(R.id.scan_tv_hint)
        mCancelScan = findViewById(com.valdaren.module_ui.R.id.cancel_scan_iv)


        if (Build.VERSION.SDK_INT < 23) {
            mScanner.setImageResource(R.mipmap.ic_scan_pic)
        } else {
            mScanner.setImageResource(R.drawable.scan_drawable)
        }
    }


    /**
     * Null until the first image finishes loading, and replaced on each later load.
     */
    private var mAnimator: ObjectAnimator? = null

    private var clipRect = Rect()

    override fun onFinishInflate() {
        super.onFinishInflate()
        "-------------".debugLogI("onFinishInflate")

    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        "-------------".debugLogI("l:${mDrawee.left}  t:${mDrawee.top}  r:${mDrawee.right} b:${mDrawee.bottom}}")

        // One Rect is reused across layouts, and the layer is clipped to the image view's current
        // bounds, so nothing in it outside the image is drawn.
        clipRect.set(mDrawee.left, mDrawee.top, mDrawee.right, mDrawee.bottom)

        mLayerView.clipBounds = clipRect
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        mCancelScan.visibility = View.VISIBLE
        mScanHint.visibility = View.VISIBLE

        mCancelScan.setOnClickListener {
            mCancelEvent?.invoke()
        }
        // Restarts the sweep on reattach, since onDetachedFromWindow cancels it; before any image
        // has loaded this does nothing.
        mAnimator?.start()
        "-------------".debugLogI("onAttachedToWindow")
    }

    override fun onDetachedFromWindow() {
        mAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    fun loadImage(url: String) {
        ImageLoader.loadFile(mDrawee, url, 420, 420, object : BaseControllerListener<ImageInfo>() {
            // Called once the final image is set, so the sweep starts only when the image is
            // showing.
            override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                startAnimate()
                "-------------".debugLogI("onFinalImageSet")
            }
        })
    }

    private fun startAnimate() {
        // Cancels any old animator first, so two animators never drive the scanner's translationY
        // at once.
        mAnimator?.cancel()
        // Moves the scanner down from its laid-out position by 405 dp, converted to pixels, over
        // 1500 ms. After a 240 ms start delay it restarts from the top each cycle until cancelled.
        mAnimator = ObjectAnimator.ofFloat(mScanner, "translationY", 0f, 405f.dp2px())
        mAnimator!!.duration = 1500
        mAnimator!!.interpolator = LinearInterpolator()
        mAnimator!!.repeatMode = ObjectAnimator.RESTART
        mAnimator!!.repeatCount = ObjectAnimator.INFINITE
        mAnimator!!.startDelay = 240
        mAnimator?.start()
    }

    val animator get() = mAnimator

    fun setOnCancelListener(listener: () -> Unit) {
        mCancelEvent = listener
    }
}
