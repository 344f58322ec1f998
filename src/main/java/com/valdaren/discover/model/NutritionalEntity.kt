package com.valdaren.discover.model

import com.valdaren.api.entity.CompPartVO

/**
 * One nutrient of NutritionalInfo.compPartVOList: the api module's CompPartVO.
 */
typealias NutritionalEntity = CompPartVO
