/*
 * Carries only a nullable kid; as a plain class, instances compare by reference.
 */
package com.valdaren.discover.model

/**
 *  @message 检测报告历史列表对象
 */
class UserQuestionnaireVOInfo {
    var kid: Long? = null
}
