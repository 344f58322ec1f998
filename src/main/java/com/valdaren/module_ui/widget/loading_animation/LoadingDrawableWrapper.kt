/*
 * A composite drawable that owns child BaseDrawables. By default there are two
 * LoadingBallsDrawable instances in different colors, and the second uses isLeft false. It sets
 * itself as each child's callback and draws the children in order after its own drawing. It gives
 * them its bounds plus a shared ball-sized draw rectangle, and passes start, stop and isRunning on
 * to them. It has no animator of its own, so all motion comes from the children.
 */
package com.valdaren.module_ui.widget.loading_animation

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect

@SuppressLint("ResourceType")
class LoadingDrawableWrapper(private var mDrawables:Array<BaseDrawable>?= arrayOf(LoadingBallsDrawable(Color.parseColor("#3874F5")),LoadingBallsDrawable(Color.parseColor("#91B4FF"),false))):BaseDrawable() {

    init {
        initCallBack()
    }


    /**
     * With this drawable as each child's callback, invalidation requests from the children go
     * through the wrapper to whatever hosts it.
     */
    private fun initCallBack(){
        mDrawables?.forEach {
            it.callback=this
        }
    }


    fun getChildCount():Int{
        return mDrawables?.size?:0
    }
    /**
     * Returns null only when the array itself is null; an index outside the array throws.
     */
    fun getChildAt(index:Int):BaseDrawable?{
        return mDrawables?.get(index)
    }


    override fun drawSelf(canvas: Canvas) {
        //纯虚函数的空实现
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        drawChild(canvas)
    }

    private fun drawChild(canvas: Canvas){
        mDrawables?.forEach {
            // Saving and restoring around each child keeps one child's canvas changes from
            // affecting the next.
            val save = canvas.save()
            it.draw(canvas)
            canvas.restoreToCount(save)
        }
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        clipSquare(bounds)
        mDrawables?.forEach {
            it.setBounds(bounds)
        }
        // The radius shrinks when four radii would not fit the width; for example, mBallRadius 20
        // and width 60 give 80 > 60, so the radius becomes 60/8 = 7 by integer division.
        val ballRadius=if ((mBallRadius*4>bounds.width())) bounds.width()/8 else mBallRadius
        val topY=bounds.centerY()-ballRadius
        val bottomY=bounds.centerY()+ballRadius
        for (index in 0 until getChildCount()){
            // Every child gets the same rectangle, 2r wide at the left edge and vertically
            // centered. The !! holds because a positive child count means the array is non-null.
            getChildAt(index)!!.setDrawBounds(0,topY,ballRadius*2,bottomY)
        }
    }

    override fun start() {
        super.start()
        mDrawables?.let {
            start(*it)
        }
    }

    override fun stop() {
        super.stop()
        mDrawables?.let{
            stop(*it)
        }
    }

    /**
     * Reports false when there are no children, even if the base drawable is running.
     */
    override fun isRunning(): Boolean {
        return mDrawables?.let{
          isRunning(*it)|| super.isRunning()
        }?:false
    }

    override fun onCreateAnimator(): ValueAnimator? {
        return null
    }



}
