/*
 * Holds a FoodModel for FOOD messages, decoded by parseData and returned by packData when the
 * message is serialized.
 */
package com.valdaren.module_chat.extensions

import com.valdaren.module_chat.model.FoodModel

class FoodAttachment : CustomAttachment<FoodModel>(FOOD) {
    var mFoodModel: FoodModel? = null

    override fun parseData(data: String?) {
        mFoodModel = gson.fromJson(data, FoodModel::class.java)
    }

    override fun packData(): FoodModel? = mFoodModel
}
