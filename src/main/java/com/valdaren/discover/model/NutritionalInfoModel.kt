package com.valdaren.discover.model

import com.valdaren.api.entity.FoodCompVO

/**
 * The full nutrient table of a food (selectByFoodKid): the api module's FoodCompVO.
 */
typealias NutritionalInfoModel = FoodCompVO
