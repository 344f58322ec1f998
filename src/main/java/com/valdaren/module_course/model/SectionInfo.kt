/*
 * Describes one course section's video, viewing progress and list flags; it is Serializable so it
 * can be passed whole, and it reports an item type for a multi-type list adapter.
 */
package com.valdaren.module_course.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * Every parameter has a default, so SectionInfo() makes an empty section; only id starts as null.
 */
data class SectionInfo(
    var chapter: Int? = 0,
    var courseId: Long? = 0,  //课程id
    var createDate: String? = "",  //创建时间
    var cutResourceUrl: String? = "",  //截切视频地址
    var duration: Int = 0,  //时长
    var firstFramePicture: String? = "",  //封面
    var id: Long? = null,  //主键id
    var kid: Long? = 0,
    var lastUpdateDate: String? = "",  //最后一次更新时间
    var progress: Int = 0,  //进度
    var section: Int = 0,  //小节
    var freeFlag: Int? = 0, //是否试听
    var sourceType: Int = 0,  //视频类型
    var sourceUrl: String? = "",  //视频地址
    var title: String? = "",  //标题
    var viewCount: Long? = 0,  //浏览量
    var itemStatus: Int? = 0, //是否已读
    var pointerStatus: Int? = 0, //是否展示播放指示
    /**
     * 是否点击播放
     */
    var isClickPlay: Boolean = false,
    var playProgress: Int? = 0 //视频当前位置
) :Serializable, MultiItemEntity {
    /**
     * Fixed at 1, so every section shares one adapter view type.
     */
    override fun getItemType(): Int = 1
}
