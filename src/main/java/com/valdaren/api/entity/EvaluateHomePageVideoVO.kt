package com.valdaren.api.entity

/**首页包含视频的测评
 * @param duration 视频时长
 * @param coverImg 封面图
 * @param resourceUrl 视频地址
 */
data class EvaluateHomePageVideoVO(
    var duration: Int? = null,
    var coverImg: String? = null,
    var resourceUrl: String? = null
)
