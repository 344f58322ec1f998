/*
 * Special-zone banner item; its contentImg is handed to the banner widget through the
 * SimpleBannerInfo override.
 */
package com.valdaren.discover.model

import com.valdaren.module_ui.widget.banner.SimpleBannerInfo

data class SpecialZoneContent2(
        var sortNo: Int? = null,
        var contentUrl: String? = null,
        var zoneKid: Long? = null,
        var lastUpdateDate: String? = null,
        var kid: Long? = null,
        var contentImg: String? = null,
        var createDate: String? = null
):SimpleBannerInfo(){
        /**
         * A null or empty contentImg yields an empty string, so the banner is never given null.
         */
        override fun getXBannerUrl(): Any = if (contentImg.isNullOrEmpty()) "" else contentImg!!
}
