/*
 * Supplies the service interfaces nested in PlatformUserApiServer. Each method makes a single
 * createService call on the RetrofitManage instance, passing the class literal of the interface it
 * declares as its return type. The object holds no state and the providers do not call one
 * another, so their order does not matter. Many interfaces share long prefixes, so the exact name
 * chosen decides which service a caller receives.
 */
package com.valdaren.api.provider

import com.valdaren.api.apiserver.PlatformUserApiServer
import com.valdaren.network.http.retrofit.RetrofitManage

/**
 * 用户相关服务
 */
object ProvidePlatformUserApiServer {

    /**
     * An ExcelImportsServer also appears in the behavior and support providers. This one is the
     * PlatformUserApiServer type and cannot be used in place of the others.
     */
    fun provideExcelImportsServer(): PlatformUserApiServer.ExcelImportsServer =
            RetrofitManage.getInstance().createService(PlatformUserApiServer.ExcelImportsServer::class.java)


    /**
     * UserQuestionnaireAnswersServer, QuestionnaireAnswersServer and
     * QuestionnaireProblemAnswersServer are three separate interfaces. Each is built by its own
     * provider.
     */
    fun provideUserQuestionnaireAnswersServer(): PlatformUserApiServer.UserQuestionnaireAnswersServer =
            RetrofitManage.getInstance().createService(PlatformUserApiServer.UserQuestionnaireAnswersServer::class.java)


    /**
     * LecturerAccountPeriodsServer and UserAccountPeriodsServer differ only in their prefix, yet
     * they name different nested types.
     */
    fun provideLecturerAccountPeriodsServer(): PlatformUserApiServer.LecturerAccountPeriodsServer =
            RetrofitManage.getInstance().createService(PlatformUserApiServer.LecturerAccountPeriodsServer::class.java)


    /**
     * AuthServer is built exactly like every other provider here. This object adds nothing for it
     * beyond the createService call.
     */
    fun provideAuthServer(): PlatformUserApiServer.AuthServer =
            RetrofitManage.getInstance().createService(PlatformUserApiServer.AuthServer::class.java)


    /**
     * ShellAccountLogsServer and ShellAccountsServer are distinct interfaces. Keep the right one
     * when editing callers.
     */
    fun provideShellAccountLogsServer(): PlatformUserApiServer.ShellAccountLogsServer =
            RetrofitManage.getInstance().createService(PlatformUserApiServer.ShellAccountLogsServer::class.java)


    fun provideLecturerInfosServer(): PlatformUserApiServer.LecturerInfosServer =
            RetrofitManage.getInstance().createService(PlatformUserApiServer.LecturerInfosServer::class.java)


    /**
     * UserAccountsServer is a separate type from both account-period interfaces in this object.
     */
    fun provideUserAccountsServer(): PlatformUserApiServer.UserAccountsServer =
            RetrofitManage.getInstance().createService(PlatformUserApiServer.UserAccountsServer::class.java)


    fun provideUserAccountPeriodsServer(): PlatformUserApiServer.UserAccountPeriodsServer =
            RetrofitManage.getInstance().createService(PlatformUserApiServer.UserAccountPeriodsServer::class.java)


    /**
     * The capitals in UserDemanDPortrayalsServer are part of the nested type's name. Both
     * references on these lines must keep them unchanged.
     */
    fun provideUserDemanDPortrayalsServer(): PlatformUserApiServer.UserDemanDPortrayalsServer =
            RetrofitManage.getInstance().createService(PlatformUserApiServer.UserDemanDPortrayalsServer::class.java)


    /**
     * Four interfaces share the UserSitNutritioNist prefix: Logs here, Infos, Tags and BindTags.
     * Each needs its own provider and its own class literal.
     */
    fun provideUserSitNutritioNistLogsServer(): PlatformUserApiServer.UserSitNutritioNistLogsServer =
            RetrofitManage.getInstance().createService(PlatformUserApiServer.UserSitNutritioNistLogsServer::class.java)


    fun provideUserRelationFollowsServer(): PlatformUserApiServer.UserRelationFollowsServer =
            RetrofitManage.getInstance().createService(PlatformUserApiServer.UserRelationFollowsServer::class.java)


    fun provideWxMpsServer(): PlatformUserApiServer.WxMpsServer =
            RetrofitManage.getInstance().createService(PlatformUserApiServer.WxMpsServer::class.java)


    fun provideQuestionnaireProblemsServer(): PlatformUserApiServer.QuestionnaireProblemsServer =
            RetrofitManage.getInstance().createService(PlatformUserApiServer.QuestionnaireProblemsServer::class.java)


    fun provideUserTagInfosServer(): PlatformUserApiServer.UserTagInfosServer =
            RetrofitManage.getInstance().createService(PlatformUserApiServer.UserTagInfosServer::class.java)


    fun provideQuestionnaireAnswersServer(): PlatformUserApiServer.QuestionnaireAnswersServer =
            RetrofitManage.getInstance().createService(PlatformUserApiServer.QuestionnaireAnswersServer::class.java)


    fun provideQuestionnaireProblemTagsServer(): PlatformUserApiServer.QuestionnaireProblemTagsServer =
            RetrofitManage.getInstance().createService(PlatformUserApiServer.QuestionnaireProblemTagsServer::class.java)


