/*
 * Wraps a banner image URL so the banner widget reads it through getXBannerUrl.
 */
package com.valdaren.module_course.model

import com.valdaren.module_ui.widget.banner.SimpleBannerInfo

class BannerInfo(var url: String) : SimpleBannerInfo() {

    override fun getXBannerUrl(): Any {
        return url
    }

}
