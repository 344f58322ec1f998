/*
 * Declares the Retrofit service contract for an evaluation backend and its health-service and
 * consultation features. Each nested interface groups the calls for one resource path, and every
 * method binds one HTTP verb to a relative path that starts with "evaluate/[api_version]/". Inputs
 * reach the server in one of three ways: a query map becomes URL parameters, an @Body object is
 * serialized by the configured converter, or a {kid} value is put into the path. Each response is
 * decoded into BaseModel<T> and emitted through an RxJava Observable. The interfaces hold no state
 * and do not enforce any order of calls; Retrofit generates their implementations.
 */
package com.valdaren.api.apiserver

import com.valdaren.api.entity.BackgroundRechargeVipRecord
import com.valdaren.api.entity.BodyDataVo
import com.valdaren.api.entity.BookInfoVO
import com.valdaren.api.entity.CheckSchemeVO
import com.valdaren.api.entity.CompNutrient
import com.valdaren.api.entity.ConsultationEvaluateDTO
import com.valdaren.api.entity.ConsultationSessionVO
import com.valdaren.api.entity.ConsultationSubmitDTO
import com.valdaren.api.entity.ConsultationSubmitVO
import com.valdaren.api.entity.CreateReservationVO
import com.valdaren.api.entity.DailyBloodSugar
import com.valdaren.api.entity.DailyBloodSugarDTO
import com.valdaren.api.entity.DailyBloodSugarListVO
import com.valdaren.api.entity.DailyBodyDataForm
import com.valdaren.api.entity.DailyBodyDataVo
import com.valdaren.api.entity.DailyDataVO
import com.valdaren.api.entity.DailyDietDTO
import com.valdaren.api.entity.DailyDietForm
import com.valdaren.api.entity.DailyDietListForm
import com.valdaren.api.entity.DailyKcalVO
import com.valdaren.api.entity.DailyRecordVO
import com.valdaren.api.entity.DailyReport
import com.valdaren.api.entity.DailyReportCollect
import com.valdaren.api.entity.DailyReportVO
import com.valdaren.api.entity.DailySportDTO
import com.valdaren.api.entity.DailySportVO
import com.valdaren.api.entity.DailySportsBase
import com.valdaren.api.entity.DailySportsBaseVO
import com.valdaren.api.entity.DailyStep
import com.valdaren.api.entity.DailyStepVO
import com.valdaren.api.entity.DailyWater
import com.valdaren.api.entity.DailyWaterVO
import com.valdaren.api.entity.DefaultNutritionDTO
import com.valdaren.api.entity.DiagnosisReservation
import com.valdaren.api.entity.DiagnosisReservationVO
import com.valdaren.api.entity.DiseaseNutritionAdvise
import com.valdaren.api.entity.DynamicQuestionnaireCheck
import com.valdaren.api.entity.DynamicQuestionnaireResult
import com.valdaren.api.entity.DynamicQuestionnaireStatement
import com.valdaren.api.entity.EvaluateBackVisitListVO
import com.valdaren.api.entity.EvaluateClassifyHomePage
import com.valdaren.api.entity.EvaluateClassifyNode
import com.valdaren.api.entity.EvaluateClassifyPriceVO
import com.valdaren.api.entity.EvaluateDietPlanDetail
import com.valdaren.api.entity.EvaluateDietPlanVO
import com.valdaren.api.entity.EvaluateMember
import com.valdaren.api.entity.EvaluateMemberExt
import com.valdaren.api.entity.EvaluateReportCollect
import com.valdaren.api.entity.EvaluateStatistics
import com.valdaren.api.entity.EvaluateUserRecordVO
import com.valdaren.api.entity.EvaluateVipRecordDTO
import com.valdaren.api.entity.EvaluateVipRecordVO
import com.valdaren.api.entity.ExcelExportRecord
import com.valdaren.api.entity.ExchangeCodeValueUseDTO
import com.valdaren.api.entity.ExchangeCodeValueVO
import com.valdaren.api.entity.Expert
import com.valdaren.api.entity.ExpertDay
import com.valdaren.api.entity.ExportRoomInfoVO
import com.valdaren.api.entity.HealthButlerGroup
import com.valdaren.api.entity.HealthConsultationStatusVO
import com.valdaren.api.entity.HealthManagerService
import com.valdaren.api.entity.HealthManagerServiceDetail
import com.valdaren.api.entity.HealthNeedOrder
import com.valdaren.api.entity.HealthNeedOrderAdminDTO
import com.valdaren.api.entity.HealthNeedOrderDTO
import com.valdaren.api.entity.HealthNeedOrderDetail
import com.valdaren.api.entity.HealthNeedOrderDetailVO
import com.valdaren.api.entity.HealthNeedOrderRecordMsg
import com.valdaren.api.entity.HealthNeedOrderRecordMsgVO
import com.valdaren.api.entity.HealthServiceOrder
import com.valdaren.api.entity.HealthServiceOrderRecordMsg
import com.valdaren.api.entity.HealthServiceOrderRecordMsgVO
import com.valdaren.api.entity.HealthServicePlan
import com.valdaren.api.entity.HealthServicePlanDetail
import com.valdaren.api.entity.HealthServicePlanVO
import com.valdaren.api.entity.IncreaseWeightCurveVO
import com.valdaren.api.entity.JSONObject
import com.valdaren.api.entity.KidRequest
import com.valdaren.api.entity.NextForm
import com.valdaren.api.entity.NounClass
import com.valdaren.api.entity.NounInfo
import com.valdaren.api.entity.NutritionAnalysisForm
import com.valdaren.api.entity.NutritionConsultationMsgVO
import com.valdaren.api.entity.NutritionConsultationRecordVO
import com.valdaren.api.entity.NutritionConsultationStatusVO
import com.valdaren.api.entity.NutritionVO
import com.valdaren.api.entity.PageList
import com.valdaren.api.entity.ReportFamilyCollect
import com.valdaren.api.entity.ReportGenerateForm
import com.valdaren.api.entity.ReportGroup
import com.valdaren.api.entity.ReportPayOrderInput
import com.valdaren.api.entity.ReportPayOrderOut
import com.valdaren.api.entity.ReportTotal
import com.valdaren.api.entity.SchemeBodyDTO
import com.valdaren.api.entity.SchemeHeadDTO
import com.valdaren.api.entity.SchemeMQ
import com.valdaren.api.entity.SettingNutritionVO
import com.valdaren.api.entity.SingleReserveDto
import com.valdaren.api.entity.SmartNutritionVO
import com.valdaren.api.entity.TableNutritionVipRecordDTO
import com.valdaren.api.entity.TableNutritionVipRecordVO
import com.valdaren.api.entity.UserBackVisitForm
import com.valdaren.api.entity.UserEvaluateVO
import com.valdaren.api.entity.UserQuestionnaireNext
import com.valdaren.api.entity.UserResource
import com.valdaren.api.entity.UserResourceDTO
import com.valdaren.api.entity.UserScheme
import com.valdaren.api.entity.UserVisitVO
import com.valdaren.api.entity.VIPThroughTrainDetailVO
import com.valdaren.api.entity.VipThroughTrainCard
import com.valdaren.api.entity.VipThroughTrainLog
import com.valdaren.api.entity.VipThroughTrainRights
import com.valdaren.api.entity.WeekDay
import com.valdaren.api.entity.WeightCurveChVO
import com.valdaren.api.entity.WomanInfo
import com.valdaren.api.entity.WomanWeight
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
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Without this annotation, Kotlin can emit wildcard types such as Map<String, ? extends Object> in
 * the Java signatures that Retrofit reads by reflection. It is applied here to the enclosing
 * interface so that declared type arguments like List<ReportGenerateForm> reach the converters
 * unchanged. The outer interface declares no methods of its own and only groups the nested service
 * interfaces, so only their methods can be bound.
 */
@JvmSuppressWildcards
interface EvaluateApiServer {

    // 营养

    //--营养设置
    interface NutritiousServer{
        /**
         * 获取营养设置
         */
        @GET("evaluate/[api_version]/pt/nutritious")
        fun get():    Observable<BaseModel<SettingNutritionVO>>
    }

    //--营养用户
    interface EvaluateMeMbersServer{
        /**
         * 创建家庭成员
         */
        @POST("evaluate/[api_version]/pt/evaluate-members")
        fun post( @Body evaluateFamilyMember : EvaluateMember):    Observable<BaseModel<Long>>
        /**
         * 删除家庭成员
         */
        @HTTP(method = "DELETE", path = "evaluate/[api_version]/pt/evaluate-members/{kid}", hasBody = true)
        fun delete( @Path("kid") kid : String):    Observable<BaseModel<Boolean>>

