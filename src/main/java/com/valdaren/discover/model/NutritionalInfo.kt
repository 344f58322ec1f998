package com.valdaren.discover.model

import com.valdaren.api.entity.FoodCompPartVO

/**
 * A food's nutrient components (compPartByFoodKid): the api module's FoodCompPartVO.
 */
typealias NutritionalInfo = FoodCompPartVO
