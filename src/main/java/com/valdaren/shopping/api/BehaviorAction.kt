package com.valdaren.shopping.api

/**
 * Body of the user-behaviour endpoint: the behaviour ("favorite"), the target's kid and its kind ("shop").
 */
data class BehaviorAction(val actionType: String, val targetKid: String, val targetType: String)
