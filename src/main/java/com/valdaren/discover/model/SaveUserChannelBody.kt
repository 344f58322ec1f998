package com.valdaren.discover.model

/**
 *     "classifyIds":[            分类id (List<Long>) 型（上传用户保存于服务器的频道）
 "10003",
 "10004",
 "10005",
 "10006",
 "10007",
 ],
 "userId":10001             用户id
 */

data class SaveUserChannelBody(
        var classifyIds: List<Long>? = null,
        var userId: Long? = null
)