        /**
         * 查询全部家庭成员
         */
        @GET("evaluate/[api_version]/pt/evaluate-members/action/get-all")
        fun getAll():    Observable<BaseModel<List<EvaluateMember>>>

        /**
         * 查询单个家庭成员
         */
        @GET("evaluate/[api_version]/pt/evaluate-members/{kid}")
        fun get( @Path("kid") kid : String):    Observable<BaseModel<EvaluateMember>>


        /**
         * 更新评估家庭成员
         */
        @PUT("evaluate/[api_version]/pt/evaluate-members/{kid}")
        fun put( @Path("kid") kid : String, @Body evaluateFamilyMember : EvaluateMember):    Observable<BaseModel<Long>>

    }
    //--家庭成员基础信息
    interface EvaluateMeMberExtsServer{
        /**
         * Paging and filtering are driven entirely by the query map, so the caller decides which
         * keys are sent. Each map entry becomes one query parameter with its value turned to text,
         * and Retrofit rejects a null key or a null value.
         */
        @GET("evaluate/[api_version]/pt/evaluate-member-exts/action/list-page")
        fun listPage(@QueryMap params : Map<String,Any>): Observable<BaseModel<PageList<EvaluateMemberExt>>>

    }


    //--诊断安排
    interface DiagnosisScheduleSServer{
        /**
         * Uses the pb path segment, unlike the pt calls in the member interfaces above. The
         * experts come back paged as PageList<Expert> rather than as a plain list.
         */
        @GET("evaluate/[api_version]/pb/diagnosis-schedules/action/day-experts")
        fun dayExpErts( @QueryMap params : Map<String,Any>):     Observable<BaseModel<PageList<Expert>>>

        /**
         * Returns a flat List<ExpertDay> with no paging wrapper. The query map is the only way to
         * narrow which entries are returned.
         */
        @GET("evaluate/[api_version]/pb/diagnosis-schedules/action/expert-day")
        fun expertDay( @QueryMap params : Map<String,Any>):     Observable<BaseModel<List<ExpertDay>>>

        /**
         * Returns a single Expert object, not a list, although it is built from the same kind of
         * query map as dayExpErts.
         */
        @GET("evaluate/[api_version]/pb/diagnosis-schedules/action/expert-week")
        fun expertWeek( @QueryMap params : Map<String,Any>):     Observable<BaseModel<Expert>>

        /**
         * Declares its result as a Collection rather than a List, so callers can rely only on
         * iteration and size, not on index access.
         */
        @GET("evaluate/[api_version]/pb/diagnosis-schedules/action/weeks")
        fun weeks( @QueryMap params : Map<String,Any>):     Observable<BaseModel<Collection<WeekDay>>>

    }

    //--诊断预约
    interface DiagnosisReseRvationsServer{
        /**
         * The CreateReservationVO body is serialized by the converter. The server's reply is a
         * Long wrapped in BaseModel.
         */
        @POST("evaluate/[api_version]/pt/diagnosis-reservations/action/createReservationOrder")
        fun createReservationOrder(@Body createReservationVO: CreateReservationVO): Observable<BaseModel<Long>>

        /**
         * A GET whose only result is a Boolean. Each subscription to the returned Observable sends
         * the request again, so subscribing twice repeats the action.
         */
        @GET("evaluate/[api_version]/pt/diagnosis-reservations/action/exportInviteNotice")
        fun exportInviteNotice(@QueryMap params : Map<String,Any>): Observable<BaseModel<Boolean>>

        /**
         * Takes the same UserVisitVO body as userActiveInVisit further down. The two calls differ
         * only in their path.
         */
        @POST("evaluate/[api_version]/pt/diagnosis-reservations/action/exportInviteUserVisit")
        fun exportInviteUserVisit(@Body userVisitVO: UserVisitVO): Observable<BaseModel<Boolean>>

        /**
         * Has no parameters, so the request carries nothing but the path. Whatever selects the
         * reservation that is returned is not passed through this interface.
         */
        @GET("evaluate/[api_version]/pt/diagnosis-reservations/action/getExportReservation")
        fun getExportReservation(): Observable<BaseModel<ExportRoomInfoVO>>

        /**
         * Returns PageList<DiagnosisReservationVO>, while listPage below returns
         * PageList<DiagnosisReservation>. Callers therefore receive different element types from
         * the two paged calls.
         */
        @GET("evaluate/[api_version]/pt/diagnosis-reservations/action/getUserReservationByType")
        fun getUserReservationByType(@QueryMap params : Map<String,Any>): Observable<BaseModel<PageList<DiagnosisReservationVO>>>

        /**
         * Pages over DiagnosisReservation entities. The page and filter keys travel in the query
         * map just as they do for the typed query above.
         */
        @GET("evaluate/[api_version]/pt/diagnosis-reservations/action/list-page")
        fun listPage(@QueryMap params : Map<String,Any>): Observable<BaseModel<PageList<DiagnosisReservation>>>

        /**
         * Posts a UserVisitVO and reports only success as a Boolean. No reservation data comes
         * back in the response.
         */
        @POST("evaluate/[api_version]/pt/diagnosis-reservations/action/userActiveInVisit")
        fun userActiveInVisit(@Body userVisitVO: UserVisitVO): Observable<BaseModel<Boolean>>
    }

    /**
     * Mixes path segments: totalCompNutrieNt goes through pb, while the other calls in this
     * interface go through pt.
     */
    interface UserBookInfosServer{
        /**
         * Returns a List of CompNutrient totals chosen by the query map. There is no paging
         * wrapper.
         */
        @GET("evaluate/[api_version]/pb/user-book-infos/action/total-comp-nutrient")
        fun totalCompNutrieNt(@QueryMap params : Map<String,Any>): Observable<BaseModel<List<CompNutrient>>>


        /**
         * Takes the same NutritionAnalysisForm and returns the same Long result as analysisOrder
         * below. The two calls are told apart only by their action path.
         */
        @POST("evaluate/[api_version]/pt/user-book-infos/action/freeNutritionAnalysis")
        fun freeNutritionAnalysis(@Body nutritionAnalysisForm: NutritionAnalysisForm):Observable<BaseModel<Long>>
        /**
         * 营养分析下单
         */
        @POST("evaluate/[api_version]/pt/user-book-infos/action/analysisOrder")
        fun analysisOrder(@Body nutritionAnalysisForm: NutritionAnalysisForm):Observable<BaseModel<Long>>

        /**
         * 查询用户营养分析订单
         */
        @GET("evaluate/[api_version]/pt/user-book-infos/action/orderInfo")
        fun orderInfo(@QueryMap params : Map<String,Any>): Observable<BaseModel<BookInfoVO>>

    }

    //--每日步数
    interface DailyStepSServer{

        /**
         * 每日计划专用步数接收接口
         */
        @POST("evaluate/[api_version]/pt/daily-steps")
        fun post(@Body dailyStep : DailyStep): Observable<BaseModel<Boolean>>

        /**
         * Despite its name, this call takes no path id; the record is selected by whatever entries
         * the caller puts in the query map.
         */
        @GET("evaluate/[api_version]/pt/daily-steps/action/selectById")
        fun selectById( @QueryMap params : Map<String,Any>): Observable<BaseModel<DailyStepVO>>
    }

    //--每日体侧重
    interface DailyBodyDatasServer{
        /**
         * 指定日期查询单个营养数据接口
         */
        @GET("evaluate/[api_version]/pt/daily-body-datas")
        fun get( @QueryMap params : Map<String,Any>):Observable<BaseModel<DailyBodyDataVo>>

    }

    //--每日体侧重数据

    interface DailyBodyDataServer{

        /**
         * 日历营养数据接口
         */
        @GET("evaluate/[api_version]/pt/daily-body-data")
        fun get(@QueryMap params : Map<String,Any>):Observable<BaseModel<List<BodyDataVo>>>

        /**
         * 添加每日体特度数据接口
         */
        @POST("evaluate/[api_version]/pt/daily-body-data")
        fun post(@Body dailyBodyDataForm: DailyBodyDataForm):Observable<BaseModel<Boolean>>


    }

    //--每日体侧重最新数据

    interface DailyBodyDataNewestServer{

