/*
 * Holds the question-and-answer model for QUESTION messages. The model is set either directly
 * through setQAModel or from JSON through parseData, and both directions are logged.
 */
package com.valdaren.module_chat.extensions

import com.blankj.utilcode.util.LogUtils
import com.valdaren.module_chat.model.ChatRoomQAModel

class QuestionAttachment : CustomAttachment<ChatRoomQAModel>(QUESTION) {
    private var mQAModel: ChatRoomQAModel? = null
    private var mOriginJson:String?= null
    override fun packData(): ChatRoomQAModel? {
        // originJson is set only here, so it stays null until the attachment has been packed at
        // least once. Read before sending, it returns null.
        mOriginJson = gson.toJson(mQAModel)
        LogUtils.iTag("tuisong", "pack:" + mOriginJson)
        return mQAModel
    }

    override fun parseData(data: String?) {
        mQAModel = gson.fromJson(data, ChatRoomQAModel::class.java)
        LogUtils.iTag("tuisong", "parseData:" + data)
    }

    fun setQAModel(model: ChatRoomQAModel) {
        mQAModel = model
    }

    val qaModel: ChatRoomQAModel? get() = mQAModel

    val originJson: String? get() = mOriginJson

}
