/*
 * Pairs banner entries with optional image strings; a no-argument call gives an empty banner list
 * and null imgs.
 */
package com.valdaren.module_group.model

import com.valdaren.module_ui.model.CommonBannerInfo

import java.util.ArrayList

data class HomeHeadInfo(var bannerInfos : ArrayList<CommonBannerInfo> = ArrayList() ,
                        var imgs : List<String>? = null)
