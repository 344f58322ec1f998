/*
 * Binds a time divider row. It parses the entity's createDate string into milliseconds and formats
 * it for display with the chat kit's time formatter, which gets false as its second argument.
 */
package com.valdaren.module_course.ui.adapter.livereview

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.netease.nim.uikit.common.util.sys.TimeUtil
import com.valdaren.module_course.R
import com.valdaren.module_course.model.LiveHistoryEntity

class LiveReviewTimeAdapter : BaseItemProvider<LiveHistoryEntity, BaseViewHolder>() {
    override fun viewType(): Int {
        return LiveReviewType.TYPE_TIME.type
    }

    override fun layout(): Int {
        return R.layout.live_review_time_item
    }

    override fun convert(helper: BaseViewHolder, data: LiveHistoryEntity, position: Int) {
        // string2Millis(String) uses the utility library's default date pattern and returns -1
        // when createDate does not match it. That -1 is then formatted like any other timestamp.
        var time = TimeUtil.getTimeShowString(TimeUtils.string2Millis(data.createDate), false)
        helper.setText(R.id.live_review_text_item_time, time)
    }
}
