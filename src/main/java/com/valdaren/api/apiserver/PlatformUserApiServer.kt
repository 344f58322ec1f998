/*
 * Declares Retrofit service contracts for the platform-user backend, grouped by resource as nested
 * interfaces, where each method binds one HTTP verb and relative path to a typed call. The outer
 * interface has no methods of its own, so a caller builds each nested interface separately with
 * Retrofit.create and subscribes to the returned Observable. Through the RxJava call adapter, each
 * subscription sends one request and emits the decoded BaseModel wrapper. A method sends input in
 * one of three ways: a @QueryMap whose entries become query parameters, a @Body object serialized
 * by the converter on the Retrofit instance, or a multipart part. Methods with no parameters send
 * no input at all.
 */
package com.valdaren.api.apiserver

import com.valdaren.api.entity.AuthTokenVO
import com.valdaren.api.entity.BankAccountVO
import com.valdaren.api.entity.BankInfo
import com.valdaren.api.entity.BatchRequest
import com.valdaren.api.entity.BindPushVO
import com.valdaren.api.entity.BindingPhoneDTO
import com.valdaren.api.entity.ChangeLoginPhoneDTO
import com.valdaren.api.entity.CheckInfoVO
import com.valdaren.api.entity.CheckLoginAppleDTO
import com.valdaren.api.entity.CheckLoginMiniProgramDTO
import com.valdaren.api.entity.CooperationOrganizationVO
import com.valdaren.api.entity.DietitianServiceSettingDTO
import com.valdaren.api.entity.DietitianServiceSettingVO
import com.valdaren.api.entity.EditPasswordDTO
import com.valdaren.api.entity.ExcelExportRecord
import com.valdaren.api.entity.LecturerAccountPeriodVO
import com.valdaren.api.entity.LecturerListVO
import com.valdaren.api.entity.ListRequest
import com.valdaren.api.entity.LoginVO
import com.valdaren.api.entity.LogoutDTO
import com.valdaren.api.entity.NutritionistTitleInfo
import com.valdaren.api.entity.PageList
import com.valdaren.api.entity.PhoneVerifyDTO
import com.valdaren.api.entity.PwdLoginDTO
import com.valdaren.api.entity.Questionnaire
import com.valdaren.api.entity.QuestionnaireAnswer
import com.valdaren.api.entity.QuestionnaireAnswerDTO
import com.valdaren.api.entity.QuestionnaireProblem
import com.valdaren.api.entity.QuestionnaireProblemAnswer
import com.valdaren.api.entity.QuestionnaireProblemTag
import com.valdaren.api.entity.RegisterDTO
import com.valdaren.api.entity.ResetPasswordDTO
import com.valdaren.api.entity.ShellAccountLogAppQueryDTO
import com.valdaren.api.entity.ShellAccountLogDTO
import com.valdaren.api.entity.ThirdLoginVO
import com.valdaren.api.entity.ThirdUserAccountVO
import com.valdaren.api.entity.ThirdUserBindingDTO
import com.valdaren.api.entity.ThirdUserBindingVO
import com.valdaren.api.entity.UpdateUserDTO
import com.valdaren.api.entity.UserAccountPeriodDTO
import com.valdaren.api.entity.UserAccountPeriodVO
import com.valdaren.api.entity.UserActivityPhoneAttributes
import com.valdaren.api.entity.UserConditioningInfo
import com.valdaren.api.entity.UserDemandPortrayal
import com.valdaren.api.entity.UserDeviceLoginLog
import com.valdaren.api.entity.UserEvaluateNutritionistInfoVO
import com.valdaren.api.entity.UserNutritionistDTO
import com.valdaren.api.entity.UserNutritionistVO
import com.valdaren.api.entity.UserQuestionnaire
import com.valdaren.api.entity.UserQuestionnaireAnswer
import com.valdaren.api.entity.UserQuestionnaireBatch
import com.valdaren.api.entity.UserQuestionnaireVO
import com.valdaren.api.entity.UserRegisterPhoneAttributes
import com.valdaren.api.entity.UserRelationDTO
import com.valdaren.api.entity.UserRelationVO
import com.valdaren.api.entity.UserSearchVO
import com.valdaren.api.entity.UserSitNutritionistBindTag
import com.valdaren.api.entity.UserSitNutritionistInfoAppDTO
import com.valdaren.api.entity.UserSitNutritionistInfoAppVO
import com.valdaren.api.entity.UserSitNutritionistInfoVO
import com.valdaren.api.entity.UserSitNutritionistLog
import com.valdaren.api.entity.UserSitNutritionistTag
import com.valdaren.api.entity.UserTagInfo
import com.valdaren.api.entity.VerifyCodeLoginDTO
import com.valdaren.api.entity.WxJsapiSignature
import com.valdaren.network.http.model.BaseModel

