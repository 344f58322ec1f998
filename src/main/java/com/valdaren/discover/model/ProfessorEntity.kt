/*
 * Holds one professor's profile, contact details and follow or recommendation flags, and extends
 * SimpleBannerInfo so it can be supplied as a banner item; every field except isHideFollow is
 * nullable.
 */
package com.valdaren.discover.model

import com.valdaren.module_ui.widget.banner.SimpleBannerInfo

/**
 * ProfessorEntity
 */
data class ProfessorEntity(
    var createDate: String? = "",
    var followFlag: Int? = 0,
    var kid: Long? = 0,
    var recommendFlag: Int? = 0,
    var userDesc: String? = "",
    var userId: Long? = 0,
    var userImg: String? = "",
    var userName: String? = "",
    var userPhone: String? = "",
    var userSpecial: String? = "",
    var userUnit: String? = "",
    var isFollow: Boolean? = false,
    var isHideFollow: Boolean = false,
    var recommendCover: String? = null

) : SimpleBannerInfo() {

    /**
     * Returns the same constant for every instance, whatever its fields hold, recommendCover
     * included.
     */
    override fun getXBannerUrl(): Any {
        return ""
    }
}
