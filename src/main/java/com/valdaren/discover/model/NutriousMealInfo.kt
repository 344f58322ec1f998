package com.valdaren.discover.model

import com.valdaren.api.entity.PageList

/**
 * A page of nutritious meals (news-by-code).
 */
typealias NutriousMealInfo = PageList<NutriousMealEntity>
