/*
 * Shows a past live session's chat history as a list of mixed rows. Each LiveHistoryEntity's type
 * chooses one of five registered providers: text, image, audio, Q&A or time. onPause passes the
 * pause on to the shared audio controller.
 */
package com.valdaren.module_course.ui.adapter.livereview

import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter
import com.valdaren.module_chat.audio.ChatAudioControl
import com.valdaren.module_course.model.LiveHistoryEntity

/**
 * 学服往期回顾聊天消息
 */
class LiveReviewMultiAdapter : MultipleItemRvAdapter<LiveHistoryEntity, BaseViewHolder>(null) {

    init {
        // finishInitialize runs registerItemProvider, so the providers are set up before any row
        // is bound.
        finishInitialize()
    }

    override fun registerItemProvider() {
        mProviderDelegate.registerProvider(LiveReviewTextProvider())
        mProviderDelegate.registerProvider(LiveReviewImageProvider())
        mProviderDelegate.registerProvider(LiveReviewAudioProvider())
        mProviderDelegate.registerProvider(LiveReviewQAProvider())
        mProviderDelegate.registerProvider(LiveReviewTimeAdapter())
    }

    override fun getViewType(t: LiveHistoryEntity): Int {
        // A null type becomes view type 0, and that value is matched against each provider's
        // viewType().
        return t.type ?: 0
    }

    fun onPause() {
        // Pauses the ChatAudioControl instance for this adapter's context, which stops audio that
        // rows started.
        ChatAudioControl.getInstance(mContext).onPause()
    }
}
