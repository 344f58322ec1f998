/*
 * Models a chapter row at the top level of an expandable list, with SectionInfo items as its
 * children.
 */
package com.valdaren.module_course.model

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity

import java.io.Serializable

//章信息
data class ChapterCourseInfo(
            var title: String? = "",
            var chapter: Int = 0
        ) : AbstractExpandableItem<SectionInfo>(), Serializable, MultiItemEntity {
    /**
     * Always 0, so the adapter treats every chapter as the same view type.
     */
    override fun getItemType(): Int = 0

    /**
     * Level 0 marks this as the outermost row when the list expands or collapses.
     */
    override fun getLevel(): Int = 0
}