        /**
         * 查询指定用户的最新数据
         */
        @GET("evaluate/[api_version]/pt/daily-body-data-newest")
        fun get():Observable<BaseModel<List<BodyDataVo>>>

    }

    //--每日饮水

    interface DailyWatersServer{

        /**
         * 接受饮水量接口
         */
        @POST("evaluate/[api_version]/pt/daily-waters")
        fun post(@Body dailyWater : DailyWater): Observable<BaseModel<Boolean>>

        /**
         * 查询饮水量接口
         */
        @GET("evaluate/[api_version]/pt/daily-waters/action/selectById")
        fun selectById(@QueryMap params : Map<String,Any>): Observable<BaseModel<DailyWaterVO>>


    }

    //--每日运动

    interface DailySportSServer{
        /**
         * 删除每日运动
         */
        @HTTP(method = "DELETE", path = "evaluate/[api_version]/pt/daily-sports/{kid}", hasBody = true)
        fun delete(@Path("kid") kid : String): Observable<BaseModel<Boolean>>

        /**
         * 接受运动数据接口
         */
        @POST("evaluate/[api_version]/pt/daily-sports")
        fun post(@Body dailySportDto : DailySportDTO): Observable<BaseModel<Boolean>>

        /**
         * 查询单日运动数据接口
         */
        @GET("evaluate/[api_version]/pt/daily-sports/action/selectById")
        fun selectById( @QueryMap params : Map<String,Any>): Observable<BaseModel<List<DailySportVO>>>

        /**
         * 更新运动数据接口
         */
        @PUT("evaluate/[api_version]/pt/daily-sports/action/update")
        fun update( @Body dailySportDto : DailySportDTO): Observable<BaseModel<Boolean>>

    }

    //--每日运动基础数据

    interface DailySportSBasesServer{
        /**
         * 查询单个运动基础数据
         */
        @GET("evaluate/[api_version]/pt/daily-sports-bases/{kid}")
        fun get(@Path("kid") kid : String): Observable<BaseModel<DailySportsBase>>

        /**
         * 根据关键字查询运动数据
         */
        @GET("evaluate/[api_version]/pt/daily-sports-bases/action/selectByKeyWord")
        fun selectByKeyWord( @QueryMap params : Map<String,Any>): Observable<BaseModel<List<DailySportsBaseVO>>>

        /**
         * 获取运动卡路里
         */
        @GET("evaluate/[api_version]/pt/daily-sports-bases/action/selectByUserId")
        fun selectByUserId(): Observable<BaseModel<Double>>

    }

    /**
     * Shares EvaluateReportCollect with the questionnaire submit calls, which return lists of it.
     * The bulk calls send a JSON array of Long kids as the request body. batchDelete uses PUT
     * rather than DELETE and answers with a Double instead of a Boolean.
     */
    interface EvaluateRepoRtColleCtsServer{
        /**
         * 获取已评估被测人列表
         */
        @GET("evaluate/[api_version]/pt/evaluate-report-collects/action/page-list")
        fun pageList(@QueryMap params : Map<String, Any>):Observable<BaseModel<PageList<EvaluateReportCollect>>>
        /**
         * 根据评估提交的人员和内容
         */
        @GET("evaluate/[api_version]/pt/evaluate-report-collects/action/get-family")
        fun getFamily(@QueryMap params : Map<String, Any>): Observable<BaseModel<ReportFamilyCollect>>
        /**
         * 判断是否测评过
         */
        @GET("evaluate/[api_version]/pt/evaluate-report-collects/action/has-reported")
        fun hasRepoRted(@QueryMap params : Map<String, Any>): Observable<BaseModel<EvaluateReportCollect>>
        /**
         * 根据订单生成报告
         */
        @POST("evaluate/[api_version]/pt/evaluate-report-collects/action/cooperation-generate-order")
        fun cooperationGenerateOrder(@Body input : ReportPayOrderInput): Observable<BaseModel<ReportPayOrderOut>>
        /**
         * 被代为提交
         */
        @POST("evaluate/[api_version]/pt/evaluate-report-collects/action/substitute-present")
        fun substitutePresent(@Body kids : List<Long>): Observable<BaseModel<Boolean>>

        /**
         *领取
         */
        @POST("evaluate/[api_version]/pt/evaluate-report-collects/action/anonymous-receive")
        fun anonymousReceive(@Body kids : List<Long>): Observable<BaseModel<Boolean>>

        /**
         * 批量删除
         */
        @PUT("evaluate/[api_version]/pt/evaluate-report-collects/action/batch-delete")
        fun batchDelete(@Body kids : List<Long>) : Observable<BaseModel<Double>>
    }


    //--评估报告
    interface EvaluateUserRepoRtsServer{
        /**
         * 获取示例报告数据
         */
        @GET("evaluate/[api_version]/pb/evaluate-user-reports/action/get-example")
        fun getExamplE(@QueryMap params : Map<String,Any>):Observable<BaseModel<ReportTotal>>

        /**
         * 获取营养报告相关信息
         */
        @GET("evaluate/[api_version]/pt/evaluate-user-reports/action/get-all")
        fun getAll(@QueryMap params : Map<String,Any>):Observable<BaseModel<ReportTotal>>

        /**
         * 获取营养报告相关信息（H5）
         */
        @GET("evaluate/[api_version]/pt/evaluate-user-reports/action/get-all-byH5")
        fun getAllByH5(@QueryMap params : Map<String,Any>):Observable<BaseModel<ReportTotal>>

        //子评估
        /**
         * 获取子评估相关信息
         */
        @GET("evaluate/[api_version]/pt/evaluate-user-reports/action/get-all-byMiniProgram")
        fun getAllByMiniProgram(@QueryMap params : Map<String,Any>):Observable<BaseModel<ReportTotal>>

        /**
         * 获取子评估相关信息
         */
        @GET("evaluate/[api_version]/pb/evaluate-user-reports/action/preview-all-byMiniProgram")
        fun previewAllByMiniProgram(@QueryMap params : Map<String,Any>):Observable<BaseModel<ReportTotal>>

        /**
         * 获取营养排行
         */
        @GET("evaluate/[api_version]/pb/evaluate-user-reports/action/get-table-nutrition")
        fun getTableNutritioN(@QueryMap params : Map<String,Any>):Observable<BaseModel<List<ReportGroup>>>


        /**
         * 根据订单获取营养排行
         */
        @GET("evaluate/[api_version]/pb/evaluate-user-reports/action/get-table-nutrition-byOrder")
        fun getTableNutritioNByOrder(@QueryMap params : Map<String,Any>):Observable<BaseModel<Long>>



        /**
         * 获取评估分享信息
         */
        @GET("evaluate/[api_version]/pt/evaluate-user-reports/action/get-share")
        fun getShare(@QueryMap params : Map<String,Any>):Observable<BaseModel<JSONObject>>

    }

    /**
     * Offers one call with no arguments on the nutrition/action/title path. It returns a single
     * NutritionVO.
     */
    interface NutritionServer{
        /**
         * 获取卡片信息
         */
        @GET("evaluate/[api_version]/pt/nutrition/action/title")
        fun title() :    Observable<BaseModel<NutritionVO>>

    }
    /**
     * Both calls PUT under the same nutrition/action path as NutritionServer. Each takes a
     * DefaultNutritionDTO body, even though the parameter is named kid.
     */
    interface ActionServer{
        /**
         * 设置为默认处方单
         */
        @PUT("evaluate/[api_version]/pt/nutrition/action/default/diet")
        fun diet(@Body kid: DefaultNutritionDTO): Observable<BaseModel<Boolean>>

        /**
         * 设置为默认计划
         */
        @PUT("evaluate/[api_version]/pt/nutrition/action/default/plan")
        fun plan(@Body kid: DefaultNutritionDTO): Observable<BaseModel<Boolean>>
    }


    //--评估健康管家组
    interface HealthButlerGroupsServer{
        /**
         * 获取评估健康管家组列表
         */
        @GET("evaluate/[api_version]/pt/health-butler-groups/action/list-page")
        fun listPage(@QueryMap params : Map<String,Any>): Observable<BaseModel<PageList<HealthButlerGroup>>>

    }
    //--用户评估统计
    interface EvaluateStatiSticSSServer{
        /**
         * 分页获取统计表
         */
        @GET("evaluate/[api_version]/pt/evaluate-statisticss/action/list-page")
        fun listPage(@QueryMap params : Map<String,Any>): Observable<BaseModel<PageList<EvaluateStatistics>>>

    }
    /**
     * A no-argument GET on a pb path that returns only a Boolean. No query or body data is sent.
     */
    interface HealthsServer{
        /**
         * 健康检查
         */
        @GET("evaluate/[api_version]/pb/healths/action/check")
        fun check(): Observable<BaseModel<Boolean>>

    }

