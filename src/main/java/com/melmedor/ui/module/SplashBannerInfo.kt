/*
 * Wraps one image URL in the SimpleBannerInfo type.
 */
package com.melmedor.ui.module

import com.valdaren.module_ui.widget.banner.SimpleBannerInfo

class SplashBannerInfo(var imgUrl: String) : SimpleBannerInfo() {


    /**
     * Returns the current imgUrl, so any later reassignment is what callers see.
     */
    override fun getXBannerUrl(): String {
        return imgUrl
    }
}
