/*
 * Hands out ready-to-use client objects for the evaluation-side service interfaces nested in
 * EvaluateApiServer, with one provider function per interface. Each function asks
 * RetrofitManage.getInstance() to build an implementation of the given interface through
 * createService, then forces the result non-null with !!. Callers therefore get a non-nullable
 * type, and a null result fails right here with a NullPointerException instead of later at first
 * use. Nothing is stored in this object, so every call repeats the lookup, and any reuse or
 * caching of clients depends on RetrofitManage. The functions are independent and can be called in
 * any order.
 */
package com.valdaren.api.provider

import com.valdaren.api.apiserver.EvaluateApiServer
import com.valdaren.network.http.retrofit.RetrofitManage

/**
 * As an object with no fields, it is called directly, as in
 * ProvideEvaluateApiServer.provideDailyServer(), with nothing to construct or inject and no state
 * carried between calls.
 */
object ProvideEvaluateApiServer {
    /**
     * This is the recipe for every line below: ::class.java passes the Java Class of the nested
     * interface to createService, and the function's return type is inferred from that interface,
     * here ExcelImportsServer. ProvideFinancialApiServer has a function with the same name that
     * returns FinancialApiServer.ExcelImportsServer, a different type, so the object named in the
     * call decides which interface the caller gets.
     */
    fun provideExcelImportsServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.ExcelImportsServer::class.java)!!
    /**
     * Function names copy the nested type names letter for letter, including mixed capitals such
     * as RecoRd and MeMbers. A new provider should follow the same rule so that searching for an
     * interface name finds its provider.
     */
    fun provideHealthNeedOrderRecoRdMsgsServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.HealthNeedOrderRecoRdMsgsServer::class.java)!!
    fun provideNutritiousServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.NutritiousServer::class.java)!!
    fun provideVipThroughTrainCardsServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.VipThroughTrainCardsServer::class.java)!!
    fun provideUserBookInfosServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.UserBookInfosServer::class.java)!!
    fun provideEvaluateDietPlansServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.EvaluateDietPlansServer::class.java)!!
    fun provideDailySportSBasesServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.DailySportSBasesServer::class.java)!!
    fun provideHealthNeedOrderDetailsServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.HealthNeedOrderDetailsServer::class.java)!!
    fun provideActionServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.ActionServer::class.java)!!
    /**
     * DailyBodyDatasServer here and DailyBodyDataNewestServer and DailyBodyDataServer further down
     * are three separate interfaces, each with its own provider, so changing one of these lines
     * leaves the other two untouched.
     */
    fun provideDailyBodyDatasServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.DailyBodyDatasServer::class.java)!!
    /**
     * EvaluateBackVisitsServer and EvaluateBackVisitServer, provided further down, differ by one
     * letter but are distinct interfaces. Mixing them up changes which set of calls the caller
     * receives.
     */
    fun provideEvaluateBackVisitsServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.EvaluateBackVisitsServer::class.java)!!
    fun provideDiagnosisReseRvationsServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.DiagnosisReseRvationsServer::class.java)!!
    fun provideHealthManagerServiceDetailsServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.HealthManagerServiceDetailsServer::class.java)!!
    fun provideTableNutritioNVipRecoRdsServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.TableNutritioNVipRecoRdsServer::class.java)!!
    fun provideDailyRepoRtsServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.DailyRepoRtsServer::class.java)!!
    fun provideEvaluateRepoRtColleCtsServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.EvaluateRepoRtColleCtsServer::class.java)!!
    fun provideDiseaseNutritioNAdvisesServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.DiseaseNutritioNAdvisesServer::class.java)!!
    fun provideHealthServicePlanDetailsServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.HealthServicePlanDetailsServer::class.java)!!
    fun provideSchemesBodyServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.SchemesBodyServer::class.java)!!
    fun provideDailyStepSServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.DailyStepSServer::class.java)!!
    fun provideNutritionServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.NutritionServer::class.java)!!
    fun provideNounClasssServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.NounClasssServer::class.java)!!
    /**
     * EvaluateUserRepoRtsServer and ValuateUserRepoRtsServer, provided further down, are distinct
     * nested types with separate providers, so each name must be kept exactly as written.
     */
    fun provideEvaluateUserRepoRtsServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.EvaluateUserRepoRtsServer::class.java)!!
    fun provideDailyServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.DailyServer::class.java)!!
    fun provideHealthButlerGroupsServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.HealthButlerGroupsServer::class.java)!!
    fun provideEvaluateMeMbersServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.EvaluateMeMbersServer::class.java)!!
    fun provideNounInfosServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.NounInfosServer::class.java)!!
    fun provideDailyBodyDataNewestServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.DailyBodyDataNewestServer::class.java)!!
    fun provideDailyWatersServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.DailyWatersServer::class.java)!!
    fun provideDailyRepoRtColleCtsServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.DailyRepoRtColleCtsServer::class.java)!!
    fun provideValuateUserRepoRtsServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.ValuateUserRepoRtsServer::class.java)!!
    fun provideUserSchemeSServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.UserSchemeSServer::class.java)!!
    fun provideDailyBodyDataServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.DailyBodyDataServer::class.java)!!
    fun provideHealthServiceOrdersServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.HealthServiceOrdersServer::class.java)!!
    fun provideEvaluateBackVisitServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.EvaluateBackVisitServer::class.java)!!
    fun provideBackgroundRechaRgeVipRecoRdsServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.BackgroundRechaRgeVipRecoRdsServer::class.java)!!
    fun provideVipThroughTrainRightssServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.VipThroughTrainRightssServer::class.java)!!
    fun provideEvaluateVipRecoRdsServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.EvaluateVipRecoRdsServer::class.java)!!
    fun provideDailySportSServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.DailySportSServer::class.java)!!
    fun provideDailyBloodSugarSServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.DailyBloodSugarSServer::class.java)!!
    /**
     * WomanWeightsServer and WomanWeightServer, provided two lines down, are also two separate
     * interfaces despite the near-identical names.
     */
    fun provideWomanWeightsServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.WomanWeightsServer::class.java)!!
    fun provideVipThroughTrainServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.VipThroughTrainServer::class.java)!!
    fun provideWomanWeightServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.WomanWeightServer::class.java)!!
    fun provideEvaluateStatiSticSSServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.EvaluateStatiSticSSServer::class.java)!!
    fun provideNutritionConsultationRecoRdsServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.NutritionConsultationRecoRdsServer::class.java)!!
    fun provideDailyDietsServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.DailyDietsServer::class.java)!!
    fun provideHealthNeedOrdersServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.HealthNeedOrdersServer::class.java)!!
    fun provideEvaluateMeMberExtsServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.EvaluateMeMberExtsServer::class.java)!!
    /**
     * The !! check runs separately in each call, so a null from createService for one interface
     * throws only at that provider's call site and does not stop other providers from being
     * called.
     */
    fun provideExchangeCodeInfosServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.ExchangeCodeInfosServer::class.java)!!
    fun provideExcelExportsServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.ExcelExportsServer::class.java)!!
    fun provideEvaluateQuestionnaireServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.EvaluateQuestionnaireServer::class.java)!!
    fun provideHealthServiceOrderRecoRdMsgsServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.HealthServiceOrderRecoRdMsgsServer::class.java)!!
    fun provideDiagnosisScheduleSServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.DiagnosisScheduleSServer::class.java)!!
    fun provideEvaluateClassifiesServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.EvaluateClassifiesServer::class.java)!!
    fun provideVipThroughTrainLogsServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.VipThroughTrainLogsServer::class.java)!!
    fun provideNutritionConsultationMsgsServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.NutritionConsultationMsgsServer::class.java)!!
    fun provideSchemesHeadServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.SchemesHeadServer::class.java)!!
    fun provideHealthManagerServiceSServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.HealthManagerServiceSServer::class.java)!!
    fun provideHealthServicePlansServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.HealthServicePlansServer::class.java)!!
    fun provideUserResouRcesServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.UserResouRcesServer::class.java)!!
    fun provideEvaluateClassifyPricesServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.EvaluateClassifyPricesServer::class.java)!!
    fun provideWomanInfosServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.WomanInfosServer::class.java)!!
    /**
     * provideHealthsServer also exists in ProvideFinancialApiServer, in the same package, where it
     * returns FinancialApiServer.HealthsServer. Code that needs both must reach them through their
     * objects to keep the two types apart.
     */
    fun provideHealthsServer() = RetrofitManage.getInstance().createService(EvaluateApiServer.HealthsServer::class.java)!!
}
