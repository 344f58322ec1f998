/*
 * Wraps one image URL as a banner item; getXBannerUrl returns that same URL.
 */
package com.valdaren.discover.model

import com.valdaren.module_ui.widget.banner.SimpleBannerInfo

class BannerInfo : SimpleBannerInfo {
    var url: String

    constructor(url: String) {
        this.url = url
    }

    override fun getXBannerUrl(): Any {
        return url
    }
}