    /**
     * UserNutritioNistInfosServer, UserSitNutritioNistInfosServer and
     * UserEvaluatENutritioNistInfosServer are different nested types, despite the shared
     * NutritioNistInfos ending.
     */
    fun provideUserNutritioNistInfosServer(): PlatformUserApiServer.UserNutritioNistInfosServer =
            RetrofitManage.getInstance().createService(PlatformUserApiServer.UserNutritioNistInfosServer::class.java)


    fun provideUserSitNutritioNistInfosServer(): PlatformUserApiServer.UserSitNutritioNistInfosServer =
            RetrofitManage.getInstance().createService(PlatformUserApiServer.UserSitNutritioNistInfosServer::class.java)


    fun provideQuestionnaireProblemAnswersServer(): PlatformUserApiServer.QuestionnaireProblemAnswersServer =
            RetrofitManage.getInstance().createService(PlatformUserApiServer.QuestionnaireProblemAnswersServer::class.java)


    fun provideUserSitNutritioNistTagsServer(): PlatformUserApiServer.UserSitNutritioNistTagsServer =
            RetrofitManage.getInstance().createService(PlatformUserApiServer.UserSitNutritioNistTagsServer::class.java)


    /**
     * UserQuestionnairesServer and QuestionnairesServer are separate interfaces. The "User" prefix
     * changes which service is created.
     */
    fun provideUserQuestionnairesServer(): PlatformUserApiServer.UserQuestionnairesServer =
            RetrofitManage.getInstance().createService(PlatformUserApiServer.UserQuestionnairesServer::class.java)


    fun provideShellAccountsServer(): PlatformUserApiServer.ShellAccountsServer =
            RetrofitManage.getInstance().createService(PlatformUserApiServer.ShellAccountsServer::class.java)


    fun provideUserConditioningInfosServer(): PlatformUserApiServer.UserConditioningInfosServer =
            RetrofitManage.getInstance().createService(PlatformUserApiServer.UserConditioningInfosServer::class.java)


    fun provideUserEvaluatENutritioNistInfosServer(): PlatformUserApiServer.UserEvaluatENutritioNistInfosServer =
            RetrofitManage.getInstance().createService(PlatformUserApiServer.UserEvaluatENutritioNistInfosServer::class.java)


    fun provideExcelExportsServer(): PlatformUserApiServer.ExcelExportsServer =
            RetrofitManage.getInstance().createService(PlatformUserApiServer.ExcelExportsServer::class.java)


    /**
     * DietitianServiceSettingSServer and NutritionistTiTleInfosServer keep their irregular
     * capitals. Renaming either here without renaming the nested type would break compilation.
     */
    fun provideDietitianServiceSettingSServer(): PlatformUserApiServer.DietitianServiceSettingSServer =
            RetrofitManage.getInstance().createService(PlatformUserApiServer.DietitianServiceSettingSServer::class.java)


    fun provideNutritionistTiTleInfosServer(): PlatformUserApiServer.NutritionistTiTleInfosServer =
            RetrofitManage.getInstance().createService(PlatformUserApiServer.NutritionistTiTleInfosServer::class.java)


    fun provideQuestionnairesServer(): PlatformUserApiServer.QuestionnairesServer =
            RetrofitManage.getInstance().createService(PlatformUserApiServer.QuestionnairesServer::class.java)


    fun provideUserPhoneAttributesServer(): PlatformUserApiServer.UserPhoneAttributesServer =
            RetrofitManage.getInstance().createService(PlatformUserApiServer.UserPhoneAttributesServer::class.java)


    /**
     * The declared return type fixes the result to UserBaseInfosServer, so callers get its methods
     * without any cast.
     */
    fun provideUserBaseInfosServer(): PlatformUserApiServer.UserBaseInfosServer =
            RetrofitManage.getInstance().createService(PlatformUserApiServer.UserBaseInfosServer::class.java)


    fun provideUserCheCkInfosServer(): PlatformUserApiServer.UserCheCkInfosServer =
            RetrofitManage.getInstance().createService(PlatformUserApiServer.UserCheCkInfosServer::class.java)


    /**
     * This HealthsServer is qualified by PlatformUserApiServer. It is distinct from the
     * HealthsServer returned by each of the other four provider objects.
     */
    fun provideHealthsServer(): PlatformUserApiServer.HealthsServer =
            RetrofitManage.getInstance().createService(PlatformUserApiServer.HealthsServer::class.java)


    /**
     * UserThirdLoginsServer and UserDeviceLoginLogsServer are unrelated nested types, even though
     * both names mention login.
     */
    fun provideUserThirdLoginsServer(): PlatformUserApiServer.UserThirdLoginsServer =
            RetrofitManage.getInstance().createService(PlatformUserApiServer.UserThirdLoginsServer::class.java)


    fun provideUserSitNutritioNistBindTagsServer(): PlatformUserApiServer.UserSitNutritioNistBindTagsServer =
            RetrofitManage.getInstance().createService(PlatformUserApiServer.UserSitNutritioNistBindTagsServer::class.java)


    fun provideUserDeviceLoginLogsServer(): PlatformUserApiServer.UserDeviceLoginLogsServer =
            RetrofitManage.getInstance().createService(PlatformUserApiServer.UserDeviceLoginLogsServer::class.java)

}
