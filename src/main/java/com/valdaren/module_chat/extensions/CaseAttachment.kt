/*
 * Holds a CaseModel for CASE messages. parseData fills it from the data JSON through the shared
 * gson, and packData returns it unchanged for sending.
 */
package com.valdaren.module_chat.extensions

import com.valdaren.module_chat.model.CaseModel

class CaseAttachment : CustomAttachment<CaseModel>(CASE) {
    var mCaseModel: CaseModel? = null

    override fun parseData(data: String?) {
        mCaseModel = gson.fromJson(data, CaseModel::class.java)
    }

    override fun packData(): CaseModel? = mCaseModel
}
