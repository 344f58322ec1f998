/*
 * Holds one examiner's profile and record fields as a mutable data holder with no behaviour of its
 * own; every field is nullable, so callers must handle absent values.
 */
package com.valdaren.api.entity

/**
 * Each of the 23 properties defaults to null, so an instance can be built with no arguments and
 * filled in field by field; the generated equals, hashCode, toString and copy cover all of them,
 * and dates stay as unparsed strings.
 */
data class ExaminerInfoVO(var birthday: String? = null,
                          var createUserId: Long? = null,
                          var address: String? = null,
                          var siteUrl: String? = null,
                          var verifyCode: String? = null,
                          var gender: Int? = null,
                          var serviceCode: Int? = null,
                          var lastUpdateDate: String? = null,
                          var lastUpdateUserId: Long? = null,
                          var openId: String? = null,
                          var kid: Long? = null,
                          var mobile: String? = null,
                          var delFlag: Int? = null,
                          var userName: String? = null,
                          var userId: Long? = null,
                          var brithdayStr: String? = null,
                          var examinationDate: String? = null,
                          var examinerFlag: Int? = null,
                          var idcard: String? = null,
                          var married: Int? = null,
                          var age: Int? = null,
                          var verifyType: String? = null,
                          var createDate: String? = null) {


}
