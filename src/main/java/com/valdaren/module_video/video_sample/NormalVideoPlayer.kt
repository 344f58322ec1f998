package com.valdaren.module_video.video_sample

import android.content.Context
import android.util.AttributeSet
import com.valdaren.module_video.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/** Player with the standard controls, used by the video pages and lists. */
class NormalVideoPlayer : StandardGSYVideoPlayer {
    constructor(context: Context) : super(context)
    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