    //--营养信息
    interface NounInfosServer{
        /**
         * 获取单个营养解释信息
         */
        @GET("evaluate/[api_version]/pb/noun-infos/action/singleExplain")
        fun singleExplain(@QueryMap params : Map<String,Any>): Observable<BaseModel<String>>

        /**
         * 获取营养解释信息
         */
        @GET("evaluate/[api_version]/pb/noun-infos/action/explain")
        fun explain(@QueryMap params : Map<String,Any>): Observable<BaseModel<Map<String,String>>>
        /**
         * 搜索营养信息
         */
        @GET("evaluate/[api_version]/pb/noun-infos/action/nounSearch")
        fun nounSearch(@QueryMap params : Map<String,Any>): Observable<BaseModel<List<NounInfo>>>
        /**
         * 获取营养信息详情
         */
        @GET("evaluate/[api_version]/pb/noun-infos/action/detail")
        fun detail(@QueryMap params : Map<String,Any>): Observable<BaseModel<NounInfo>>


        /**
         * 分页查询营养信息
         */
        @GET("evaluate/[api_version]/pb/noun-infos/action/list-page")
        fun listPage(@QueryMap params : Map<String,Any>): Observable<BaseModel<PageList<NounInfo>>>
        /**
         * 根据营养信息类别查找/搜索
         */
        @GET("evaluate/[api_version]/pb/noun-infos/action/list-by-clsname")
        fun listByClsname(@QueryMap params : Map<String,Any>): Observable<BaseModel<PageList<NounInfo>>>

    }
    //--营养信息分类
    interface NounClasssServer{

        /**
         * 分页查询分类
         */
        @GET("evaluate/[api_version]/pb/noun-classs/action/list-page")
        fun listPage(@QueryMap params : Map<String,Any>): Observable<BaseModel<PageList<NounClass>>>

    }


    /*每日摘要接口*/
    interface DailyServer{
        /**
         * 根据userID和指定日期获取用户数据
         */
        @GET("evaluate/[api_version]/pt/daily/action/get-data")
        fun getData(@QueryMap params :Map<String,Any> ):Observable<BaseModel<DailyDataVO>>
        /**
         * 根据userID和指定日期获取用户饮食、饮水、运动记录
         */
        @GET("evaluate/[api_version]/pt/daily/action/get-record")
        fun getRecoRd(@QueryMap params :Map<String,Any> ):Observable<BaseModel<List<DailyRecordVO>>>
        /**
         * 根据userID和指定日期获取用户饮食、饮水、运动报告
         */
        @GET("evaluate/[api_version]/pt/daily/action/get-report")
        fun getRepoRt(@QueryMap params :Map<String,Any> ): Observable<BaseModel<DailyReportVO>>

        /**
         * 获取用户当天及上几天的数据
         */
        @GET("evaluate/[api_version]/pt/daily/action/get-UserEvaluate")
        fun getUserEvaluate(): Observable<BaseModel<UserEvaluateVO>>
        /**
         * 获取当天的smartnutrition数据
         */
        @GET("evaluate/[api_version]/pt/daily/action/get-SmartNutrition")
        fun getSmartNutrition(): Observable<BaseModel<SmartNutritionVO>>
    }

    //评估增值服务会员开通
    interface EvaluateVipRecoRdsServer {
        /**
         *  开通增值服务
         */
        @POST("evaluate/[api_version]/evaluate-vip-records/action/createOrExtend")
        fun createOrExtend(@Body evaluateVipRecordDTO: EvaluateVipRecordDTO):Observable<BaseModel<Boolean>>

        /**
         * Takes no arguments and returns a single EvaluateUserRecordVO, not a collection, even
         * though the method is named listRecord.
         */
        @GET("evaluate/[api_version]/pt/evaluate-vip-records/action/listRecord")
        fun listRecord():Observable<BaseModel<EvaluateUserRecordVO>>

        /**
         * Sends the query map to the pt path. getVipStatusForPublic below sends the same kind of
         * map to the pb path and decodes the same EvaluateVipRecordVO.
         */
        @GET("evaluate/[api_version]/pt/evaluate-vip-records/action/getVipStatus")
        fun getVipStatus(@QueryMap params :Map<String,Any> ):Observable<BaseModel<EvaluateVipRecordVO>>

        /**
         * Mirrors getVipStatus except for the pb segment, so switching between the two changes
         * only which server route is hit.
         */
        @GET("evaluate/[api_version]/pb/evaluate-vip-records/action/getVipStatusForPublic")
        fun getVipStatusForPublic(@QueryMap params :Map<String,Any> ):Observable<BaseModel<EvaluateVipRecordVO>>



    }

    /**
     * Offers the full set of diet operations. post answers with a Long, while put and delete
     * identify the record by the {kid} path segment and answer with Booleans. list and list2
     * return different form types. delete sets hasBody although no parameter supplies a body, so
     * the DELETE is sent with an empty body.
     */
    interface DailyDietsServer{
        //添加、更新每日饮食
        @POST("evaluate/[api_version]/pt/daily-diets")
        fun post(@Body dto: DailyDietDTO):  Observable<BaseModel<Long>>

        //更新每日饮食
        @PUT("evaluate/[api_version]/pt/daily-diets/{kid}")

        fun put(@Path("kid") kid:String,@Body dto: DailyDietDTO): Observable<BaseModel<Boolean>>


        //获取每日饮食列表
        @GET("evaluate/[api_version]/pt/daily-diets/action/list")
        fun list(@QueryMap params :Map<String,Any> ):  Observable<BaseModel<DailyDietListForm>>

        //获取每日饮食列表2.0
        @GET("evaluate/[api_version]/pt/daily-diets/action/list2")
        fun list2(@QueryMap params :Map<String,Any> ):  Observable<BaseModel<DailyDietForm>>

        // 删除每日饮食
        @HTTP(method = "DELETE", path = "evaluate/[api_version]/pt/daily-diets/{kid}", hasBody = true)

        fun delete(@Path("kid") kid:String): Observable<BaseModel<Boolean>>

        /**
         *获取每日热量数据
         */
        @GET("evaluate/[api_version]/pt/daily-diets/action/listDailyFoodComps")
        fun listDailyFoodComps(@QueryMap params: Map<String, Any>):Observable<BaseModel<DailyKcalVO>>

        /**
         *根据饮食计划生成的处方单预览
         */
        @GET("evaluate/[api_version]/pt/daily-diets/action/report-plan")
        fun reportPlan(): Observable<BaseModel<EvaluateDietPlanVO>>


    }

    /**
     * listAdmin returns DailyBloodSugarListVO, but last returns a single DailyBloodSugar. post
     * sends a DailyBloodSugarDTO and answers only with a Boolean.
     */
    interface DailyBloodSugarSServer{

        /**
         * 每日血糖列表后台查询
         */
        @GET("evaluate/[api_version]/pt/daily-blood-sugars/action/list-admin")
        fun listAdmin(@QueryMap params :Map<String,Any> ):  Observable<BaseModel<DailyBloodSugarListVO>>


        /**
         * 每日血糖提交/修改
         */
        @POST("evaluate/[api_version]/pt/daily-blood-sugars")
        fun post(@Body dto: DailyBloodSugarDTO): Observable<BaseModel<Boolean>>




        /**
         * 每日血糖最后一条记录
         */
        @GET("evaluate/[api_version]/pt/daily-blood-sugars/action/last")
        fun last(): Observable<BaseModel<DailyBloodSugar>>

    }


    //--营养饮食计划

    interface EvaluateDietPlansServer{
        /**
         * Has no parameters. The number in the action path is fixed text, so this call cannot ask
         * for a different variant.
         */
        @GET("evaluate/[api_version]/pt/evaluate-diet-plans/action/get-plan-1200")
        fun getPlan1200(): Observable<BaseModel<EvaluateDietPlanVO>>

        /**
         * A no-argument GET that decodes the same EvaluateDietPlanVO as getPlan1200 and the
         * report-plan calls.
         */
        @GET("evaluate/[api_version]/pt/evaluate-diet-plans/action/get-plan")
        fun getPlan(): Observable<BaseModel<EvaluateDietPlanVO>>


