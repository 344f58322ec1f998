/*
 * Converts a community post into NewsInfoVO so post data can flow through code built for news
 * items. Interaction flags go into a new UserBehaviorResult and counts into a new StatisticResult.
 * Identity, text and media fields are then copied, several of them under new names.
 */
package com.valdaren.module_common.entity

import com.valdaren.api.entity.CommunityPostVO
import com.valdaren.api.entity.NewsInfoVO
import com.valdaren.api.entity.StatisticResult
import com.valdaren.api.entity.UserBehaviorResult

object TransformEntity {

    fun communityPostVOToNewsInfoVO(communityPostVO: CommunityPostVO): NewsInfoVO {
        communityPostVO.shieldFlag
        // Inside apply, this is the new object being filled, so this@run is needed to read the
        // post's fields.
        return communityPostVO.run {
            NewsInfoVO().apply {
                behaviorResult = UserBehaviorResult().apply {
                    likeFlag = this@run.likeFlag
                    favoriteFlag = this@run.favoriteFlag
                    commentFlag = this@run.commentFlag
                    followFlag = this@run.followFlag
                }
                statisticResult = StatisticResult().apply {
                    commentCount = this@run.comments
                    // Counts map by meaning, not name: comments to commentCount, favorites to
                    // favoriteCount, likes to likeCount, views to viewCount.
                    favoriteCount = this@run.favorites
                    likeCount = this@run.likes
                    viewCount = this@run.views
                }
                kid = this@run.kid
                title = this@run.title
                content = this@run.content
                // The post's first frame image becomes the cover, and its resource URL becomes the
                // playable url.
                coverImgUrl = this@run.firstFrameImg
                url = this@run.resourceUrl
                duration = this@run.duration
                userImg = this@run.userImg
                userName = this@run.userName
                userNickName = this@run.userNickName
                createUserId = this@run.createUserId
                createDate = this@run.createDate
                followFlag = this@run.followFlag
                // publishVirtualUser receives the same value as createUserId.
                publishVirtualUser = this@run.createUserId
            }
        }
    }
}
