/*
 * Wraps a NounExplainEntity list that starts empty rather than null.
 */
package com.valdaren.discover.model

class FollowVpInfo {
    var followList : List<NounExplainEntity> = listOf()
}
