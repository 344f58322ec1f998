/*
 * Holds engagement counters such as comments, likes, shares and views for the target named by
 * targetKid and targetType.
 */
package com.valdaren.discover.model

/**
 * Each field is nullable, but defaults to zero, empty text or a new CustomMapperInfo, so a
 * no-argument instance starts zeroed.
 */
data class StatisticResultInfo(

		/**
		 * 评论数
		 */
		var commentCount: Long? = 0,

		var customMapper: CustomMapperInfo? = CustomMapperInfo(),

		/**
		 * 喜欢-其实就是收藏
		 */
		var favoriteCount: Long? = 0,

		/**
		 * 完成
		 */
		var finishCount: Long? = 0,

		var followCount: Long? = 0,

		/**
		 * 活动-参加
		 */
		var joinCount: Long? = 0,

		/**
		 * 点赞
		 */
		var likeCount: Long? = 0,

		/**
		 * 分享
		 */
		var shareCount: Long? = 0,

		/**
		 * 活动id
		 */
		var targetKid: String? = "",

		/**
		 * 活动类型
		 */
		var targetType: String? = "",

		/**
		 * 阅读数
		 */
		var viewCount: Long? = 0)
