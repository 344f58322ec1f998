package com.valdaren.network.http

/**
 * Posted when the backend no longer accepts the login token.
 */
class EventBusTokenLose
