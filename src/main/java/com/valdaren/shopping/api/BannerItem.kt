package com.valdaren.shopping.api

/**
 * One banner of the shopping pages, shown through module.BannerInfo.
 */
data class BannerItem(val imageSource: String?)
