/*
 * Pairs one optional alert ad with an optional list of guide-page ads.
 */
package com.valdaren.api.entity

data class OnScreenAdsVO(
    var alertAd: OnScreenAd? = null,
    var guidePageAds: List<OnScreenAd>? = null
)