        /**
         *获取同种热量饮食结构列表
         */
        @GET("evaluate/[api_version]/pt/evaluate-diet-plans/action/get-plan-exchange")
        fun getPlanExchangE(@QueryMap params :Map<String,Any> ): Observable<BaseModel<PageList<EvaluateDietPlanDetail>>>



        /**
         * Unlike getPlan1200, this fixed-number variant accepts a query map, so the caller can add
         * parameters to it.
         */
        @GET("evaluate/[api_version]/pt/evaluate-diet-plans/action/get-plan-358")
        fun getPlan358(@QueryMap params :Map<String,Any> ): Observable<BaseModel<EvaluateDietPlanVO>>

        /**
         * 获取处方单根据孕期数据
         */
        @GET("evaluate/[api_version]/pt/evaluate-diet-plans/action/get-scheme-plan")
        fun getSchemePlan(@QueryMap params :Map<String,Any> ): Observable<BaseModel<EvaluateDietPlanVO>>

        /**
         * 根据报告获取处方单
         */
        @GET("evaluate/[api_version]/pt/evaluate-diet-plans/action/get-report-plan")
        fun getRepoRtPlan(@QueryMap params :Map<String,Any> ): Observable<BaseModel<EvaluateDietPlanVO>>


        /**
         * 获取处方单根据孕期数据
         */
        @GET("evaluate/[api_version]/pt/evaluate-diet-plans/action/get-scheme-plan-kid")
        fun getSchemePlanKid(@QueryMap params :Map<String,Any> ): Observable<BaseModel<EvaluateDietPlanVO>>

    }


    //--评估客服

    interface EvaluateBackVisitServer{
        /**
         * 提交回访内容:
         */
        @POST("evaluate/[api_version]/pt/evaluate-back-visit")
        fun post(@Body body: UserBackVisitForm):Observable<BaseModel<Boolean>>

        /**
         * 获取回访类型:
         */
        @GET("evaluate/[api_version]/pt/evaluate-back-visit/action/get-type")
        fun getType():Observable<BaseModel<String>>
    }
    /**
     * Only lists the EvaluateBackVisitListVO entries. Submitting a visit and reading its type are
     * done through EvaluateBackVisitServer above.
     */
    interface EvaluateBackVisitsServer{
        /**
         * 获取 回访列表:
         */
        @GET("evaluate/[api_version]/pt/evaluate-back-visits")
        fun get():Observable<BaseModel<List<EvaluateBackVisitListVO>>>

    }


    /**
     * Posts an ExcelExportRecord and gets back only a Boolean. No file content comes back through
     * this call.
     */
    interface ExcelExportsServer{
        /**
         * 接收导出请求:
         */
        @POST("evaluate/[api_version]/pt/excel-exports/action/export")
        fun export(@Body excelExportRecord: ExcelExportRecord):Observable<BaseModel<Boolean>>
    }

    interface ExcelImportsServer{
        /**
         * 接收导入请求:
         */
        @Multipart
        @POST("evaluate/[api_version]/pt/excel-imports/action/import")
        fun import(@Part file: MultipartBody.Part):Observable<BaseModel<Boolean>>
    }

    //--教务
    interface TableNutritioNVipRecoRdsServer {

        /**
         * 判断用户是否开通教务服务:
         */
        @POST("evaluate/[api_version]/pt/table-nutrition-vip-records/action/getTableNutritionVipRecord")
        fun getTableNutritionVipRecord():Observable<BaseModel<TableNutritionVipRecordVO>>

        /**
         * 开通教务服务：
         */
        @POST("evaluate/[api_version]/table-nutrition-vip-records/action/createOrExtend")
        fun createOrExtend(@Body dto: TableNutritionVipRecordDTO):Observable<BaseModel<Boolean>>
    }


    /**
     * Five start calls (plain, auto, anonymous, substitute, cooperation) all return
     * DynamicQuestionnaireResult and differ only in path. nextForm and dynamicCheCk post single
     * objects. The three submit calls post a List<ReportGenerateForm> and decode a
     * List<EvaluateReportCollect>, the same element type that the report-collect calls return.
     */
    interface EvaluateQuestionnaireServer{

        /**
         * 开始填写表单，自动回填
         */
        @GET("evaluate/[api_version]/pt/evaluate-questionnaire/action/start-form-auto")
        fun startFormAuto(@QueryMap params :Map<String,Any> ): Observable<BaseModel<DynamicQuestionnaireResult>>

        /**
         * Returns DynamicQuestionnaireStatement rather than the DynamicQuestionnaireResult that
         * the start calls return, so its response is handled with a different type.
         */
        @GET("evaluate/[api_version]/pt/evaluate-questionnaire/action/statement-form")
        fun statementForm(@QueryMap params: Map<String, Any>): Observable<BaseModel<DynamicQuestionnaireStatement>>

        /**
         * 提交表单
         */
        @POST("evaluate/[api_version]/pt/evaluate-questionnaire/action/submit-form")
        fun submitForm(@Body generateForms: List<ReportGenerateForm>): Observable<BaseModel<List<EvaluateReportCollect>>>
        /**
         *下一步动态判断
         */
        @POST("evaluate/[api_version]/pt/evaluate-questionnaire/action/next-form")
        fun nextForm(@Body body: UserQuestionnaireNext):Observable<BaseModel<NextForm>>
        /**
         * 动态验证
         */
        @POST("evaluate/[api_version]/pt/evaluate-questionnaire/action/dynamic-check")
        fun dynamicCheCk(@Body body: DynamicQuestionnaireCheck):Observable<BaseModel<Boolean>>

        /**
         * 开始填写表单
         */
        @GET("evaluate/[api_version]/pt/evaluate-questionnaire/action/start-form")
        fun startForm(@QueryMap params :Map<String,Any> ): Observable<BaseModel<DynamicQuestionnaireResult>>

        /**
         * 匿名开始：
         */
        @GET("evaluate/[api_version]/pt/evaluate-questionnaire/action/start-form-anonymous")
        fun startFormAnonymous(@QueryMap params :Map<String,Any> ): Observable<BaseModel<DynamicQuestionnaireResult>>

        /**
         * 代测开始：
         */
        @GET("evaluate/[api_version]/pt/evaluate-questionnaire/action/start-form-substitute")
        fun startFormSubStitute(@QueryMap params :Map<String,Any> ): Observable<BaseModel<DynamicQuestionnaireResult>>
 /**
         *活动评估测评开始
         */
        @GET("evaluate/[api_version]/pt/evaluate-questionnaire/action/start-form-cooperation")
        fun startFormCooperation(@QueryMap params :Map<String,Any> ): Observable<BaseModel<DynamicQuestionnaireResult>>

        /**
         * 提交表单H5
         */
        @POST("evaluate/[api_version]/pt/evaluate-questionnaire/action/submit-form-h5")
        fun submitFormH5(@Body generateForms: List<ReportGenerateForm>): Observable<BaseModel<List<EvaluateReportCollect>>>
        /**
         * 提交活动表单
         */
        @POST("evaluate/[api_version]/pt/evaluate-questionnaire/action/submit-form-activity")
        fun submitFormActivity(@Body generateForms: List<ReportGenerateForm>): Observable<BaseModel<List<EvaluateReportCollect>>>
    }
    //每日报告
    interface DailyRepoRtsServer{

        /**
         * 分页查询营养日报表
         */
        @GET("evaluate/[api_version]/pt/daily-reports/action/list-page")
        fun listPage(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<DailyReport>>>
    }
    //用户风险预警表
    interface DailyRepoRtColleCtsServer{
        /**
         * 用户风险预警表列表
         */
        @GET("evaluate/[api_version]/pt/daily-report-collects/action/list-page")
        fun listPage(@QueryMap params :Map<String,Any> ):Observable<BaseModel<PageList<DailyReportCollect>>>
    }

    /**
     * Both calls return SchemeBodyDTO and differ only in their action path. SchemesHeadServer
     * further down fetches the matching head type from a pb path.
     */
    interface SchemesBodyServer{
        /**
         * The scheme body is selected solely by the query map entries. The caller decides which
         * keys are sent.
         */
        @GET("evaluate/[api_version]/pt/schemes-body/action/detail")
        fun detail(@QueryMap params: Map<String, Any>): Observable<BaseModel<SchemeBodyDTO>>

