package com.valdaren.shopping.api

/**
 * 所有专题列表
 * @param h5Subjects H5活动
 * @param brandSubjects 品牌活动
 */
data class MarkableSerialInfo(
        val h5Subjects: List<SerialBodyInfo>?,
        val brandSubjects: List<SerialBodyInfo>?
)
