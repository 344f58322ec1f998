package com.valdaren.module_chat.model.none_chat

/**
 * One page of counselling history: the total count and the page's entries.
 */
data class CounsellingHistoryModelWrap(
    var count: Int? = null,
    var entities: MutableList<CounsellingHistoryModel> = mutableListOf()
)
