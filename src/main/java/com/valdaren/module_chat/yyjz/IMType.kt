/*
 * Lists three chat service kinds: platform, dietitian and housekeeper.
 */
package com.valdaren.module_chat.yyjz

enum class IMType {
    /**
     * 平台服务
     */
    PLATFORM_SERVICE,
    /**
     * 营养师服务
     */
    DIETITIAN_SERVICE,
    /**
     * 管家服务
     */
    HOUSEKEEPER_SERVICE
}
