package com.valdaren.api.entity

/**
 *@description: 评估报告推荐
 */
data class ReportRecommandVO (
		var news: MutableList<NewsListVO>? = null,

		var foodList: MutableList<FoodCompSuggestVO>? = null,

		var course: MutableList<CourseIndexVO>? = null

)
