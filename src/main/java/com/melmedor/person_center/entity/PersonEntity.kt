/*
 * Holds one person's profile record as immutable values: counters, identifiers, image and text
 * fields, and optional role data.
 */
package com.melmedor.person_center.entity

/**
 * As a data class, its equality, hashing and copy cover all 22 properties, and only roles and
 * userRoles accept null.
 */
data class PersonEntity(
    val delFlag:Int,
    val dynamicNumber:Int,
    val focusNumber:Int,
    val followNumer:Int,
    val kid:Long,
    val registrationId:String,
    val relation:Int,
    val userAge:Int,
    val userBgImg:String,
    val userBirthday:String,
    val userDesc:String,
    val userGenders:Int,
    val userId:Long,
    val userImg:String,
    val userName:String,
    val userNickName:String,
    val userPhone:String,
    val userQr:String,
    val userSignature:String,
    val userStatus:Int,
    val roles: List<Map<String, String>>?,
    val userRoles:String?
)
