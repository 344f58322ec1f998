package com.valdaren.api.entity

/**
 * @Describe 课程详情 - 大章节
 */
data class CourseChapterVO(
        var chapter: Int? = null, // 章节
        var lastUpdateDate: String? = null, // 最后更新时间
        var kid: Long? = null,
        var section: Int? = null, // 章节下的小节
        var title: String? = null, // 标题
        var merchantName: String? = null, // 商家名称
        var duration: Int? = null, // 课程时长
        var freeFlag: Int? = null, // 免费标记
        var sourceUrl: String? = null, // 资源路径
        var sourceUrlWithSign: String? = null, // 资源路径（带签名）
        var unit: String? = null,
        var lecturerName: String? = null, // 讲师名称
        var sourceType: Int? = null, // 资源类型
        var firstFramePicture: String? = null, // 首帧图
        var progress: Int? = null, // 进度
        var cutResourceUrl: String? = null, // 切片资源路径
        var viewCount: Long? = null, // 观看次数
        var courseId: Long? = null, // 课程id
        var createDate: String? = null // 创建时间
)
