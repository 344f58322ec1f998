/*
 * String constants for the comment target type and the like and favorite actions.
 */
package com.valdaren.module_common.entity

const val TARGETTYPR_COMMENT="comment"
const val ACTIONTYPE_LIKE = "like"
const val ACTIONTYPE_FAVORITE = "favorite"
