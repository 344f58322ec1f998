package com.valdaren.api.entity

/**
 * @description:讲座小节
 */
data class CourseChapterTemp(
        var chapter: Int? = null,    // 章节
        var lastUpdateDate: String? = null,    // 表记录修改时间
        var originFileName: String? = null,    // 原文件名
        var kid: Long? = null,    // 主键
        var section: Int? = null,    // 小节
        var title: String? = null,    // 标题
        var duration: Int? = null,    // 时长
        var freeFlag: Int? = null,    // 免费标识
        var sourceUrl: String? = null,    // 资源地址
        var sourceType: Int? = null,    // 资源类型
        var firstFramePicture: String? = null,    // 首帧图片地址
        var cutResourceUrl: String? = null,    // 切割视频地址
        var courseId: Long? = null,    // course id
        var createDate: String? = null
)
