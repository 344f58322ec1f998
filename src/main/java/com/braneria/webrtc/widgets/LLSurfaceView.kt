package com.braneria.webrtc.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * <pre>
 *     desc   : 阿里云视频画面的中转容器
 * </pre>
 */
class LLSurfaceView @JvmOverloads constructor
    (context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    // An Android View can have only one parent, and adding a view that already has one throws. So
    // the surface is detached from its old container. This pane is cleared first in any case, so
    // the new surface replaces the one shown before instead of stacking on it.
    public fun addSources(surfaceView: View) {
        val parent=surfaceView.getParent()
        if(parent!=null){ //判断surfaceview是否有父视图
            if(parent is FrameLayout){
                // This removes every child of the old container, not only the surface.
                parent.removeAllViews()
            }
        }
        removeAllViews()
        addView(surfaceView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

    }
}
