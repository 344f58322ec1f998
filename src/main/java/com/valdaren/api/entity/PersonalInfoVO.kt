package com.valdaren.api.entity

/**
 ** @description: 个人详情数据信息
 *
 **/
data class PersonalInfoVO(
    var userImg: String? = null,
    var focusNumber: Long? = null,
    var userStatus: Int? = null,
    var roles: List<UserRole>? = null,
    var userPhone: String? = null,
    var lecturerInfo: LecturerInfo? = null,
    var touristFlag:Int? = null,
    var delFlag: Int? = null,
    var postNumber: Long? = null,
    var userAge: Int? = null,
    var relation: Int? = null,
    var postLikeNumber:Long? = null,
    var registrationId:String? = null,
    var userNickName:String? = null,
    var userBirthday: String? = null,
    var userSignature: String? = null,
    var userQr: String? = null,
    var userDesc: String? = null,
    var dynamicNumber: Long? = null,
    var userName: String? = null,
    var userId: Long? = null,
    var userBgImg: String? = null,
    var nutritionist: UserNutritionistVO? = null,
    var followNumer: Long? = null,
    var userGenders: Int? = null,
    var vestFlag: Int? = null
)
