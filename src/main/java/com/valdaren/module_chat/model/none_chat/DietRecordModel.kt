/*
 * A serializable pair of a nullable Long and a record date string.
 */
package com.valdaren.module_chat.model.none_chat

import java.io.Serializable

data class DietRecordModel(var data: Long?, var recordDate: String?) : Serializable
