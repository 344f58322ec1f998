/*
 * Nullable integer flags, a target key and a mapper, all with defaults.
 */
package com.valdaren.module_course.model

/**
 * Every parameter has a default, so a no-argument instance has zero flags and an empty key.
 */
data class CourseFavoriteEntity(var commentFlag: Int? = 0, var customMapper: CustomMapper? = CustomMapper(),
                                var favoriteFlag: Int? = 0, var finishFlag: Int? = 0,
                                var followFlag: Int? = 0, var joinFlag : Int? = 0,
                                var likeFlag: Int? = 0, var shareFlag: Int? = 0,
                                var targetKid: String? = "",var viewFlag : Int? = 0)
