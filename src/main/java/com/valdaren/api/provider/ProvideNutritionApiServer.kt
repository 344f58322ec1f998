/*
 * Returns a typed client for one NutritionApiServer interface per method. Each method fetches the
 * RetrofitManage instance and passes the interface's class token to createService, which fixes the
 * returned type. Nothing is stored in this object, so there is no shared state and no required
 * call order here, and RetrofitManage decides whether repeated calls give the same client. Many
 * interface names differ only slightly (singular or plural, with or without Infos or Comps), and
 * each is a separate type, so callers must pick the method by the exact type they need.
 */
package com.valdaren.api.provider

import com.valdaren.api.apiserver.NutritionApiServer
import com.valdaren.network.http.retrofit.RetrofitManage

object ProvideNutritionApiServer{

    /**
     * This ExcelImportsServer is NutritionApiServer's own nested type. The mall and order
     * providers have methods of the same name that return other types.
     */
    fun provideExcelImportsServer(): NutritionApiServer.ExcelImportsServer {
        return RetrofitManage.getInstance().createService(NutritionApiServer.ExcelImportsServer::class.java)
    }

    /**
     * LecturerInfosServer is one of five interfaces here whose names begin with Lecturer, along
     * with articles, questions, answers and dynamics further down. Each is built independently.
     */
    fun provideLecturerInfosServer(): NutritionApiServer.LecturerInfosServer {
        return RetrofitManage.getInstance().createService(NutritionApiServer.LecturerInfosServer::class.java)
    }

    /**
     * FoodTagsServer and FoodBindTagsServer further down are separate types. Getting one does not
     * give access to the endpoints of the other.
     */
    fun provideFoodTagsServer(): NutritionApiServer.FoodTagsServer {
        return RetrofitManage.getInstance().createService(NutritionApiServer.FoodTagsServer::class.java)
    }

    /**
     * This is the first of five interfaces here whose names begin with Insurance: types, shows,
     * companys, orders and the plain InsurancesServer. Each call builds only its own interface.
     */
    fun provideInsuranceTypesServer(): NutritionApiServer.InsuranceTypesServer {
        return RetrofitManage.getInstance().createService(NutritionApiServer.InsuranceTypesServer::class.java)
    }

    /**
     * The mixed capitals in UserSuggeStionInfosServer come from the nested interface name. Both
     * the return type and the class token must match it exactly, or this file does not compile.
     */
    fun provideUserSuggeStionInfosServer(): NutritionApiServer.UserSuggeStionInfosServer {
        return RetrofitManage.getInstance().createService(NutritionApiServer.UserSuggeStionInfosServer::class.java)
    }

    fun providePromoteUserDetailsServer(): NutritionApiServer.PromoteUserDetailsServer {
        return RetrofitManage.getInstance().createService(NutritionApiServer.PromoteUserDetailsServer::class.java)
    }

    /**
     * UserRecipeCompServer (singular) and UserRecipesCompsServer below are different types. The
     * same holds for UserRecipeServer, UserRecipesServer and UserRecipesInfosServer, so pick the
     * interface whose endpoints you need.
     */
    fun provideUserRecipeCompServer(): NutritionApiServer.UserRecipeCompServer {
        return RetrofitManage.getInstance().createService(NutritionApiServer.UserRecipeCompServer::class.java)
    }

    /**
     * LectureLivesServer, LectureLiveChatRoomsServer and LectureLiveChatDatasServer are three
     * independent clients. A caller that needs more than one must request each one separately.
     */
    fun provideLectureLivesServer(): NutritionApiServer.LectureLivesServer {
        return RetrofitManage.getInstance().createService(NutritionApiServer.LectureLivesServer::class.java)
    }

    fun provideCookingInfosServer(): NutritionApiServer.CookingInfosServer {
        return RetrofitManage.getInstance().createService(NutritionApiServer.CookingInfosServer::class.java)
    }

    fun provideBdAccountsServer(): NutritionApiServer.BdAccountsServer {
        return RetrofitManage.getInstance().createService(NutritionApiServer.BdAccountsServer::class.java)
    }

    fun provideOnScreenAdsServer(): NutritionApiServer.OnScreenAdsServer {
        return RetrofitManage.getInstance().createService(NutritionApiServer.OnScreenAdsServer::class.java)
    }

    fun provideInsuranceShowSServer(): NutritionApiServer.InsuranceShowSServer {
        return RetrofitManage.getInstance().createService(NutritionApiServer.InsuranceShowSServer::class.java)
    }

