/*
 * Routes each news entity to one of six registered item providers by returning the matching
 * NewsViewType integer from getViewType. A pinned item takes the top layout only while enableTop
 * is true. Otherwise news items split by video flag and typeSetting, and adverts split by
 * advertInfo.layout. Any other resourceType falls back to the single-picture layout.
 */
package com.valdaren.discover.ui.adapter.newsadapter

import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter
import com.valdaren.discover.model.NewsEntity

class NewsMultiAdapter(var enableTop: Boolean = true) : MultipleItemRvAdapter<NewsEntity,BaseViewHolder>(null) {
    override fun registerItemProvider() {
        mProviderDelegate.registerProvider(TopLevelProvider())
        mProviderDelegate.registerProvider(OnePicProvider())
        mProviderDelegate.registerProvider(BigPicProvider())
        mProviderDelegate.registerProvider(TwoPicProvider())
        mProviderDelegate.registerProvider(ThreePicProvider())
        mProviderDelegate.registerProvider(VideoProvider())
    }
    /**
     * finishInitialize sets up the provider delegate through registerItemProvider, so it must run
     * before the adapter binds any rows.
     */
    init {
        finishInitialize()
    }

    override fun getViewType(t: NewsEntity): Int {
        // The pinned check comes first, so with enableTop true any topFlag 1 item becomes TYPE_TOP
        // whatever its resourceType. With enableTop false it falls through to the normal layouts.
        if (t.topFlag == 1 && enableTop){ //置顶信息
            return NewsViewType.TYPE_TOP.type
        }
        if (t.resourceType == "news"){
            return if (t.type == 1){//需要播放的判断标准是type字段，1-视频 其它-非视频
                NewsViewType.TYPE_VIDEO.type
            } else {
                // For example, news with type 0 and typeSetting 3 returns 5 (TYPE_WITH_THREE_PIC).
                when(t.typeSetting){//item样式 2:大图，3:三图，其它:单图
                    2 -> NewsViewType.TYPE_WITH_BIG_PIC.type
                    3 -> NewsViewType.TYPE_WITH_THREE_PIC.type
                    else -> NewsViewType.TYPE_WITH_ONE_PIC.type
                }
            }
        }else if (t.resourceType == "advert"){
            val advertInfo = t.advertInfo
            // An advert without advertInfo still gets the big-picture layout.
            advertInfo?:return NewsViewType.TYPE_WITH_BIG_PIC.type
            return when(advertInfo.layout){ //广告 2:两图，其它:大图
                2 -> NewsViewType.TYPE_WITH_TWO_PIC.type
                else -> NewsViewType.TYPE_WITH_BIG_PIC.type
            }
        }
        return NewsViewType.TYPE_WITH_ONE_PIC.type
    }
}
