/*
 * Holds one log record of a chat-session status change: the action type and description, the
 * acting and target admin users with their type, code and name, the session and relation it
 * concerns, plus batch number, tags and audit fields; create and change times are kept as plain
 * strings, unparsed.
 */
package com.valdaren.api.entity

/**
 * Every property is a nullable var defaulting to null, so an instance can be built empty and
 * filled field by field; the generated equals, hashCode and copy cover all properties.
 */
data class ImSessionStatusLogVO (
        /**扩展字段**/
        var ext : String? = null ,
        /**会话关系类型**/
        var relationType : String? = null ,
        /**批次号**/
        var batchNo : Long? = null ,
        /**创建人ID**/
        var createUserId : Long? = null ,
        /**变更时间**/
        var lastUpdateDate : String? = null ,
        /**更新用户id**/
        var lastUpdateUserId : Long? = null ,
        var kid : Long? = null ,
        /**管理员名称**/
        var srcAdminUserName : String? = null ,
        /**操作描述**/
        var description : String? = null ,
        /**会话关系ID**/
        var relationId : String? = null ,
        /**会话ID**/
        var sessionId : String? = null ,
        /**会话团队ID**/
        var userId : String? = null ,
        var statusKid : Long? = null ,
        /**会话标签**/
        var tags : String? = null ,
        /**操作类型**/
        var actionType : String? = null ,
        /**目标操作人类型**/
        var destAdminUserType : String? = null ,
        /**会话类型**/
        var sessionType : String? = null ,
        /**操作人类型**/
        var srcAdminUserType : String? = null ,
        /**操作人编码**/
        var srcAdminUserId : String? = null ,
        /**目标操作人编码**/
        var destAdminUserId : String? = null ,
        /**目标操作人名称**/
        var destAdminUserName : String? = null ,
        /**创建时间**/
        var createDate : String? = null
)
