package com.braneria.webrtc.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.braneria.webrtc.R
import com.braneria.webrtc.model.LLChartUserModel

/**
 * <pre>
 *     desc   : 阿里云视频流显示控件,作为版式管理控件，支持分屏、需要将surfaceview传递进来
 * </pre>
 */
class LLLiveView @JvmOverloads constructor
    (context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    // Assigned in init before any public method can run.
    private lateinit var mLeftView: LLSurfaceView
    private lateinit var mRightView: LLSurfaceView

    init {
        initView(context,attrs)
    }
    private fun initView(context: Context, attrs: AttributeSet?) {
        val view = View.inflate(context, R.layout.layout_ll_live_view, this)
        mLeftView = view.findViewById<LLSurfaceView>(R.id.ll_surface_view_left)!!
        mRightView=view.findViewById<LLSurfaceView>(R.id.ll_surface_view_right)!!
    }

    // A null or empty list leaves both panes untouched. A single entry always goes left, local or
    // not. With two or more entries, local users go left and all others go to the right pane in
    // list order, each replacing the one before, so the last one shows.
    public fun updateDisplay(lists:ArrayList<LLChartUserModel>?){
        if(lists==null){
            return
        }
        val size=lists.size
        if(size==1){
            lists[0]?.let {
                if(it.sophonSurfaceView!=null){
                    mLeftView.addSources(it.sophonSurfaceView!!)
                }
            }
        }else if(size>=2){
            for(list in lists){
                list?.let {
                    if(it.sophonSurfaceView!=null){
                        if(list.isLocal){//本地始终置于左侧
                            mLeftView.addSources(it.sophonSurfaceView!!)
                        }else{
                            mRightView.addSources(it.sophonSurfaceView!!)
                        }
                    }
                }
            }
        }
    }
    // A null model, or one without a surface view, clears the left pane rather than keeping the
    // old picture.
    public fun updateLeftDisplay(model:LLChartUserModel?){
        model?.let{
            if(it.sophonSurfaceView!=null){
                mLeftView.addSources(it.sophonSurfaceView!!)
                return
            }
        }
        mLeftView.removeAllViews()
    }

    // Same rule as the left pane: no surface view means the right pane is cleared.
    public fun updateRightDisplay(model:LLChartUserModel?){
        model?.let{
            if(it.sophonSurfaceView!=null){
                mRightView.addSources(it.sophonSurfaceView!!)
                return
            }
        }
        mRightView.removeAllViews()
    }
}
