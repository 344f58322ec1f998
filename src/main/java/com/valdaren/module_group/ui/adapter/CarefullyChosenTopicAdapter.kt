/*
 * Binds each joined-topic entity to a list row with its name and post count, and tapping the row
 * opens the TopicScreen page for that topic through RNUtil.openRNPage.
 */
package com.valdaren.module_group.ui.adapter

import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valdaren.module_group.R
import com.valdaren.module_group.model.MyJoinedTopicEntity
import com.valdaren.module_ui.utils.RNUtil

class CarefullyChosenTopicAdapter : BaseQuickAdapter<MyJoinedTopicEntity, BaseViewHolder>(R.layout.community_focus_joined_topic_item) {


    override fun convert(helper: BaseViewHolder, item: MyJoinedTopicEntity) {
        helper.setText(R.id.community_joined_topic_name, item.topicName ?: "")
        // A null topicPost leaves only the 发帖 suffix.
        helper.setText(R.id.community_joined_topic_count, (item.topicPost ?: "") + "发帖")

        helper.itemView.setOnClickListener {
            val bundle = Bundle()
            // A null kid is sent as topic id 0.
            bundle.putLong("topicId", item.kid?.toLong() ?: 0)
            RNUtil.openRNPage(mContext!!, "TopicScreen", bundle)
        }
    }


}
