package com.valdaren.discover.model

import java.io.Serializable

/**
 *  * @Description:  添加成员筛选条件实体
 */

data class AddMemberScreenInfo(var ownFlag: Int? = 0) : Serializable
