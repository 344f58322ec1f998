package com.valdaren.network.http

import com.valdaren.network.http.model.RefreshTokenVo

/**
 * Posted after TokenCache took a renewed token, so the stored login follows it.
 */
class EventBusRefreshToken(val refreshTokenVo: RefreshTokenVo)
