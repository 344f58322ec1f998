/*
 * One row of a multi-type list, holding a merchant or an examination center, with type choosing
 * the row's layout.
 */
package com.bravavel.moudle_store.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.valdaren.api.entity.ExaminationCenterListItemVO
import com.valdaren.module_core.model.MerchantListItemVO

class StoreSortInfo(
        var type: String = "",
        var storeInfo: MerchantListItemVO? = null,
        var eStoreInfo: ExaminationCenterListItemVO? = null
) : MultiItemEntity {
    /**
     * Only "e_store" maps to 1. "store", the empty default and any other string map to 0.
     */
    override fun getItemType(): Int {
        return when (type) {
            "e_store" -> 1
            "store" -> 0
            else -> 0
        }
    }
}