    /**
     * CoursesServer, CourseCategorysServer and CourseTempsServer further down are each created by
     * their own method. None of them is derived from another.
     */
    fun provideCoursesServer(): NutritionApiServer.CoursesServer {
        return RetrofitManage.getInstance().createService(NutritionApiServer.CoursesServer::class.java)
    }

    fun provideUserRecipesCompsServer(): NutritionApiServer.UserRecipesCompsServer {
        return RetrofitManage.getInstance().createService(NutritionApiServer.UserRecipesCompsServer::class.java)
    }

    fun provideInsurancesServer(): NutritionApiServer.InsurancesServer {
        return RetrofitManage.getInstance().createService(NutritionApiServer.InsurancesServer::class.java)
    }

    fun provideLectureLiveChatRoomsServer(): NutritionApiServer.LectureLiveChatRoomsServer {
        return RetrofitManage.getInstance().createService(NutritionApiServer.LectureLiveChatRoomsServer::class.java)
    }

    fun provideCourseCategorysServer(): NutritionApiServer.CourseCategorysServer {
        return RetrofitManage.getInstance().createService(NutritionApiServer.CourseCategorysServer::class.java)
    }

    fun provideInsuranceCompanysServer(): NutritionApiServer.InsuranceCompanysServer {
        return RetrofitManage.getInstance().createService(NutritionApiServer.InsuranceCompanysServer::class.java)
    }

    fun provideBannerInfosServer(): NutritionApiServer.BannerInfosServer {
        return RetrofitManage.getInstance().createService(NutritionApiServer.BannerInfosServer::class.java)
    }

    fun provideFoodBindTagsServer(): NutritionApiServer.FoodBindTagsServer {
        return RetrofitManage.getInstance().createService(NutritionApiServer.FoodBindTagsServer::class.java)
    }

    fun provideClassifyInfosServer(): NutritionApiServer.ClassifyInfosServer {
        return RetrofitManage.getInstance().createService(NutritionApiServer.ClassifyInfosServer::class.java)
    }

    fun provideSysNoticesServer(): NutritionApiServer.SysNoticesServer {
        return RetrofitManage.getInstance().createService(NutritionApiServer.SysNoticesServer::class.java)
    }

    fun provideCourseTempsServer(): NutritionApiServer.CourseTempsServer {
        return RetrofitManage.getInstance().createService(NutritionApiServer.CourseTempsServer::class.java)
    }

    fun provideUserRecipesInfosServer(): NutritionApiServer.UserRecipesInfosServer {
        return RetrofitManage.getInstance().createService(NutritionApiServer.UserRecipesInfosServer::class.java)
    }

    fun provideLectureLiveChatDatasServer(): NutritionApiServer.LectureLiveChatDatasServer {
        return RetrofitManage.getInstance().createService(NutritionApiServer.LectureLiveChatDatasServer::class.java)
    }

    fun provideFunctionEntrancEConfigsServer(): NutritionApiServer.FunctionEntrancEConfigsServer {
        return RetrofitManage.getInstance().createService(NutritionApiServer.FunctionEntrancEConfigsServer::class.java)
    }

    /**
     * ImChatroomsServer is a different type from LectureLiveChatRoomsServer above, even though
     * both names end in a chat-room word.
     */
    fun provideImChatroomsServer(): NutritionApiServer.ImChatroomsServer {
        return RetrofitManage.getInstance().createService(NutritionApiServer.ImChatroomsServer::class.java)
    }

    fun provideFoodCompsServer(): NutritionApiServer.FoodCompsServer {
        return RetrofitManage.getInstance().createService(NutritionApiServer.FoodCompsServer::class.java)
    }

    fun provideLecturerArticlesServer(): NutritionApiServer.LecturerArticlesServer {
        return RetrofitManage.getInstance().createService(NutritionApiServer.LecturerArticlesServer::class.java)
    }

    fun provideInsuranceOrdersServer(): NutritionApiServer.InsuranceOrdersServer {
        return RetrofitManage.getInstance().createService(NutritionApiServer.InsuranceOrdersServer::class.java)
    }

    fun provideDietPackagesServer(): NutritionApiServer.DietPackagesServer {
        return RetrofitManage.getInstance().createService(NutritionApiServer.DietPackagesServer::class.java)
    }

    fun provideLecturerQuestionsServer(): NutritionApiServer.LecturerQuestionsServer {
        return RetrofitManage.getInstance().createService(NutritionApiServer.LecturerQuestionsServer::class.java)
    }