import io.reactivex.Observable
import okhttp3.MultipartBody


import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface PlatformUserApiServer{
	/**
	 * Excel导入
	 */
	interface ExcelImportsServer{ 
		@Multipart
		@POST("platform-user/[api_version]/pt/excel-imports/action/import")
		 fun import(@Part file: MultipartBody.Part):Observable<BaseModel<Boolean>>
	}
		/**
	 * 用户问卷答案服务
	 */
	interface UserQuestionnaireAnswersServer{ 
		@GET("platform-user/[api_version]/pt/user-questionnaire-answers/action/list-page")
		 fun listPage(@QueryMap params:Map<String,Any>):Observable<BaseModel<PageList<UserQuestionnaireAnswer>>>
	}
		/**
	 * 讲师账户期次服务
	 */
	interface LecturerAccountPeriodsServer{ 
		/**
		 * This posts a bare list of ids as the body, with no wrapper object, and the list is sent
		 * as it is, with no check for emptiness. The user-account variant further down posts a
		 * single UserAccountPeriodDTO instead.
		 */
		@POST("platform-user/[api_version]/pt/lecturer-account-periods/action/confirmProfit")
		 fun confirmProfit(@Body kids:List<Long>):Observable<BaseModel<Boolean>>

		@GET("platform-user/[api_version]/pt/lecturer-account-periods/action/list-page")
		 fun listPage(@QueryMap params:Map<String,Any>):Observable<BaseModel<PageList<LecturerAccountPeriodVO>>>
	}
		/**
	 * 令牌
	 */
	interface AuthServer{ 
		/**
		 * Sits under a pb path and uses AuthTokenVO both as the request body and as the reply
		 * payload.
		 */
		@POST("platform-user/[api_version]/pb/auth/action/refreshToken")
		 fun refreshToken(@Body authTokenVO:AuthTokenVO):Observable<BaseModel<AuthTokenVO>>
	}
		/**
	 * 贝壳账户流水
	 */
	interface ShellAccountLogsServer{ 
		@PUT("platform-user/[api_version]/pt/shell-account-logs/action/list-page")
		 fun listPage(@Body dto:ShellAccountLogAppQueryDTO):Observable<BaseModel<PageList<ShellAccountLogDTO>>>
	}
	
	/**
	 * 讲师信息
	 */
	interface LecturerInfosServer{ 
		/**
		 * Unlike the two recommendation listings below, which decode into
		 * PageList<LecturerListVO>, this one decodes into CooperationOrganizationVO pages.
		 */
		@GET("platform-user/[api_version]/pb/lecturer-infos/action/list-cooperation-organization")
		 fun listCooperationOrganizatiOn(@QueryMap params:Map<String,Any>):Observable<BaseModel<PageList<CooperationOrganizationVO>>>

		@GET("platform-user/[api_version]/pb/lecturer-infos/action/list-recomend")
		 fun listRecomend(@QueryMap params:Map<String,Any>):Observable<BaseModel<PageList<LecturerListVO>>>

		@GET("platform-user/[api_version]/pb/lecturer-infos/action/list-recommend-follow")
		 fun listRecommendFollow(@QueryMap params:Map<String,Any>):Observable<BaseModel<PageList<LecturerListVO>>>
	}
		/**
	 * 用户主表
	 */
	interface UserAccountsServer{ 
		/**
		 * Replies with a LoginVO, the same payload as the login and register calls below, rather
		 * than a Boolean.
		 */
		@PUT("platform-user/[api_version]/pt/user-accounts/action/bindingPhoneForTourist")
		 fun bindingPhoneForTourist(@Body bindingPhone:PhoneVerifyDTO):Observable<BaseModel<LoginVO>>

		/**
		 * Sits under pb like the login, register and resetPassword routes, while the edit, logout
		 * and pay-password routes use pt. The segment is part of the literal path, so moving a
		 * method between them changes the URL it calls.
		 */
		@GET("platform-user/[api_version]/pb/user-accounts/action/checkPhone")
		 fun checkPhone(@QueryMap params:Map<String,Any>):Observable<BaseModel<Boolean>>

		/**
		 * editPassword and editPayPassword take the same EditPasswordDTO type and differ only in
		 * path. Calling the wrong one sends a valid body to the wrong endpoint, and nothing on the
		 * client catches it.
		 */
		@PUT("platform-user/[api_version]/pt/user-accounts/action/editPassword")
		 fun editPassword(@Body editPasswordDTO:EditPasswordDTO):Observable<BaseModel<Boolean>>

		@PUT("platform-user/[api_version]/pt/user-accounts/action/editPayPassword")
		 fun editPayPassword(@Body editPasswordDTO:EditPasswordDTO):Observable<BaseModel<Boolean>>

		/**
		 * The flag arrives as a Double inside BaseModel, not as a Boolean, so callers compare
		 * numbers.
		 */
		@GET("platform-user/[api_version]/pt/user-accounts/action/getPayPwdFlag")
		 fun getPayPwdFlag():Observable<BaseModel<Double>>

		@POST("platform-user/[api_version]/pb/user-accounts/action/loginByPassword")
		 fun loginByPassword(@Body pwdLoginDTO:PwdLoginDTO):Observable<BaseModel<LoginVO>>

		@POST("platform-user/[api_version]/pb/user-accounts/action/loginByVerifyCode")
		 fun loginByVerifyCode(@Body verifyCodeLoginDTO:VerifyCodeLoginDTO):Observable<BaseModel<LoginVO>>

		/**
		 * Logout is a POST with a LogoutDTO body, and the reply carries only a Boolean.
		 */
		@POST("platform-user/[api_version]/pt/user-accounts/action/logout")
		 fun logout(@Body logoutDTO:LogoutDTO):Observable<BaseModel<Boolean>>

		/**
		 * registerByPhone and registerOrLoginByPhone send the same RegisterDTO and both answer
		 * with LoginVO; only the route differs.
		 */
		@POST("platform-user/[api_version]/pb/user-accounts/action/registerByPhone")
		 fun registerByPhone(@Body registerDTO:RegisterDTO):Observable<BaseModel<LoginVO>>

		@POST("platform-user/[api_version]/pb/user-accounts/action/registerOrLoginByPhone")
		 fun registerOrLoginByPhone(@Body registerDTO:RegisterDTO):Observable<BaseModel<LoginVO>>

		/**
		 * Takes no input, yet it is a POST, so Retrofit sends an empty request body, which OkHttp
		 * requires for POST.
		 */
		@POST("platform-user/[api_version]/pb/user-accounts/action/registerOrLoginForTourist")
		 fun registerOrLoginForTourist():Observable<BaseModel<LoginVO>>

		/**
		 * The two resets share ResetPasswordDTO, but resetPassword sits under pb and
		 * resetPayPassword under pt.
		 */
		@POST("platform-user/[api_version]/pb/user-accounts/action/resetPassword")
		 fun resetPassword(@Body resetPasswordDTO:ResetPasswordDTO):Observable<BaseModel<Boolean>>

		@POST("platform-user/[api_version]/pt/user-accounts/action/resetPayPassword")
		 fun resetPayPassword(@Body resetPasswordDTO:ResetPasswordDTO):Observable<BaseModel<Boolean>>
	}
		/**
	 * 用户账户期次服务
	 */
	interface UserAccountPeriodsServer{ 
		@POST("platform-user/[api_version]/pt/user-account-periods/action/confirmProfit")
		 fun confirmProfit(@Body dto:UserAccountPeriodDTO):Observable<BaseModel<Boolean>>

		@GET("platform-user/[api_version]/pt/user-account-periods/action/list-page")
		 fun listPage(@QueryMap params:Map<String,Any>):Observable<BaseModel<PageList<UserAccountPeriodVO>>>
	}
		/**
	 * 用户需求画像服务
	 */
	interface UserDemanDPortrayalsServer{ 
		/**
		 * detail, name and status take no parameters, so nothing in these calls' arguments says
		 * which portrayal is meant.
		 */
		@GET("platform-user/[api_version]/pt/user-demand-portrayals/action/detail")
		 fun detail():Observable<BaseModel<UserDemandPortrayal>>

		@GET("platform-user/[api_version]/pt/user-demand-portrayals/action/list-page")
		 fun listPage(@QueryMap params:Map<String,Any>):Observable<BaseModel<PageList<UserDemandPortrayal>>>

		@GET("platform-user/[api_version]/pt/user-demand-portrayals/action/name")
		 fun name():Observable<BaseModel<String>>

		@GET("platform-user/[api_version]/pt/user-demand-portrayals/action/status")
		 fun status():Observable<BaseModel<Boolean>>

		/**
		 * Sends the whole UserDemandPortrayal and gets back only a Boolean, so the stored record
		 * has to be read again with detail to see its current state.
		 */
		@POST("platform-user/[api_version]/pt/user-demand-portrayals/action/update")
		 fun update(@Body userDemandPortrayal:UserDemandPortrayal):Observable<BaseModel<Boolean>>
	}
		/**
	 * 坐席营养师日志服务
	 */
	interface UserSitNutritioNistLogsServer{ 
		@GET("platform-user/[api_version]/pt/user-sit-nutritionist-logs/action/list-page")
		 fun listPage(@QueryMap params:Map<String,Any>):Observable<BaseModel<PageList<UserSitNutritionistLog>>>
	}
	/**
	 * Follow relations: star and unStar take the same UserRelationDTO, batchStar takes a
	 * BatchRequest of Long ids, and the three listing calls read follows back.
	 */
	interface UserRelationFollowsServer{ 
		@POST("platform-user/[api_version]/pt/user-relation-follows/action/batch-star")
		 fun batchStar(@Body batchRequest:BatchRequest<Long>):Observable<BaseModel<Boolean>>

		@GET("platform-user/[api_version]/pt/user-relation-follows/action/list")
		 fun list(@QueryMap params:Map<String,Any>):Observable<BaseModel<PageList<UserRelationVO>>>

		@GET("platform-user/[api_version]/pb/user-relation-follows/action/listByUserId")
		 fun listByUserId(@QueryMap params:Map<String,Any>):Observable<BaseModel<PageList<UserRelationVO>>>

		/**
		 * Unlike list, which returns UserRelationVO pages, this returns a plain List<Long> with no
		 * paging wrapper.
		 */
		@GET("platform-user/[api_version]/pt/user-relation-follows/action/list-userid")
		 fun listUserid(@QueryMap params:Map<String,Any>):Observable<BaseModel<List<Long>>>

		@POST("platform-user/[api_version]/pt/user-relation-follows/action/star")
		 fun star(@Body userRelationDTO:UserRelationDTO):Observable<BaseModel<Boolean>>

		@HTTP(method = "DELETE",path ="platform-user/[api_version]/pt/user-relation-follows/action/unStar",hasBody = true)
		 fun unStar(@Body userRelationDTO:UserRelationDTO):Observable<BaseModel<Boolean>>
	}
		/**
	 * 微信公众号相关服务
	 */
	interface WxMpsServer{ 
		/**
		 * A pb route whose query parameters come only from params; the reply is a single
		 * WxJsapiSignature, not a page.
		 */
		@GET("platform-user/[api_version]/pb/wx-mps/action/jsapi-signature")
		 fun jsapiSignature(@QueryMap params:Map<String,Any>):Observable<BaseModel<WxJsapiSignature>>
	}
		/**
	 * 问卷问题服务
	 */
	interface QuestionnaireProblemsServer{ 
		@GET("platform-user/[api_version]/pt/questionnaire-problems/action/list-page")
		 fun listPage(@QueryMap params:Map<String,Any>):Observable<BaseModel<PageList<QuestionnaireProblem>>>
	}
		/**
	 * 用户标签服务
	 */
	interface UserTagInfosServer{ 
		@GET("platform-user/[api_version]/pt/user-tag-infos/action/list-page")
		 fun listPage(@QueryMap params:Map<String,Any>):Observable<BaseModel<PageList<UserTagInfo>>>

		/**
		 * The ints go out wrapped in a ListRequest body sent by PUT. An empty list passes without
		 * any client-side check.
		 */
		@PUT("platform-user/[api_version]/pt/user-tag-infos/action/tag")
		 fun tag(@Body types:ListRequest<Int>):Observable<BaseModel<Boolean>>
	}
		/**
	 * 问卷答案服务
	 */
	interface QuestionnaireAnswersServer{ 
		/**
		 * create is posted under pb while the matching listPage is under pt, so the two methods of
		 * this interface use different path prefixes.
		 */
		@POST("platform-user/[api_version]/pb/questionnaire-answers/action/create")
		 fun create(@Body questionnaireAnswer:QuestionnaireAnswerDTO):Observable<BaseModel<Boolean>>

		@GET("platform-user/[api_version]/pt/questionnaire-answers/action/list-page")
		 fun listPage(@QueryMap params:Map<String,Any>):Observable<BaseModel<PageList<QuestionnaireAnswer>>>
	}
		/**
	 * 问卷问题标签服务
	 */
	interface QuestionnaireProblemTagsServer{ 
		@GET("platform-user/[api_version]/pt/questionnaire-problem-tags/action/list-page")
		 fun listPage(@QueryMap params:Map<String,Any>):Observable<BaseModel<PageList<QuestionnaireProblemTag>>>
	}
		/**
	 *    用户营养师信息记录
	 */
	interface UserNutritioNistInfosServer{ 
		/**
		 * apply and register post the same UserNutritionistDTO type and differ only in path.
		 */
		@POST("platform-user/[api_version]/pt/user-nutritionist-infos/action/apply")
		 fun apply(@Body userNutritionistDTO:UserNutritionistDTO):Observable<BaseModel<Boolean>>

		/**
		 * Returns a plain List rather than a PageList, so the reply carries no paging metadata
		 * whatever params contain.
		 */
		@GET("platform-user/[api_version]/pb/user-nutritionist-infos/action/hot-nutritionist")
		 fun hotNutritioNist(@QueryMap params:Map<String,Any>):Observable<BaseModel<List<UserNutritionistVO>>>

		@GET("platform-user/[api_version]/pb/user-nutritionist-infos/action/nutritionist-detail")
		 fun nutritionistDetail(@QueryMap params:Map<String,Any>):Observable<BaseModel<UserNutritionistVO>>

		@POST("platform-user/[api_version]/pt/user-nutritionist-infos/action/register")
		 fun register(@Body userNutritionistDTO:UserNutritionistDTO):Observable<BaseModel<Boolean>>

		/**
		 * Takes no arguments and returns one BankAccountVO, while setAccount sends its data only
		 * as query parameters of a GET.
		 */
		@GET("platform-user/[api_version]/pt/user-nutritionist-infos/action/search-account")
		 fun searchAccount():Observable<BaseModel<BankAccountVO>>

		/**
		 * Bank lookup is on a pb route and is paged through PageList<BankInfo>.
		 */
		@GET("platform-user/[api_version]/pb/user-nutritionist-infos/action/search-bank")
		 fun searchBank(@QueryMap params:Map<String,Any>):Observable<BaseModel<PageList<BankInfo>>>

		@GET("platform-user/[api_version]/pt/user-nutritionist-infos/action/set-account")
		 fun setAccount(@QueryMap params:Map<String,Any>):Observable<BaseModel<Boolean>>
	}
	/**
	 * appGet returns UserSitNutritionistInfoVO, while appUpdate posts
	 * UserSitNutritionistInfoAppDTO, so reads and writes use different types. appUserGet and both
	 * listings return UserSitNutritionistInfoAppVO.
	 */
	interface UserSitNutritioNistInfosServer{ 
		@GET("platform-user/[api_version]/pt/user-sit-nutritionist-infos/action/appGet")
		 fun appGet():Observable<BaseModel<UserSitNutritionistInfoVO>>

		@POST("platform-user/[api_version]/pt/user-sit-nutritionist-infos/action/appUpdate")
		 fun appUpdate(@Body userSitNutritionistInfoAppDTO:UserSitNutritionistInfoAppDTO):Observable<BaseModel<Boolean>>

		@GET("platform-user/[api_version]/pb/user-sit-nutritionist-infos/action/appUserGet")
		 fun appUserGet(@QueryMap params:Map<String,Any>):Observable<BaseModel<UserSitNutritionistInfoAppVO>>

		@GET("platform-user/[api_version]/pt/user-sit-nutritionist-infos/action/list-page")
		 fun listPage(@QueryMap params:Map<String,Any>):Observable<BaseModel<PageList<UserSitNutritionistInfoAppVO>>>

		/**
		 * listPagePb has the same element type as listPage but uses the pb prefix and a different
		 * path suffix.
		 */
		@GET("platform-user/[api_version]/pb/user-sit-nutritionist-infos/action/list-page-pb")
		 fun listPagePb(@QueryMap params:Map<String,Any>):Observable<BaseModel<PageList<UserSitNutritionistInfoAppVO>>>
	}
		/**
	 * 问题答案服务
	 */
	interface QuestionnaireProblemAnswersServer{ 
		@GET("platform-user/[api_version]/pt/questionnaire-problem-answers/action/list-page")
		 fun listPage(@QueryMap params:Map<String,Any>):Observable<BaseModel<PageList<QuestionnaireProblemAnswer>>>
	}
		/**
	 * 坐席营养师标签服务
	 */
	interface UserSitNutritioNistTagsServer{ 
		@GET("platform-user/[api_version]/pt/user-sit-nutritionist-tags/action/list-page")
		 fun listPage(@QueryMap params:Map<String,Any>):Observable<BaseModel<PageList<UserSitNutritionistTag>>>
	}
		/**
	 * 用户问卷服务
	 */
	interface UserQuestionnairesServer{ 
		@GET("platform-user/[api_version]/pt/user-questionnaires/action/list-page")
		 fun listPage(@QueryMap params:Map<String,Any>):Observable<BaseModel<PageList<UserQuestionnaire>>>
	}
		/**
	 * 贝壳账户
	 */
	interface ShellAccountsServer{ 
		/**
		 * Both balances come back as Double inside BaseModel, and the two methods differ only in
		 * path.
		 */
		@GET("platform-user/[api_version]/pt/shell-accounts/action/getAvaliableNum")
		 fun getAvaliableNum():Observable<BaseModel<Double>>

		@GET("platform-user/[api_version]/pt/shell-accounts/action/getIncomeAvaliableNum")
		 fun getIncomeAvaliableNum():Observable<BaseModel<Double>>
	}
		/**
	 * 用户体测信息
	 */
	interface UserConditioningInfosServer{ 
		/**
		 * No parameters; the whole result arrives as one unpaged List<UserConditioningInfo>.
		 */
		@GET("platform-user/[api_version]/pb/user-conditioning-infos/action/search-conditioning")
		 fun searchConditioning():Observable<BaseModel<List<UserConditioningInfo>>>
	}
		/**
	 *    用户营养师评价信息
	 */
	interface UserEvaluatENutritioNistInfosServer{ 
		@GET("platform-user/[api_version]/pb/user-evaluate-nutritionist-infos/action/list-page")
		 fun listPage(@QueryMap params:Map<String,Any>):Observable<BaseModel<PageList<UserEvaluateNutritionistInfoVO>>>
	}
		/**
	 * Excel导出请求
	 */
	interface ExcelExportsServer{ 
		/**
		 * The reply is only a Boolean, so no exported content comes back through this call.
		 */
		@POST("platform-user/[api_version]/pt/excel-exports/action/export")
		 fun export(@Body excelExportRecord:ExcelExportRecord):Observable<BaseModel<Boolean>>
	}
	/**
	 * Dietitian service settings: getSettings reads into DietitianServiceSettingVO using query
	 * parameters, and modifySettings posts a DietitianServiceSettingDTO, so reads and writes use
	 * different types.
	 */
	interface DietitianServiceSettingSServer{ 
		@GET("platform-user/[api_version]/pt/dietitian-service-settings/action/getSettings")
		 fun getSettings(@QueryMap params:Map<String,Any>):Observable<BaseModel<DietitianServiceSettingVO>>

		@POST("platform-user/[api_version]/pt/dietitian-service-settings/action/modifySettings")
		 fun modifySettings(@Body dto:DietitianServiceSettingDTO):Observable<BaseModel<Boolean>>
	}
		/**
	 *    营养师职称信息
	 */
	interface NutritionistTiTleInfosServer{ 
		/**
		 * No parameters; every NutritionistTitleInfo arrives in one unpaged list.
		 */
		@GET("platform-user/[api_version]/pb/nutritionist-title-infos/action/search-all")
		 fun searchAll():Observable<BaseModel<List<NutritionistTitleInfo>>>
	}
		/**
	 * 问卷服务
	 */
	interface QuestionnairesServer{ 
		/**
		 * Removal goes out as a POST with a UserQuestionnaire body, not as an HTTP DELETE.
		 */
		@POST("platform-user/[api_version]/pb/questionnaires/action/delUserQuestionnaires")
		 fun delUserQuestionnaires(@Body userQuestionnaire:UserQuestionnaire):Observable<BaseModel<Boolean>>

		@GET("platform-user/[api_version]/pb/questionnaires/action/getDemandGuideQuestionnaire")
		 fun getDemandGuideQuestionnaire():Observable<BaseModel<UserQuestionnaireVO>>

		@GET("platform-user/[api_version]/pb/questionnaires/action/getDemandQuestionnaire")
		 fun getDemandQuestionnaire():Observable<BaseModel<UserQuestionnaireVO>>

		/**
		 * Returns only a Long kid, while getDemandQuestionnaire returns the full
		 * UserQuestionnaireVO.
		 */
		@GET("platform-user/[api_version]/pb/questionnaires/action/getDemandQuestionnaireKid")
		 fun getDemandQuestionnaireKid():Observable<BaseModel<Long>>

		/**
		 * Returns an unpaged List<UserQuestionnaireBatch>.
		 */
		@GET("platform-user/[api_version]/pb/questionnaires/action/getDemandQuestionnaireList")
		 fun getDemandQuestionnaireList():Observable<BaseModel<List<UserQuestionnaireBatch>>>

		@GET("platform-user/[api_version]/pb/questionnaires/action/getDemandQuestionnaireStatus")
		 fun getDemandQuestionnaireStatus():Observable<BaseModel<Boolean>>

		/**
		 * getQuestionnaireHistory and getUserQuestionnaires take query maps, while the
		 * demand-questionnaire getters above take nothing.
		 */
		@GET("platform-user/[api_version]/pb/questionnaires/action/getQuestionnaireHistory")
		 fun getQuestionnaireHistory(@QueryMap params:Map<String,Any>):Observable<BaseModel<UserQuestionnaireVO>>

		@GET("platform-user/[api_version]/pb/questionnaires/action/getUserQuestionnaires")
		 fun getUserQuestionnaires(@QueryMap params:Map<String,Any>):Observable<BaseModel<List<Questionnaire>>>

		/**
		 * This is the only pt route in this interface; every other method here is under pb.
		 */
		@GET("platform-user/[api_version]/pt/questionnaires/action/list-page")
		 fun listPage(@QueryMap params:Map<String,Any>):Observable<BaseModel<PageList<Questionnaire>>>
	}
		/**
	 * 客户属性表
	 */
	interface UserPhoneAttributesServer{ 
		/**
		 * register is a pt route replying with a String, while submit is a pb route replying with
		 * a Boolean, each with its own body type.
		 */
		@POST("platform-user/[api_version]/pt/user-phone-attributes/action/register")
		 fun register(@Body userRegisterPhoneAttributes:UserRegisterPhoneAttributes):Observable<BaseModel<String>>

		@POST("platform-user/[api_version]/pb/user-phone-attributes/action/submit")
		 fun submit(@Body userActivityPhoneAttributes:UserActivityPhoneAttributes):Observable<BaseModel<Boolean>>
	}
		/**
	 * 用户信息
	 */
	interface UserBaseInfosServer{ 
		/**
		 * Posts a BindPushVO body to a pt route and gets only a Boolean back.
		 */
		@POST("platform-user/[api_version]/pt/user-base-infos/action/bindJpushId")
		 fun bindJpushId(@Body bindPushVO:BindPushVO):Observable<BaseModel<Boolean>>

		@GET("platform-user/[api_version]/pb/user-base-infos/action/checkNickName")
		 fun checkNickName(@QueryMap params:Map<String,Any>):Observable<BaseModel<Boolean>>

		/**
		 * Keyword search is paged through PageList<UserSearchVO>, with the keyword and paging
		 * fields passed in params.
		 */
		@GET("platform-user/[api_version]/pb/user-base-infos/action/searchByKeyword")
		 fun searchByKeyword(@QueryMap params:Map<String,Any>):Observable<BaseModel<PageList<UserSearchVO>>>

		/**
		 * The profile update is a PUT with an UpdateUserDTO body.
		 */
		@PUT("platform-user/[api_version]/pt/user-base-infos/action/updateForApp")
		 fun updateForApp(@Body updateUserDTO:UpdateUserDTO):Observable<BaseModel<Boolean>>
	}
		/**
	 * 用户体测表数据表
	 */
	interface UserCheCkInfosServer{ 
		/**
		 * No parameters; the reply is a single CheckInfoVO.
		 */
		@GET("platform-user/[api_version]/pt/user-check-infos/action/search-checkStatus")
		 fun searchCheCkStatus():Observable<BaseModel<CheckInfoVO>>
	}
		/**
	 * 健康
	 */
	interface HealthsServer{ 
		/**
		 * No parameters; the Boolean inside BaseModel is the whole reply.
		 */
		@GET("platform-user/[api_version]/pb/healths/action/check")
		 fun check():Observable<BaseModel<Boolean>>
	}
		/**
	 * 客户第三方表
	 */
	interface UserThirdLoginsServer{ 
		/**
		 * Cancelling a binding is a GET whose only input is the query map.
		 */
		@GET("platform-user/[api_version]/pt/user-third-logins/action/cancel-third-user-binding")
		 fun cancelThirdUserBinding(@QueryMap params:Map<String,Any>):Observable<BaseModel<Boolean>>

		@POST("platform-user/[api_version]/pt/user-third-logins/action/change-login-phone")
		 fun changeLoginPhone(@Body changeLoginPhoneDTO:ChangeLoginPhoneDTO):Observable<BaseModel<Boolean>>

		/**
		 * Apple and mini-program checks post DTO bodies, while the QQ, Wx and WxWeb checks below
		 * send a query map by GET. All five decode into ThirdLoginVO.
		 */
		@POST("platform-user/[api_version]/pb/user-third-logins/action/check-login-apple")
		 fun checkLoginApple(@Body checkLoginAppleDTO:CheckLoginAppleDTO):Observable<BaseModel<ThirdLoginVO>>

		@POST("platform-user/[api_version]/pb/user-third-logins/action/check-login-miniprogram")
		 fun checkLoginMiniprograM(@Body checkLoginMiniProgramDTO:CheckLoginMiniProgramDTO):Observable<BaseModel<ThirdLoginVO>>

		/**
		 * checkLoginPhone and wxwebBindingPhone take the same PhoneVerifyDTO as
		 * UserAccountsServer.bindingPhoneForTourist, but they reply with Boolean, ThirdLoginVO and
		 * LoginVO respectively.
		 */
		@POST("platform-user/[api_version]/pt/user-third-logins/action/check-login-phone")
		 fun checkLoginPhone(@Body checkLoginPhoneDTO:PhoneVerifyDTO):Observable<BaseModel<Boolean>>

		@GET("platform-user/[api_version]/pb/user-third-logins/action/check-login-qq")
		 fun checkLoginQQ(@QueryMap params:Map<String,Any>):Observable<BaseModel<ThirdLoginVO>>

		@GET("platform-user/[api_version]/pb/user-third-logins/action/check-login-wx")
		 fun checkLoginWx(@QueryMap params:Map<String,Any>):Observable<BaseModel<ThirdLoginVO>>

		@GET("platform-user/[api_version]/pb/user-third-logins/action/check-login-wx-web")
		 fun checkLoginWxWeb(@QueryMap params:Map<String,Any>):Observable<BaseModel<ThirdLoginVO>>

		/**
		 * No parameters; the reply is a single ThirdUserAccountVO.
		 */
		@GET("platform-user/[api_version]/pt/user-third-logins/action/get-user-account-msg")
		 fun getUserAccountMsg():Observable<BaseModel<ThirdUserAccountVO>>

		/**
		 * A pb route that posts BindingPhoneDTO and replies with ThirdLoginVO, like the
		 * check-login calls.
		 */
		@POST("platform-user/[api_version]/pb/user-third-logins/action/register-binding-phone")
		 fun registerBindingPhone(@Body bindingPhoneDTO:BindingPhoneDTO):Observable<BaseModel<ThirdLoginVO>>

		/**
		 * The only method here that replies with ThirdUserBindingVO.
		 */
		@POST("platform-user/[api_version]/pt/user-third-logins/action/third-user-binding")
		 fun thirdUserBinding(@Body thirdUserBindingDTO:ThirdUserBindingDTO):Observable<BaseModel<ThirdUserBindingVO>>

		@POST("platform-user/[api_version]/pt/user-third-logins/action/wxweb-binding-phone")
		 fun wxwebBindingPhone(@Body wxWebBindingPhoneDTO:PhoneVerifyDTO):Observable<BaseModel<ThirdLoginVO>>

		/**
		 * wyLogin sends only query parameters and gets back a String.
		 */
		@GET("platform-user/[api_version]/pt/user-third-logins/action/wy-login")
		 fun wyLogin(@QueryMap params:Map<String,Any>):Observable<BaseModel<String>>
	}
		/**
	 * 坐席营养师绑定标签服务
	 */
	interface UserSitNutritioNistBindTagsServer{ 
		@GET("platform-user/[api_version]/pt/user-sit-nutritionist-bind-tags/action/list-page")
		 fun listPage(@QueryMap params:Map<String,Any>):Observable<BaseModel<PageList<UserSitNutritionistBindTag>>>
	}
	/**
	 * Device login logs: all three methods are GETs.
	 */
	interface UserDeviceLoginLogsServer{ 
		/**
		 * delete and detail both pass their selection only through the query map.
		 */
		@GET("platform-user/[api_version]/pt/user-device-login-logs/action/delete")
		 fun delete(@QueryMap params:Map<String,Any>):Observable<BaseModel<Boolean>>

		@GET("platform-user/[api_version]/pt/user-device-login-logs/action/detail")
		 fun detail(@QueryMap params:Map<String,Any>):Observable<BaseModel<UserDeviceLoginLog>>

		/**
		 * Takes no parameters and returns an unpaged List<UserDeviceLoginLog>.
		 */
		@GET("platform-user/[api_version]/pt/user-device-login-logs/action/div-list")
		 fun divList():Observable<BaseModel<List<UserDeviceLoginLog>>>
	}
	}
