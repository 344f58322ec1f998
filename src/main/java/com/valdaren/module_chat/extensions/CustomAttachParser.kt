/*
 * Turns incoming custom-message JSON into typed attachments. It reads the envelope as
 * BaseCustomModel and picks the subclass that matches its type. It then hands the re-serialized
 * data part to that subclass to parse. The companion packData builds the same envelope on the way
 * out, so parse and the attachments' toJson mirror each other.
 */
package com.valdaren.module_chat.extensions

import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser
import com.valdaren.module_chat.model.BaseCustomModel

// 自定义消息解析
class CustomAttachParser : MsgAttachmentParser {
    private val mGson = Gson()

    override fun parse(json: String): MsgAttachment? {
        var attachment: CustomAttachment<*>? = null
        // The envelope is parsed outside the try, so malformed JSON here is not caught and logged
        // the way subclass failures are.
        val model = mGson.fromJson(json, BaseCustomModel::class.java)
        LogUtils.iTag("tuisong", "parse:" + json)
        try {
            // A type matching no branch, such as 15 or 16, leaves attachment null, so parse
            // returns null without trying any parse.
            when (model.type) {
                QUESTION -> attachment = QuestionAttachment()
                DAILY_DIET -> attachment = DailyDietAttachment()
                TEST -> attachment = ReportAttachment()
                CASE -> attachment = CaseAttachment()
                GOODS -> attachment = GoodsAttachment()
                COURSE -> attachment = CourseAttachment()
                FOOD -> attachment = FoodAttachment()
                CUS_TIPS -> attachment = CustomTipsAttachment()
                SHARE_REPORT -> attachment = ShareReportAttachment()
            }
            //调用方法使用相应的子类去解析自己特定的数据
            attachment?.fromJson(mGson.toJson(model.data))
        } catch (e: Exception) {
            LogUtils.eTag("tuisong", "parse failed:" + json, e)
            attachment = null
        }
        // If a subclass parse throws, no attachment is returned.
        return attachment
    }

    companion object {
        /**
         * Wraps any payload with its type code. For example, packData(COURSE, model) gives an
         * envelope with type 12, which parse later routes back to CourseAttachment.
         */
        fun <T> packData(type: Int, data: T): String {
            return Gson().toJson(BaseCustomModel(type, data))
        }
    }
}