    fun provideNewsInfosServer(): NutritionApiServer.NewsInfosServer {
        return RetrofitManage.getInstance().createService(NutritionApiServer.NewsInfosServer::class.java)
    }

    fun provideFoodInfosServer(): NutritionApiServer.FoodInfosServer {
        return RetrofitManage.getInstance().createService(NutritionApiServer.FoodInfosServer::class.java)
    }

    fun provideLecturerAnswersServer(): NutritionApiServer.LecturerAnswersServer {
        return RetrofitManage.getInstance().createService(NutritionApiServer.LecturerAnswersServer::class.java)
    }

    fun provideFoundServer(): NutritionApiServer.FoundServer {
        return RetrofitManage.getInstance().createService(NutritionApiServer.FoundServer::class.java)
    }

    /**
     * ClassifyUserInfosServer and ClassifyInfosServer above are separate interfaces. Both are
     * built the same way, from their own class tokens.
     */
    fun provideClassifyUserInfosServer(): NutritionApiServer.ClassifyUserInfosServer {
        return RetrofitManage.getInstance().createService(NutritionApiServer.ClassifyUserInfosServer::class.java)
    }

    fun provideResistEpidEmicResouRcesServer(): NutritionApiServer.ResistEpidEmicResouRcesServer {
        return RetrofitManage.getInstance().createService(NutritionApiServer.ResistEpidEmicResouRcesServer::class.java)
    }

    fun provideCustomersServer(): NutritionApiServer.CustomersServer {
        return RetrofitManage.getInstance().createService(NutritionApiServer.CustomersServer::class.java)
    }

    fun provideUserRecipesServer(): NutritionApiServer.UserRecipesServer {
        return RetrofitManage.getInstance().createService(NutritionApiServer.UserRecipesServer::class.java)
    }

    /**
     * MainWaterfallConfigsServer and MainWaterfallsServer further down are distinct types.
     * Requesting one does not build the other.
     */
    fun provideMainWaterfallConfigsServer(): NutritionApiServer.MainWaterfallConfigsServer {
        return RetrofitManage.getInstance().createService(NutritionApiServer.MainWaterfallConfigsServer::class.java)
    }

    fun provideNewsKeywordsServer(): NutritionApiServer.NewsKeywordsServer {
        return RetrofitManage.getInstance().createService(NutritionApiServer.NewsKeywordsServer::class.java)
    }

    fun providePersonalCenterServer(): NutritionApiServer.PersonalCenterServer {
        return RetrofitManage.getInstance().createService(NutritionApiServer.PersonalCenterServer::class.java)
    }

    /**
     * This pairs with provideExcelImportsServer at the top of the object. The two methods return
     * separate clients.
     */
    fun provideExcelExportsServer(): NutritionApiServer.ExcelExportsServer {
        return RetrofitManage.getInstance().createService(NutritionApiServer.ExcelExportsServer::class.java)
    }

    /**
     * UserRecipeServer is singular, while UserRecipesServer above is plural. They are different
     * types, so a mix-up only shows when a missing endpoint fails to compile.
     */
    fun provideUserRecipeServer(): NutritionApiServer.UserRecipeServer {
        return RetrofitManage.getInstance().createService(NutritionApiServer.UserRecipeServer::class.java)
    }

    fun provideMainWaterfallsServer(): NutritionApiServer.MainWaterfallsServer {
        return RetrofitManage.getInstance().createService(NutritionApiServer.MainWaterfallsServer::class.java)
    }

    fun provideLecturerDynamicsServer(): NutritionApiServer.LecturerDynamicsServer {
        return RetrofitManage.getInstance().createService(NutritionApiServer.LecturerDynamicsServer::class.java)
    }

    fun provideTreatScopeSServer(): NutritionApiServer.TreatScopeSServer {
        return RetrofitManage.getInstance().createService(NutritionApiServer.TreatScopeSServer::class.java)
    }

    /**
     * Returns the nutrition HealthsServer. Each of the four providers has a method with this name,
     * and each returns a different type.
     */
    fun provideHealthsServer(): NutritionApiServer.HealthsServer {
        return RetrofitManage.getInstance().createService(NutritionApiServer.HealthsServer::class.java)
    }

    /**
     * RecipesInfosServer has no User prefix and is a different type from UserRecipesInfosServer
     * above.
     */
    fun provideRecipesInfosServer(): NutritionApiServer.RecipesInfosServer {
        return RetrofitManage.getInstance().createService(NutritionApiServer.RecipesInfosServer::class.java)
    }

}
