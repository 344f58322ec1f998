package com.valdaren.module_core.model

import com.valdaren.module_ui.widget.banner.SimpleBannerInfo

class CommonBannerInfo: SimpleBannerInfo() {

    /**
     * gotoType :
     跳转类型
     position :
     图片位置
     name :
     图片名称
     sort :
     排序
     imageSource :
     图片url
     gotoSource :
     图片跳转url
     */
    var gotoType:Int = 0
    var position:Int = 0
    var name:String? = ""
    var sort:String? = ""
    var gotoSource:String = ""
    var imageSource:String = ""

    /**
     * The banner loads imageSource, not gotoSource; it defaults to empty, so this never returns
     * null.
     */
    override fun getXBannerUrl(): String? {
        return imageSource
    }
}
