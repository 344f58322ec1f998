package com.valdaren.module_chat.yyjz

/**
 * The kind of counselling record (CounsellingDetailModel.recordType).
 */
enum class CounsellingServiceType(val type: Int) {
    SingleService(1),
    UnknownService(-1)
}
