/*
 * A banner item whose displayed image is imageSource, plus fields for play time, jump type, jump
 * address and ordering.
 */
package com.valdaren.module_ui.model

import com.valdaren.module_ui.widget.banner.SimpleBannerInfo

class CommonBannerInfo() : SimpleBannerInfo() {

    var duration: Int = 0//播放时长
    var gotoType: Int = 0//跳转类型
    var position: Int = 0//推荐位置
    var name: String? = ""//名称
    var imageSource: String = ""//图片资源
    var sort: String? = ""
    var gotoSource: String = ""//跳转地址

    /**
     * Declared nullable, but never returns null because imageSource is non-null.
     */
    override fun getXBannerUrl(): String? {
        return imageSource
    }

}