        /**
         * Decodes the same SchemeBodyDTO as detail. Only the detail-kid path tells the two
         * requests apart.
         */
        @GET("evaluate/[api_version]/pt/schemes-body/action/detail-kid")
        fun detailKid(@QueryMap params: Map<String, Any>): Observable<BaseModel<SchemeBodyDTO>>

    }

    //服务管家

    //获取当前评估用户的健康服务订单
    interface HealthServiceOrdersServer{
        /**
         * Declares MutableMap, which compiles to the same java.util.Map as a read-only Map.
         * Retrofit treats it exactly like the Map parameters elsewhere and only reads it.
         */
        @GET("evaluate/[api_version]/pt/health-service-orders/action/list-page")
        fun listPage(@QueryMap params : MutableMap<String,Any>): Observable<BaseModel<PageList<HealthServiceOrder>>>
    }

    //健康订单操作记录
    interface HealthServiceOrderRecoRdMsgsServer{
        /**
         * Posts a HealthServiceOrderRecordMsg and decodes a Long reply.
         * HealthNeedOrderRecoRdMsgsServer uses the same pattern for need-order messages.
         */
        @POST("evaluate/[api_version]/pt/health-service-order-record-msgs/action/create")
        fun create(@Body healthServiceOrderRecordMsg: HealthServiceOrderRecordMsg): Observable<BaseModel<Long>>

        /**
         * pageHistory and pageNew return the same PageList<HealthServiceOrderRecordMsgVO>. The
         * path alone decides which page the server builds.
         */
        @GET("evaluate/[api_version]/pt/health-service-order-record-msgs/action/page-history")
        fun pageHistory(@QueryMap params: MutableMap<String, Any>): Observable<BaseModel<PageList<HealthServiceOrderRecordMsgVO>>>

        /**
         * Differs from pageHistory only in the page-new action path. The query map can hold the
         * same kinds of keys.
         */
        @GET("evaluate/[api_version]/pt/health-service-order-record-msgs/action/page-new")
        fun pageNew(@QueryMap params: MutableMap<String, Any>): Observable<BaseModel<PageList<HealthServiceOrderRecordMsgVO>>>


    }


    //需求
    interface HealthNeedOrdersServer{

        /**
         * 创建需求单
         */
        @POST("evaluate/[api_version]/pt/health-need-orders/action/create")
        fun create(@Body dto:HealthNeedOrderDTO): Observable<BaseModel<Boolean>>

        //查询客户档案
        @GET("evaluate/[api_version]/pt/health-need-orders/action/status")
        fun  status(@QueryMap params: Map<String, Any>): Observable<BaseModel<HealthNeedOrder>>

        /**
         * Takes no arguments and decodes a Double rather than the HealthNeedOrder that status
         * returns.
         */
        @GET("evaluate/[api_version]/pt/health-need-orders/action/status-by-user")
        fun  statusByUser(): Observable<BaseModel<Double>>

        /**
         * Returns HealthNeedOrderDetailVO, a different type from the HealthNeedOrder that status
         * and list deliver.
         */
        @GET("evaluate/[api_version]/pt/health-need-orders/action/detail")
        fun  detail(@QueryMap params: Map<String, Any>): Observable<BaseModel<HealthNeedOrderDetailVO>>
        /**
         *  当前评估人有无订单：
         */
        @GET("evaluate/[api_version]/pt/health-need-orders/action/has-order")
        fun hasOrder(): Observable<BaseModel<Boolean>>

        /**
         * Posts a HealthNeedOrderAdminDTO and reports only a Boolean. The order itself is not
         * returned in the response.
         */
        @POST("evaluate/[api_version]/pt/health-need-orders/action/transfer")
        fun transfer(@Body dto: HealthNeedOrderAdminDTO): Observable<BaseModel<Boolean>>

        /**
         * 分页查询
         */
        @GET("evaluate/[api_version]/pt/health-need-orders/action/list")
        fun list(@QueryMap params: Map<String, Any>):  Observable<BaseModel<PageList<HealthNeedOrder>>>
    }

    /**
     * Mirrors HealthServiceOrderRecoRdMsgsServer with a create call and two paged reads, but on
     * the need-order message paths and with the need-order message types.
     */
    interface HealthNeedOrderRecoRdMsgsServer{

        /**
         * Returns the Long reply for a newly posted HealthNeedOrderRecordMsg, the same reply type
         * as the service-order create.
         */
        @POST("evaluate/[api_version]/pt/health-need-order-record-msgs/action/create")
        fun create (@Body healthNeedOrderRecordMsg: HealthNeedOrderRecordMsg):Observable<BaseModel<Long>>

        /**
         * Pages HealthNeedOrderRecordMsgVO entries. The keys in the mutable query map are read but
         * never changed by Retrofit.
         */
        @GET("evaluate/[api_version]/pt/health-need-order-record-msgs/action/page-new")
        fun pageNew(@QueryMap params: MutableMap<String, Any>): Observable<BaseModel<PageList<HealthNeedOrderRecordMsgVO>>>

        /**
         * Shares its response type with pageNew. The page-history path is the only difference
         * between the two calls.
         */
        @GET("evaluate/[api_version]/pt/health-need-order-record-msgs/action/page-history")
        fun pageHistory(@QueryMap params: MutableMap<String, Any>): Observable<BaseModel<PageList<HealthNeedOrderRecordMsgVO>>>

    }
    //健康服务策划方案
    interface HealthServicePlansServer{

        /**
         * 查询方案
         */
        @GET("evaluate/[api_version]/pt/health-service-plans/action/list-page")
        fun listPage(@QueryMap params : MutableMap<String,Any>): Observable<BaseModel<PageList<HealthServicePlan>>>

        //根据需求单查询方案
        @GET("evaluate/[api_version]/pt/health-service-plans/action/detail-by-need")
        fun  detailByNeed(@QueryMap params: Map<String, Any>): Observable<BaseModel<HealthServicePlanVO>>

        /**
         * Decodes the same HealthServicePlanVO as detailByNeed. The two calls differ only in their
         * path and in the query keys the caller chooses.
         */
        @GET("evaluate/[api_version]/pt/health-service-plans/action/detail")
        fun  detail(@QueryMap params: Map<String, Any>): Observable<BaseModel<HealthServicePlanVO>>

    }

    /**
     * Has a single paged read on the plan-details path. Which plan's details come back depends
     * only on the query map.
     */
    interface HealthServicePlanDetailsServer{
        /**
         * 查询策划详情
         */
        @GET("evaluate/[api_version]/pt/health-service-plan-details/action/list-page")
        fun listPage(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<HealthServicePlanDetail>>>

    }

    /**
     * Declares only a paged query. No create or update calls exist in this interface.
     */
    interface HealthManagerServiceSServer{
        /**
         * Returns PageList<HealthManagerService>. HealthManagerServiceDetailsServer pages the
         * matching detail entries.
         */
        @GET("evaluate/[api_version]/pt/health-manager-services/action/list-page")
        fun listPage(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<HealthManagerService>>>

    }

    //服务详情
    interface HealthManagerServiceDetailsServer{

        /**
         * 获取服务管家服务详情列表
         */
        @GET("evaluate/[api_version]/pt/health-manager-service-details/action/list-page")
        fun listPage(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<HealthManagerServiceDetail>>>
    }
    /**
     * 服务套餐
     */
    interface EvaluateClassifyPricesServer{
        /**
         * 获取评估服务分类价格
         */
        @GET("evaluate/[api_version]/pb/evaluate-classify-prices/action/detailForApp")
        fun detailForApp(@QueryMap params: Map<String, Any>):Observable<BaseModel<EvaluateClassifyPriceVO>>
    }

    /**
     * 体重数据上传：
     */
    interface WomanWeightsServer{
        /**
         * 创建人体重数据
         */
        @POST("evaluate/[api_version]/pt/woman-weights/action/create")
        fun create(@Body womanWeight: WomanWeight): Observable<BaseModel<Boolean>>

        /**
         * Posts the same WomanWeight body as create. Only the path suffix differs, and the reply
         * is a Boolean.
         */
        @POST("evaluate/[api_version]/pt/woman-weights/action/createCh")
        fun createCh(@Body womanWeight: WomanWeight): Observable<BaseModel<Boolean>>

        /**
         * Sends the whole WomanWeight object with PUT, with no kid in the path, so the body itself
         * must identify the record.
         */
        @PUT("evaluate/[api_version]/pt/woman-weights/action/update")
        fun update(@Body womanWeight: WomanWeight): Observable<BaseModel<Boolean>>

