/*
 * Holds one page of comments, its paging values and total count, all defaulting to empty.
 */
package com.valdaren.module_ui.model

data class CommentInfo(var count:Long = 0 ,var pageNo: Int = 0, var pageSize:Int = 0,  var entities:List<CommentEntity> = emptyList())
