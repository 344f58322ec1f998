/*
 * Bundles optional news, banner and channel data; every field starts null until assigned.
 */
package com.valdaren.discover.model

import com.valdaren.module_ui.model.CommonBannerInfo

import java.util.ArrayList

class NewsWrapModel {
    var news: NewsModel? = null
    var banners: ArrayList<CommonBannerInfo>? = null
    var channels: ArrayList<NewsChannel>? = null
}
