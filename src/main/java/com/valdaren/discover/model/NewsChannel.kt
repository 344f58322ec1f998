/*
 * Holds one news channel record, Serializable so it can be passed between components, and hands
 * itemViewType to a multi-item adapter as its row type. Equality and hashing rest on kid and
 * classifyName only, so flags, sort and dates never affect them.
 */
package com.valdaren.discover.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

data class NewsChannel constructor(
    var itemViewType: Int = -1,
    var kid: Long = 0,
    var classifyName: String = "",
    var classifyCode: String = "",
    var classifyType: String = "",
    var createDate: String = "",
    var createUserId: Long = 0,
    var delFlag: Int = 0,//是否被删除
    var hotFlag: Int = 0,//是否热门
    var imgUrl: String = "",
    var lastUpdateDate: String = "",
    var lastUpdateUserId: String = "",
    var parentKid: Long = 0,//上级主键
    var recommendFlag: Int = 0,//是否推荐
    var shaveFlag: Int = 0,//是否遮蔽
    var sort: Int = 0//排序
) : MultiItemEntity, Serializable {

    /**
     * Builds a name-only channel: kid stays 0 and itemViewType -1, so it equals any other
     * name-only channel with the same name.
     */
    constructor(channel: String) : this(classifyName = channel)

    override fun getItemType(): Int {
        return itemViewType
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is NewsChannel && other.kid == kid && other.classifyName == classifyName
    }

    override fun hashCode(): Int {
        return 31 * kid.hashCode() + classifyName.hashCode()
    }
}