        /**
         * The path-suffixed counterpart of update. It sends an identical WomanWeight body.
         */
        @PUT("evaluate/[api_version]/pt/woman-weights/action/updateCh")
        fun updateCh(@Body womanWeight: WomanWeight): Observable<BaseModel<Boolean>>

        /**
         * Decodes a single WomanWeight selected by the query map, the same type that this
         * interface's create and update calls send.
         */
        @GET("evaluate/[api_version]/pt/woman-weights/action/detail")
        fun detail(@QueryMap params: Map<String, Any>): Observable<BaseModel<WomanWeight>>

        //分页查询体重数据
        @GET("evaluate/[api_version]/pt/woman-weights/action/list-page")
        fun listPage(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<WomanWeight>>>

        /**
         * 获取体重曲线
         */
        @GET("evaluate/[api_version]/pt/woman-weights/action/getWeightCurveCh")
        fun getWeightCurveCh(@QueryMap params: Map<String, Any>): Observable<BaseModel<WeightCurveChVO>>


        /**
         * 获取胖瘦监测曲线
         */
        @GET("evaluate/[api_version]/pt/woman-weights/action/getWomanIncWeightCurve")
        fun getWomanIncWeightCurve(@QueryMap params: Map<String, Any>): Observable<BaseModel<IncreaseWeightCurveVO>>


    }
    /**
     * Holds only the delete call, on the singular woman-weight path. The plural WomanWeightsServer
     * has no delete of its own.
     */
    interface WomanWeightServer{
        /**
         * The record is addressed by the {kid} path segment. hasBody is set although no parameter
         * supplies a body, so an empty body is sent.
         */
        @HTTP(method = "DELETE", path = "evaluate/[api_version]/pt/woman-weight/{kid}", hasBody = true)
        fun delete(@Path("kid") kid : String): Observable<BaseModel<Boolean>>

    }

    /**
     * 用户信息
     */
    interface WomanInfosServer{

        /**
         * Posts a WomanInfo and decodes a Long. The update calls for the same type answer with a
         * Boolean instead.
         */
        @POST("evaluate/[api_version]/pt/woman-infos/action/create")
        fun create(@Body womanInfo: WomanInfo): Observable<BaseModel<Long>>

        /**
         * Mirrors create on the path-suffixed route, with the same body type and the same Long
         * reply.
         */
        @POST("evaluate/[api_version]/pt/woman-infos/action/createCh")
        fun createCh(@Body womanInfo: WomanInfo): Observable<BaseModel<Long>>

        /**
         * PUT with no path kid, so the WomanInfo body itself must carry what identifies the
         * record.
         */
        @PUT("evaluate/[api_version]/pt/woman-infos/action/update")
        fun update(@Body womanInfo: WomanInfo): Observable<BaseModel<Boolean>>

        /**
         * The path-suffixed counterpart of update. It sends the same WomanInfo body.
         */
        @PUT("evaluate/[api_version]/pt/woman-infos/action/updateCh")
        fun updateCh(@Body womanInfo: WomanInfo): Observable<BaseModel<Boolean>>

        /**
         * Returns one WomanInfo chosen by the query map entries.
         */
        @GET("evaluate/[api_version]/pt/woman-infos/action/detail")
        fun detail(@QueryMap params: Map<String, Any>): Observable<BaseModel<WomanInfo>>

        /**
         * Pages WomanInfo records with paging keys supplied in the query map.
         */
        @GET("evaluate/[api_version]/pt/woman-infos/action/list-page")
        fun listPage(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<WomanInfo>>>

    }
    /**
     * 评估人提交方案
     */
    interface UserSchemeSServer{

        /**
         * Posts a SchemeMQ body and decodes a CheckSchemeVO, a different type from the UserScheme
         * that listPage returns.
         */
        @POST("evaluate/[api_version]/pt/user-schemes/action/schemeInput")
        fun schemeInput(@Body schemeMQ: SchemeMQ): Observable<BaseModel<CheckSchemeVO>>

        /**
         * Returns paged UserScheme records filtered by the caller's query map.
         */
        @GET("evaluate/[api_version]/pt/user-schemes/action/list-page")
        fun listPage(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<UserScheme>>>
    }

    /**
     * Goes through the pb path, whereas SchemesBodyServer's detail calls go through pt.
     */
    interface SchemesHeadServer{
        /**
         * Returns a SchemeHeadDTO chosen by the query map.
         */
        @GET("evaluate/[api_version]/pb/schemes-head/action/detail")
        fun detail(@QueryMap params: Map<String, Any>): Observable<BaseModel<SchemeHeadDTO>>

    }

    /**
     * Offers one paged search over DiseaseNutritionAdvise records. The search terms travel only in
     * the query map.
     */
    interface DiseaseNutritioNAdvisesServer{

        /**
         * 疾病营养搜索功能
         */
        @GET("evaluate/[api_version]/pt/disease-nutrition-advises/action/list-page")
        fun listPage(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<DiseaseNutritionAdvise>>>
    }
    /**
     * Mixes path segments: listPage uses pt, while create uses pb.
     */
    interface UserResouRcesServer{
        /**
         * Returns paged UserResource records. create below posts the different UserResourceDTO
         * type.
         */
        @GET("evaluate/[api_version]/pt/user-resources/action/list-page")
        fun listPage(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<UserResource>>>

        /**
         * 创建用户会话记录
         */
        @POST("evaluate/[api_version]/pb/user-resources/action/create")
        fun create(@Body userResourceDTO: UserResourceDTO): Observable<BaseModel<Boolean>>

    }


    //-- 个人增值服务开通记录
    interface VipThroughTrainLogsServer{


        /**
         * 分页查询开通记录
         */
        @GET("evaluate/[api_version]/pt/vip-through-train-logs/action/list-page")
        fun listPage(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<VipThroughTrainLog>>>
    }
    //-- 个人增值服务开通详情
    interface VipThroughTrainServer{
        /**
         * 获取开通详情
         */
        @GET("evaluate/[api_version]/pt/vip-through-train/action/detail")
        fun detail(): Observable<BaseModel<VIPThroughTrainDetailVO>>

        /**
         * 获取开通状态
         */
        @GET("evaluate/[api_version]/pt/vip-through-train/action/getState")
        fun getState(): Observable<BaseModel<Double>>

        /**
         * 获取开通状态（含权益）
         */
        @GET("evaluate/[api_version]/pt/vip-through-train/action/getStateWithRights")
        fun getStateWithRights(@QueryMap params: Map<String, Any>): Observable<BaseModel<Double>>
    }
    //-- 个人增值服务卡片
    interface VipThroughTrainCardsServer{


        /**
         * 分页查询卡片
         */
        @GET("evaluate/[api_version]/pt/vip-through-train-cards/action/list-page")
        fun listPage(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<VipThroughTrainCard>>>


        /**
         * A no-argument pb call that decodes the same VIPThroughTrainDetailVO as
         * VipThroughTrainServer.detail on the pt path.
         */
        @GET("evaluate/[api_version]/pb/vip-through-train-cards/action/share-detail")
        fun shareDetail(): Observable<BaseModel<VIPThroughTrainDetailVO>>
    }


    //用户优惠券
    interface ExchangeCodeInfosServer{

        /**
         * 优惠券查询
         */
        @GET("evaluate/[api_version]/pt/exchange-code-infos/action/my-code")
        fun myCode(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<ExchangeCodeValueVO>>>

        /**
         * A GET with a query map that answers only with a Boolean. Each subscription sends the
         * request again.
         */
        @GET("evaluate/[api_version]/pt/exchange-code-infos/action/consumeCode")
        fun consumeCode(@QueryMap params: Map<String, Any>): Observable<BaseModel<Boolean>>

        /**
         * Unlike consumeCode, this call sends its input as an ExchangeCodeValueUseDTO body via PUT
         * rather than as query parameters.
         */
        @PUT("evaluate/[api_version]/pt/exchange-code-infos/action/use-code")
        fun useCode(@Body codeValueUseDTO: ExchangeCodeValueUseDTO): Observable<BaseModel<Boolean>>

    }



    //教务下训练服务的权益
    interface VipThroughTrainRightssServer{

        /**
         * 分页查询权益
         */
        @GET("evaluate/[api_version]/pt/vip-through-train-rightss/action/list-page")
        fun listPage(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<VipThroughTrainRights>>>
    }
    //后台充值会员记录
    interface BackgroundRechaRgeVipRecoRdsServer{
        /**
         * 分页查询后台充值会员记录
         */
        @GET("evaluate/[api_version]/pt/background-recharge-vip-records/action/list-page")
        fun listPage(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<BackgroundRechargeVipRecord>>>
    }

    //面诊计划

    interface NutritionConsultationRecoRdsServer{

        /**
         * 详情
         */
        @GET("evaluate/[api_version]/pt/nutrition-consultation-records/action/detail")
        fun detail(@QueryMap params: Map<String,Any>): Observable<BaseModel<NutritionConsultationRecordVO>>


        //面诊信息界面
        @GET("evaluate/[api_version]/pt/nutrition-consultation-records/action/get-session")
        fun getSeSSion(@QueryMap params: Map<String,Any>): Observable<BaseModel<ConsultationSessionVO>>



        /**
         * Sends a KidRequest<String> body with PUT. reserveAgree, reserveRefuse and reserveCanCel
         * below use the same body shape.
         */
        @PUT("evaluate/[api_version]/pt/nutrition-consultation-records/action/mark-send-disease")
        fun markSendDisease(@Body  kidRequest: KidRequest<String>): Observable<BaseModel<Boolean>>

        /**
         * Returns HealthConsultationStatusVO, a different type from the
         * NutritionConsultationStatusVO that status returns.
         */
        @GET("evaluate/[api_version]/pt/nutrition-consultation-records/action/consulting-status")
        fun consultingStatuS(@QueryMap params: MutableMap<String,Any>): Observable<BaseModel<HealthConsultationStatusVO>>

        /**
         * This call and the my-consultation, my-customer(s), my-dietitian and my-reserve-customer
         * reads all return PageList<NutritionConsultationRecordVO>. They differ only in their
         * action path.
         */
        @GET("evaluate/[api_version]/pt/nutrition-consultation-records/action/my-consultations")
        fun myConsultations(@QueryMap params: MutableMap<String,Any>): Observable<BaseModel<PageList<NutritionConsultationRecordVO>>>

        /**
         * Same response type as myConsultations. Only the singular path segment separates the two
         * requests.
         */
        @GET("evaluate/[api_version]/pt/nutrition-consultation-records/action/my-consultation")
        fun myConsultation(@QueryMap params: MutableMap<String,Any>): Observable<BaseModel<PageList<NutritionConsultationRecordVO>>>

        /**
         * Pages NutritionConsultationRecordVO entries from the my-customer path. The query keys
         * are chosen by the caller.
         */
        @GET("evaluate/[api_version]/pt/nutrition-consultation-records/action/my-customer")
        fun myCustomer(@QueryMap params: MutableMap<String,Any>): Observable<BaseModel<PageList<NutritionConsultationRecordVO>>>

        /**
         * The plural counterpart of myCustomer, with an identical parameter type and response
         * type.
         */
        @GET("evaluate/[api_version]/pt/nutrition-consultation-records/action/my-customers")
        fun myCustomers(@QueryMap params: MutableMap<String,Any>): Observable<BaseModel<PageList<NutritionConsultationRecordVO>>>

        /**
         * Another paged consultation-record read on the my-dietitian path.
         */
        @GET("evaluate/[api_version]/pt/nutrition-consultation-records/action/my-dietitian")
        fun myDietitian(@QueryMap params: MutableMap<String,Any>): Observable<BaseModel<PageList<NutritionConsultationRecordVO>>>

        /**
         * Pages consultation records from the my-reserve-customer path. reserve below posts a
         * SingleReserveDto instead of reading records.
         */
        @GET("evaluate/[api_version]/pt/nutrition-consultation-records/action/my-reserve-customer")
        fun myReseRveCustomer(@QueryMap params: MutableMap<String,Any>): Observable<BaseModel<PageList<NutritionConsultationRecordVO>>>

        //--操作

        @POST("evaluate/[api_version]/pt/nutrition-consultation-records/action/reserve")
        fun reserve(@Body singleReserveDto: SingleReserveDto): Observable<BaseModel<Boolean>>

        /**
         * Sends a KidRequest<String> body with PUT and reports only a Boolean.
         */
        @PUT("evaluate/[api_version]/pt/nutrition-consultation-records/action/reserve-agree")
        fun reserveAgree(@Body  kidRequest: KidRequest<String>): Observable<BaseModel<Boolean>>

        /**
         * Shares the body type and Boolean reply of reserveAgree. The reserve-refuse path is the
         * only difference.
         */
        @PUT("evaluate/[api_version]/pt/nutrition-consultation-records/action/reserve-refuse")
        fun reserveRefuse(@Body kidRequest: KidRequest<String>): Observable<BaseModel<Boolean>>

        /**
         * The third PUT on a reserve path with a KidRequest<String> body. Only the action path
         * separates it from agree and refuse.
         */
        @PUT("evaluate/[api_version]/pt/nutrition-consultation-records/action/reserve-cancel")
        fun reserveCanCel(@Body kidRequest: KidRequest<String>): Observable<BaseModel<Boolean>>

        /**
         * Decodes a NutritionConsultationStatusVO from the query map, unlike consultingStatuS,
         * which decodes HealthConsultationStatusVO.
         */
        @GET("evaluate/[api_version]/pt/nutrition-consultation-records/action/status")
        fun status(@QueryMap params: Map<String,Any>): Observable<BaseModel<NutritionConsultationStatusVO>>

/**
 * 评估登录用户提交面诊的问题：
 */
        @POST("evaluate/[api_version]/pt/nutrition-consultation-records/action/submit")
        fun submit(@Body submitDTO: ConsultationSubmitDTO): Observable<BaseModel<ConsultationSubmitVO>>
        /**
         * 评估登录用户提交面诊的评论：
         */
        @POST("evaluate/[api_version]/pt/nutrition-consultation-records/action/submit-evaluate")
        fun submitEvaluatE(@Body evaluate : ConsultationEvaluateDTO): Observable<BaseModel<Boolean>>

    }

    //面诊消息
    interface NutritionConsultationMsgsServer{
        /**
         * Returns ReportTotal, the same report type decoded by the evaluate-user-reports calls and
         * by getLatest.
         */
        @GET("evaluate/[api_version]/pt/nutrition-consultation-msgs/action/get-evaluate-report")
        fun getEvaluatERepoRt(@QueryMap params: Map<String,Any>): Observable<BaseModel<ReportTotal>>

        /**
         * Pages NutritionConsultationMsgVO entries selected by the caller's query map.
         */
        @GET("evaluate/[api_version]/pt/nutrition-consultation-msgs/action/page-record-msg")
        fun pageRecoRdMsg(@QueryMap params: Map<String,Any>): Observable<BaseModel<PageList<NutritionConsultationMsgVO>>>
    }


    //报告
    interface ValuateUserRepoRtsServer{
        /**
         * Decodes a single ReportTotal from the get-latest action, with parameters taken from the
         * query map.
         */
        @GET("evaluate/[api_version]/pt/valuate-user-reports/action/get-latest")
        fun getLatest(@QueryMap params: Map<String,Any>): Observable<BaseModel<ReportTotal>>
    }


    /**
     * Has one paged read on the need-order details path.
     */
    interface HealthNeedOrderDetailsServer{

        /**
         * Returns paged HealthNeedOrderDetail records, not the HealthNeedOrderDetailVO that
         * HealthNeedOrdersServer.detail returns.
         */
        @GET("evaluate/[api_version]/pt/health-need-order-details/action/list-page")
        fun listPage(@QueryMap params: Map<String,Any>): Observable<BaseModel<PageList<HealthNeedOrderDetail>>>
    }

    //评估方向类型
    interface EvaluateClassifiesServer{
        /**
         * A no-argument pb call that returns a List<EvaluateClassifyHomePage>.
         */
        @GET("evaluate/[api_version]/pb/evaluate-classifies/action/get-home-page")
        fun getHomePage(): Observable<BaseModel<List<EvaluateClassifyHomePage>>>

        /**
         * Returns a List<EvaluateClassifyNode>, the same element type as getPlanTreeSet. Both
         * calls take no arguments.
         */
        @GET("evaluate/[api_version]/pb/evaluate-classifies/action/get-tree")
        fun getTree(): Observable<BaseModel<List<EvaluateClassifyNode>>>

        /**
         * Shares its response type with getTree and differs only in the action path.
         */
        @GET("evaluate/[api_version]/pb/evaluate-classifies/action/getPlanTreeSet")
        fun getPlanTreeSet(): Observable<BaseModel<List<EvaluateClassifyNode>>>


    }
}
