/*
 * Describes the HTTP endpoints of a nutrition backend as Retrofit service contracts. Each nested
 * interface groups the calls for one resource path, and the outer interface declares no calls of
 * its own. Every method returns an RxJava Observable of BaseModel wrapping the payload type, so a
 * request runs only when the Observable is subscribed, and its result or failure reaches the
 * subscriber as a stream event. Inputs reach the server through query maps for filters and paging,
 * @Path identifiers in the URL, @Body objects serialized by the Retrofit converter, and in one
 * case a multipart part. All paths are relative and start with the same nutrition prefix, a
 * literal [api_version] segment and then a pb or pt segment, so the base URL of the Retrofit
 * instance decides the host.
 */
package com.valdaren.api.apiserver

import com.valdaren.api.entity.BannerInfoVO
import com.valdaren.api.entity.BdAccountVO
import com.valdaren.api.entity.ClassifyInfo
import com.valdaren.api.entity.ClassifyUserInfoVO
import com.valdaren.api.entity.CompareUnitDTO
import com.valdaren.api.entity.CookingHomeVO
import com.valdaren.api.entity.CookingHotClassifyVO
import com.valdaren.api.entity.CookingInfoVO
import com.valdaren.api.entity.Course
import com.valdaren.api.entity.CourseAppDetailVO
import com.valdaren.api.entity.CourseAppPageDTO
import com.valdaren.api.entity.CourseAppPageVO
import com.valdaren.api.entity.CourseCategory
import com.valdaren.api.entity.CourseCategoryVO
import com.valdaren.api.entity.CourseChapterVO
import com.valdaren.api.entity.CourseDetailVO
import com.valdaren.api.entity.CourseIndexVO
import com.valdaren.api.entity.CourseLearnStatisticDTO
import com.valdaren.api.entity.CourseProgressDTO
import com.valdaren.api.entity.CourseSaveDTO
import com.valdaren.api.entity.CourseTemp
import com.valdaren.api.entity.CourseTempDetailVO
import com.valdaren.api.entity.CourseTempSaveDTO
import com.valdaren.api.entity.CustomerInfoVO
import com.valdaren.api.entity.Diet
import com.valdaren.api.entity.DietPackage
import com.valdaren.api.entity.DietPackageDTO
import com.valdaren.api.entity.ExcelExportRecord
import com.valdaren.api.entity.FoodBindTag
import com.valdaren.api.entity.FoodCompPartVO
import com.valdaren.api.entity.FoodCompVO
import com.valdaren.api.entity.FoodHotVO
import com.valdaren.api.entity.FoodIndexVO
import com.valdaren.api.entity.FoodInfo
import com.valdaren.api.entity.FoodInfoVO
import com.valdaren.api.entity.FoodInfoWithUnitVO
import com.valdaren.api.entity.FoodListVO
import com.valdaren.api.entity.FoodMulitVO
import com.valdaren.api.entity.FoodNewsCookVO
import com.valdaren.api.entity.FoodSearchVO
import com.valdaren.api.entity.FoodTag
import com.valdaren.api.entity.FoundIndexVO
import com.valdaren.api.entity.FunctionEntranceConfig
import com.valdaren.api.entity.ImChatRoomEx
import com.valdaren.api.entity.ImChatRoomMute
import com.valdaren.api.entity.Insurance
import com.valdaren.api.entity.InsuranceCompany
import com.valdaren.api.entity.InsuranceOrder
import com.valdaren.api.entity.InsuranceShow
import com.valdaren.api.entity.InsuranceType
import com.valdaren.api.entity.LectureFAQ
import com.valdaren.api.entity.LectureLive
import com.valdaren.api.entity.LectureLiveAuditRecord
import com.valdaren.api.entity.LectureLiveChatData
import com.valdaren.api.entity.LectureLiveChatDataVO
import com.valdaren.api.entity.LectureLiveChatRoom
import com.valdaren.api.entity.LectureLiveConfig
import com.valdaren.api.entity.LectureLiveEditDTO
import com.valdaren.api.entity.LectureLiveIndexVO
import com.valdaren.api.entity.LectureLiveVO
import com.valdaren.api.entity.LecturerAnswer
import com.valdaren.api.entity.LecturerArticleVO
import com.valdaren.api.entity.LecturerDynamic
import com.valdaren.api.entity.LecturerInfo
import com.valdaren.api.entity.LecturerQuestion
import com.valdaren.api.entity.LecturerQuestionVO
import com.valdaren.api.entity.MainWaterfallConfig
import com.valdaren.api.entity.MainWaterfallVO
import com.valdaren.api.entity.MerchantListItemVO
import com.valdaren.api.entity.NewsClassifyVO
import com.valdaren.api.entity.NewsInfoVO
import com.valdaren.api.entity.NewsKeyword
import com.valdaren.api.entity.OnScreenAd
import com.valdaren.api.entity.OnScreenAdsVO
import com.valdaren.api.entity.PageList
import com.valdaren.api.entity.PaidCourseVO
import com.valdaren.api.entity.PersonCourseVO
import com.valdaren.api.entity.PersonalInfoVO
import com.valdaren.api.entity.ProductAppVO
import com.valdaren.api.entity.ProductEsInfo
import com.valdaren.api.entity.PromoteUserDetailVO
import com.valdaren.api.entity.RBValidDTO
import com.valdaren.api.entity.ReportRecommandVO
import com.valdaren.api.entity.ResistEpidemicCourse
import com.valdaren.api.entity.ResistEpidemicHomePageVO
import com.valdaren.api.entity.ResistEpidemicProduct
import com.valdaren.api.entity.SysNotice
import com.valdaren.api.entity.TKRateVO
import com.valdaren.api.entity.TKValidFrontDTO
import com.valdaren.api.entity.TreatScope
import com.valdaren.api.entity.TreatScopeNode
import com.valdaren.api.entity.UserDietInfo
import com.valdaren.api.entity.UserRecipesComp
import com.valdaren.api.entity.UserRecipesDTO
import com.valdaren.api.entity.UserRecipesInfo
import com.valdaren.api.entity.UserSuggestionInfo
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
 * Keeps the Kotlin compiler from emitting generic wildcards such as ? extends T in the Java
 * signatures it covers, so Retrofit's reflection and its converters see the exact parameter and
 * return types written here. Retrofit builds an implementation per interface through
 * Retrofit.create. This outer interface has no methods of its own, so a caller passes one of the
 * nested interfaces, for example NutritionApiServer.FoodInfosServer::class.java, to get a working
 * service.
 */
@JvmSuppressWildcards
interface NutritionApiServer {

    /**
     * 辅助食品
     */
    interface RecipesInfosServer {
        /**
         * dietRecommend
         * 饮食推荐
         */
        @GET( "nutrition/[api_version]/pt/recipes-infos/action/dietRecommend")
        fun dietRecommend( @QueryMap params: Map<String, Any?>): Observable<BaseModel<List<Diet>>>
    }

    /**
     * 治疗范围
     */
    interface TreatScopeSServer {
        /**
         * 分页查询
         */
        @GET( "nutrition/[api_version]/pt/treat-scopes/action/list-page")
        fun listPage( @QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<TreatScope>>>

        /**
         * 获取树形结构
         */
        @GET( "nutrition/[api_version]/pb/treat-scopes/action/get-tree")
        fun getTree(): Observable<BaseModel<List<TreatScopeNode>>>
    }

    /**
     * 主页瀑布流配置
     */
    interface MainWaterfallConfigsServer {
        /**
         * list-page (condition: MainWaterfallConfDTO)
         * 分页查询配置
         */
        @GET( "nutrition/[api_version]/pt/main-waterfall-configs/action/list-page")
        fun listPage( @QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<MainWaterfallConfig>>>
    }

    /**
     * 主页瀑布流
     */
    interface MainWaterfallsServer {
        /**
         * list-page
         * 分页查询瀑布流
         */
        @GET( "nutrition/[api_version]/pb/main-waterfalls/action/list-page")
        fun listPage( @QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<MainWaterfallVO>>>
    }

    /**
     * 个人中心
     */
    interface PersonalCenterServer {
        /**
         * index (condition: NutritionQuery)
         * 首页
         */
        @GET( "nutrition/[api_version]/pb/personal-center/action/index")
        fun index( @QueryMap params: Map<String, Any?>): Observable<BaseModel<PersonalInfoVO>>

        /**
         * self
         * 我的
         */
        @GET( "nutrition/[api_version]/pt/personal-center/action/self")
        fun self(): Observable<BaseModel<PersonalInfoVO>>

        /**
         * myhistory (condition: NutritionQuery)
         * 我的历史
         */
        @GET( "nutrition/[api_version]/pt/personal-center/action/myhistory")
        fun myhistory( @QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<CourseChapterVO>>>

        /**
         * mycourse (condition: NutritionQuery)
         * 我的已购课程
         */
        @GET( "nutrition/[api_version]/pt/personal-center/action/mycourse")
        fun mycourse( @QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<PaidCourseVO>>>

        /**
         * myfavoritesCourse (condition: NutritionQuery)
         * 我的收藏课程
         */
        @GET( "nutrition/[api_version]/pt/personal-center/action/myfavorites-course")
        fun myfavoritesCourse( @QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<PersonCourseVO>>>

        /**
         * myfavoritesShop (condition: NutritionQuery)
         * 我的收藏店铺
         */
        @GET( "nutrition/[api_version]/pt/personal-center/action/myfavorites-shop")
        fun myfavoritesShop( @QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<MerchantListItemVO>>>

        /**
         * myfavoritesProduct (condition: NutritionQuery)
         * 我的收藏产品
         */
        @GET( "nutrition/[api_version]/pt/personal-center/action/myfavorites-product")
        fun myfavoritesProduct( @QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<ProductEsInfo>>>

        /**
         * get (id: )
         * 获取
         */
        @GET( "nutrition/[api_version]/pt/personal-center/{id}")
        fun get( @Path("id") id: String): Observable<BaseModel<PersonalInfoVO>>

    }

    /**
     * Holds one parameterless GET whose payload is a Boolean inside BaseModel. The Observable is
     * cold, so every subscription issues a fresh request rather than replaying an earlier answer,
     * and polling means resubscribing or repeating it. A non-2xx HTTP status arrives as an error
     * event, not as a false payload, so subscribers need an error handler to see a failed check at
     * all.
     */
    interface HealthsServer {
        /**
         * check
         * 检查状态
         */
        @GET( "nutrition/[api_version]/pb/healths/action/check")
        fun check(): Observable<BaseModel<Boolean>>

    }

    /**
     * 发现
     */
    interface FoundServer {
        /**
         * index
         * 首页
         */
        @GET( "nutrition/[api_version]/pb/found/action/index")
        fun index(): Observable<BaseModel<FoundIndexVO>>

    }

    /**
     * Holds one paged GET. Retrofit turns each map entry into a query parameter by passing the
     * value through the string converter, which is toString by default, so mapOf("a" to 2, "b" to
     * true) goes out as ?a=2&b=true. The declared value type Any? lets nulls compile, but Retrofit
     * refuses a null key or a null value when it builds the request, and the subscriber then gets
     * an error. Null entries therefore have to be removed before the call.
     */
    interface NewsKeywordsServer {
        /**
         * list-page (condition: NewsKeywordDTO)
         * 分页查询新闻关键字
         */
        @GET( "nutrition/[api_version]/pt/news-keywords/action/list-page")
        fun listPage( @QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<NewsKeyword>>>
    }

    /**
     * 用户饮食推荐
     */
    interface UserRecipesServer {
        /**
         * Sends a GET to the bare user-recipes path with no parameters at all and expects a list
         * of UserDietInfo. UserRecipeServer.get targets the singular user-recipe path, takes a
         * query map and returns one UserDietInfo. Swapping the two interfaces changes both the URL
         * and the payload shape.
         */
        @GET( "nutrition/[api_version]/pt/user-recipes")
        fun get(): Observable<BaseModel<List<UserDietInfo>>>

        /**
         * 查询热量总量
         */
        @GET( "nutrition/[api_version]/pt/user-recipes/action/getTotal")
        fun getTotal(): Observable<BaseModel<Double>>
    }

    /**
     * get sends its filter as query parameters on the bare im-chatrooms path and expects a single
     * ImChatRoomEx back, not a page. mute serializes the ImChatRoomMute object as the request body
     * with the converter configured on the Retrofit instance and yields only a Boolean. Both calls
     * use the pt segment, so moving either to pb changes the endpoint the server routes it to.
     */
    interface ImChatroomsServer {
        /**
         * get
         * 查询im聊天室
         */
        @GET( "nutrition/[api_version]/pt/im-chatrooms")
        fun get( @QueryMap params: Map<String, Any?>): Observable<BaseModel<ImChatRoomEx>>

        /**
         * mute
         * 聊天室禁言
         */
        @POST( "nutrition/[api_version]/pt/im-chatrooms/action/mute")
        fun mute( @Body mute: ImChatRoomMute): Observable<BaseModel<Boolean>>

    }

    /**
     * create (POST) and update (PUT) accept the same DietPackageDTO body, and detail returns that
     * same type. A fetched package can therefore be changed and passed straight to update without
     * conversion. listPage instead returns DietPackage entities inside a PageList, a different
     * class, so list items have to be converted or re-fetched through detail before they can be
     * sent to update.
     */
    interface DietPackagesServer {
        /**
         * create (dietPackage: DietPackageDTO)
         * 保存饮食包
         */
        @POST( "nutrition/[api_version]/pt/diet-packages/action/create")
        fun create( @Body dto: DietPackageDTO): Observable<BaseModel<Boolean>>

        /**
         * update (dietPackage: DietPackageDTO)
         * 修改饮食包
         */
        @PUT( "nutrition/[api_version]/pt/diet-packages/action/update")
        fun update( @Body dto: DietPackageDTO): Observable<BaseModel<Boolean>>

        /**
         * detail (condition: DietPackageDTO)
         * 饮食包详情
         */
        @GET( "nutrition/[api_version]/pt/diet-packages/action/detail")
        fun detail( @QueryMap params: Map<String, Any?>): Observable<BaseModel<DietPackageDTO>>

        /**
         * list-page (condition: DietPackageQuery)
         * 饮食列表
         */
        @GET( "nutrition/[api_version]/pt/diet-packages/action/list-page")
        fun listPage( @QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<DietPackage>>>

    }

    /**
     * Holds a single POST whose body is the UserSuggestionInfo serialized by the configured
     * converter. The Observable is cold and each subscription performs the POST again, so
     * resubscribing, retrying or subscribing twice to the same Observable submits the suggestion
     * again.
     */
    interface UserSuggeStionInfosServer {
        /**
         * add (userSuggestionInfo: UserSuggestionInfo)
         * 保存前台提交的建议
         */
        @POST("nutrition/[api_version]/pt/user-suggestion-infos/action/add")
        fun add(@Body userSuggestionInfo : UserSuggestionInfo): Observable<BaseModel<Boolean>>
    }

    /**
     * The kid argument is placed into the URL path after percent-encoding, so a value such as a/b
     * is sent as a%2Fb and stays one path segment. Retrofit also refuses path values of . or ..
     * when it builds the request. This lookup uses the pb segment, unlike most single-record reads
     * that take a body or the pt segment.
     */
    interface SysNoticesServer {
        /**
         * get
         * 获取
         */
        @GET( "nutrition/[api_version]/pb/sys-notices/{kid}")
        fun get( @Path("kid") kid: String): Observable<BaseModel<SysNotice>>

    }

    /**
     * Holds one paged GET under pt. The query map carries whatever condition fields the endpoint
     * reads, and the result is a PageList of PromoteUserDetailVO. The same null rule as every
     * Map<String, Any?> parameter applies: a null key or value fails the request instead of being
     * skipped.
     */
    interface PromoteUserDetailsServer {
        /**
         * page-my-promotion-user (condition: PromoteUserConditionDTO)
         * 获取某个推广码推广的人员
         */
        @GET( "nutrition/[api_version]/pt/promote-user-details/action/page-my-promotion-user")
        fun pageMyPromotionUser( @QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<PromoteUserDetailVO>>>

    }

    /**
     * 保险相关接口
     */
    interface InsurancesServer {
        /**
         * list-page (condition: InsuranceDTO)
         * 查询保险
         */
        @GET( "nutrition/[api_version]/pt/insurances/action/list-page")
        fun listPage( @QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<Insurance>>>

        /**
         * mark (insuranceNo: , suggest: )
         * 保险处理，传递是否有效的指令
         */
        @GET( "nutrition/[api_version]/pt/insurances/action/mark")
        fun mark( @QueryMap params: Map<String, Any?>): Observable<BaseModel<Boolean>>

        /**
         * valid (valid: TKValidFrontDTO)
         * 兼容第三方的保险请求(第三方跳转到本公司的请求)
         */
        @POST( "nutrition/[api_version]/pt/insurances/action/valid")
        fun valid( @Body valid: TKValidFrontDTO): Observable<BaseModel<String>>

        /**
         * valid_rb (valid: RBValidDTO)
         * 有保险单号时，传递临时单号进行
         */
        @POST( "nutrition/[api_version]/pt/insurances/action/valid_rb")
        fun valid_rb( @Body valid: RBValidDTO): Observable<BaseModel<String>>

        /**
         * 保险费率查询
         */
        @GET( "nutrition/[api_version]/pb/insurances/action/rates")
        fun rates( @QueryMap params: Map<String, Any?>): Observable<BaseModel<TKRateVO>>

        /**
         * 保险地址查询接口
         */
        @GET("nutrition/[api_version]/pb/insurances/action/za_server_url")
        fun za_server_url(@QueryMap params: Map<String, Any>): Observable<BaseModel<String>>
    }

    /**
     * 保险展示
     */
    interface InsuranceShowSServer {
        /**
         * list-page
         * 分页查询保险展示
         */
        @GET( "nutrition/[api_version]/pt/insurance-shows/action/list-page")
        fun listPage( @QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<InsuranceShow>>>

    }

    /**
     * Holds a parameterless GET that returns a plain List rather than a PageList. There is no way
     * to pass paging or filter values, so each call fetches the entire list the server returns.
     */
    interface InsuranceTypesServer {
        /**
         * list
         */
        @GET( "nutrition/[api_version]/pt/insurance-types/action/list")
        fun list(): Observable<BaseModel<List<InsuranceType>>>

    }

    /**
     * Holds one paged GET under pt returning FoodTag entities in a PageList. Paging and filter
     * values travel only through the query map, each converted to text with the string converter.
     */
    interface FoodTagsServer {
        /**
         * list-page (condition: FoodTagDTO)
         * 分页查询食物标签
         */
        @GET( "nutrition/[api_version]/pt/food-tags/action/list-page")
        fun listPage( @QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<FoodTag>>>

    }

    /**
     * info takes a query map and returns a single CustomerInfoVO, not a list or page. The method
     * itself names no parameter, so the key that selects the customer must be put into the map by
     * the caller.
     */
    interface CustomersServer {
        /**
         * 根据用户Id查询客户信息
         */
        @GET( "nutrition/[api_version]/pt/customers/action/info")
        fun info( @QueryMap params: Map<String, Any?>): Observable<BaseModel<CustomerInfoVO>>

    }

    /**
     * list and listbylecturer are both paged GETs that accept a query map, but they return
     * different item types: list yields LecturerQuestionVO and listbylecturer yields LectureFAQ.
     * Code reading the pages must not treat their items as interchangeable. post sends a
     * LecturerQuestion body to the bare collection path and yields a Boolean.
     */
    interface LecturerQuestionsServer {
        /**
         * list (condition: LecturerQuestionDTO)
         * 根据条件查询问题
         */
        @GET( "nutrition/[api_version]/pt/lecturer-questions/action/list")
        fun list( @QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<LecturerQuestionVO>>>

        /**
         * listbylecturer (condition: LecturerQuestionDTO)
         * 根据条件查询问题
         */
        @GET( "nutrition/[api_version]/pt/lecturer-questions/action/listbylecturer")
        fun listbylecturer( @QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<LectureFAQ>>>

        /**
         * post (lecturerQuestion: LecturerQuestion)
         * 自动记录内容
         */
        @POST( "nutrition/[api_version]/pt/lecturer-questions")
        fun post( @Body lecturerQuestion: LecturerQuestion): Observable<BaseModel<Boolean>>

    }

    /**
     * getlecturer takes no arguments and is reached under pt, so this method supplies nothing that
     * selects the record returned. get looks a lecturer up by an id placed in the path under pb.
     * Both return the same LecturerInfo type.
     */
    interface LecturerInfosServer {
        /**
         * getlecturer
         * 查询报名讲师信息
         */
        @GET( "nutrition/[api_version]/pt/lecturer-infos/action/getlecturer")
        fun getlecturer(): Observable<BaseModel<LecturerInfo>>

        /**
         * get (id: )
         * 查询讲师信息
         */
        @GET( "nutrition/[api_version]/pb/lecturer-infos/{id}")
        fun get( @Path("id") id: String): Observable<BaseModel<LecturerInfo>>

    }

    /**
     * Holds one paged GET under pt returning FoodBindTag entities in a PageList, with all
     * conditions passed through the query map.
     */
    interface FoodBindTagsServer {
        /**
         * list-page (condition: FoodBindTagDTO)
         */
        @GET( "nutrition/[api_version]/pt/food-bind-tags/action/list-page")
        fun listPage( @QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<FoodBindTag>>>

    }

    /**
     * 代理
     */
    interface BdAccountsServer {
        /**
         * my-promotion
         */
        @GET( "nutrition/[api_version]/pt/bd-accounts/action/my-promotion")
        fun myPromotion( @QueryMap params: Map<String, Any?>): Observable<BaseModel<BdAccountVO>>

    }

    /**
     * 屏幕透明广告配置
     */
    interface OnScreenAdsServer {
        /**
         * getOnScreenAds
         * 获取一个图片，一个跳转地址
         */
        @GET( "nutrition/[api_version]/pb/on-screen-ads/action/getOnScreenAds")
        fun getOnScreenAds(): Observable<BaseModel<OnScreenAdsVO>>

        /**
         * list-page (condition: OnScreenAdDTO)
         * 分页查询屏幕透明广告配置
         */
        @GET( "nutrition/[api_version]/pt/on-screen-ads/action/list-page")
        fun listPage( @QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<OnScreenAd>>>

    }

    /**
     * 新闻信息
     */
    interface NewsInfosServer {
        /**
         * newindex (condition: NewsClassiInfDTO)
         * 根据父节点查询新闻以及小标题
         */
        @GET( "nutrition/[api_version]/pb/news-infos/action/newindex")
        fun newindex( @QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<NewsInfoVO>>>

        /**
         * newsClssify
         * 新闻类别信息
         */
        @GET( "nutrition/[api_version]/pb/news-infos/action/newsClssify")
        fun newsClssify(): Observable<BaseModel<List<NewsClassifyVO>>>

        /**
         * get (kid: )
         * 获取新闻
         */
        @GET( "nutrition/[api_version]/pb/news-infos/{kid}")
        fun get( @Path("kid") kid: String): Observable<BaseModel<NewsInfoVO>>

        /**
         * 根据code查询新闻
         */
        @GET( "nutrition/[api_version]/pb/news-infos/action/news-by-code")
        fun newsByCode( @QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<NewsInfoVO>>>

        /**
         * newsByClassifyKidList 频道分页查询
         */
        @GET( "nutrition/[api_version]/pb/news-infos/action/newsByClassifyKidList")
        fun newsByClassifyKidList( @QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<NewsInfoVO>>>

    }

    /**
     * 用户自定义分类
     */
    interface ClassifyUserInfosServer {
        /**
         * 获取综合分类，不包含食材
         */
        @GET( "nutrition/[api_version]/pb/classify-user-infos/action/getclassify")
        fun getclassify(): Observable<BaseModel<List<ClassifyInfo>>>

        /**
         * saveclassify (info: ClassifyUserInfoVO)
         * 用户已选分类，保存
         */
        @PUT( "nutrition/[api_version]/pt/classify-user-infos/action/saveclassify")
        fun saveclassify( @Body info: ClassifyUserInfoVO): Observable<BaseModel<Boolean>>

    }

    /**
     * 用户饮食推荐
     */
    interface UserRecipeServer {
        /**
         * post
         * 新增
         */
        @POST( "nutrition/[api_version]/pt/user-recipe")
        fun post( @Body userRecipesDTO: UserRecipesDTO): Observable<BaseModel<Long>>

        /**
         * put
         * 修改
         */
        @PUT( "nutrition/[api_version]/pt/user-recipe")
        fun put( @Body userRecipesDTO: UserRecipesDTO): Observable<BaseModel<Boolean>>

        /**
         * get (condition: UserRecipesDTO)
         * 获取详情
         */
        @GET( "nutrition/[api_version]/pt/user-recipe")
        fun get( @QueryMap params: Map<String, Any?>): Observable<BaseModel<UserDietInfo>>

        /**
         * delete (kid: )
         * 删除
         */
        @HTTP(method = "DELETE", path = "nutrition/[api_version]/pt/user-recipe/{kid}", hasBody = true)
        fun delete( @Path("kid") kid: String): Observable<BaseModel<Boolean>>

    }

    /**
     * create posts a UserRecipesComp entity, and listPage returns pages of that same entity type.
     * A record read from a page has the shape that create accepts. create yields only a Boolean,
     * so it does not return the new record's identifier.
     */
    interface UserRecipesCompsServer {
        /**
         * create (userRecipesComp: UserRecipesComp)
         * 提交营养搭配内容
         */
        @POST( "nutrition/[api_version]/pt/user-recipes-comps/action/create")
        fun create( @Body userRecipesComp: UserRecipesComp): Observable<BaseModel<Boolean>>

        /**
         * list-page (condition: UserRecipesCompDTO)
         * 查询提交的营养食材的历史搭配
         */
        @GET( "nutrition/[api_version]/pt/user-recipes-comps/action/list-page")
        fun listPage( @QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<UserRecipesComp>>>

    }

    /**
     * Holds one paged GET on the user-recipes-infos path. This path is distinct from user-recipes
     * in UserRecipesServer and user-recipe in UserRecipeServer, so the three interfaces are not
     * interchangeable despite their similar names.
     */
    interface UserRecipesInfosServer {
        /**
         * list-page (condition: UserRecipesInfoDTO)
         * 分页查询用户饮食推荐
         */
        @GET( "nutrition/[api_version]/pt/user-recipes-infos/action/list-page")
        fun listPage( @QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<UserRecipesInfo>>>

    }

    /**
     * 用户营养搭配
     */
    interface UserRecipeCompServer {
        /**
         * delete
         * 删除
         */
        @HTTP(method = "DELETE", path = "nutrition/[api_version]/pt/user-recipe-comp/{kid}", hasBody = true)
        fun delete( @Path("kid") kid: String): Observable<BaseModel<Boolean>>

    }

    /**
     * Every call here uses the pb segment. recommendPage, listByClassifyKid and list return
     * PageList of CookingHomeVO, whereas recommendListByFoodId returns a plain List of the same
     * type, so that call has no page metadata to continue from. cookingClassifyList and
     * cookingHotClassify take no parameters and both return lists of CookingHotClassifyVO. get
     * fetches one CookingInfoVO by a kid placed in the URL path.
     */
    interface CookingInfosServer {
        /**
         * recommendPage
         * 页面推荐菜谱显示列表
         */
        @GET( "nutrition/[api_version]/pb/cooking-infos/action/recommendPage")
        fun recommendPage( @QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<CookingHomeVO>>>

        /**
         * recommendListByFoodId
         * 根据食材Id获取相关联的菜谱
         */
        @GET( "nutrition/[api_version]/pb/cooking-infos/action/recommendListByFoodId")
        fun recommendListByFoodId( @QueryMap params: Map<String, Any?>): Observable<BaseModel<List<CookingHomeVO>>>

        /**
         * listByClassifyKid
         * 根据菜谱子分类查询
         */
        @GET( "nutrition/[api_version]/pb/cooking-infos/action/listByClassifyKid")
        fun listByClassifyKid( @QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<CookingHomeVO>>>

        /**
         * list
         * 根据菜谱主分类查询关联的子分类对应的菜谱
         */
        @GET( "nutrition/[api_version]/pb/cooking-infos/action/list")
        fun list( @QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<CookingHomeVO>>>

        /**
         * cookingClassifyList
         * 菜谱主分类
         */
        @GET( "nutrition/[api_version]/pb/cooking-infos/action/cookingClassifyList")
        fun cookingClassifyList(): Observable<BaseModel<List<CookingHotClassifyVO>>>

        /**
         * cookingHotClassify
         * 热门菜谱分类
         */
        @GET( "nutrition/[api_version]/pb/cooking-infos/action/cookingHotClassify")
        fun cookingHotClassify(): Observable<BaseModel<List<CookingHotClassifyVO>>>

        /**
         * get (kid: )
         * 根据菜谱kid获取菜谱详情
         */
        @GET( "nutrition/[api_version]/pb/cooking-infos/{kid}")
        fun get( @Path("kid") kid: String): Observable<BaseModel<CookingInfoVO>>

    }

    /**
     * Holds one paged GET under pt returning FunctionEntranceConfig rows in a PageList. All
     * conditions and paging values go through the query map.
     */
    interface FunctionEntrancEConfigsServer {
        /**
         * list-page (condition: FunctionEntranceConfigDTO)
         * 分页查询底部导航配置
         */
        @GET( "nutrition/[api_version]/pt/function-entrance-configs/action/list-page")
        fun listPage( @QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<FunctionEntranceConfig>>>

    }

    /**
     * 直播
     */
    interface LectureLivesServer {
        /**
         * listPast (condition: LectureLiveDTO)
         * 分页查询讲师过去的直播
         */
        @GET( "nutrition/[api_version]/pb/lecture-lives/action/list-past")
        fun listPast( @QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<LectureLiveVO>>>

        /**
         * listFuture (condition: LectureLiveDTO)
         * 分页查询讲师后面的直播
         */
        @GET( "nutrition/[api_version]/pb/lecture-lives/action/list-future")
        fun listFuture( @QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<LectureLiveVO>>>

        /**
         * put (kid: , editDTO: LectureLiveEditDTO)
         * 编辑讲师直播
         */
        @PUT( "nutrition/[api_version]/pt/lecture-lives/{kid}")
        fun put( @Path("kid") kid: String, @Body editDTO: LectureLiveEditDTO): Observable<BaseModel<Boolean>>

        /**
         * checkName (condition: LectureLiveNameDTO)
         * 直播检查名称
         */
        @GET( "nutrition/[api_version]/pb/lecture-lives/action/check-name")
        fun checkName( @QueryMap params: Map<String, Any?>): Observable<BaseModel<Boolean>>

        /**
         * listOnline
         * 分页查询上线的讲师直播
         */
        @GET( "nutrition/[api_version]/pb/lecture-lives/action/list-online")
        fun listOnline( @QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<LectureLiveVO>>>

        /**
         * get (kid: )
         * 后台查询
         */
        @GET( "nutrition/[api_version]/pb/lecture-lives/{kid}")
        fun get( @Path("kid") kid: String): Observable<BaseModel<LectureLive>>

        /**
         * index
         * 模块列表页的接口
         */
        @GET( "nutrition/[api_version]/pb/lecture-lives/action/index")
        fun index(): Observable<BaseModel<List<LectureLiveIndexVO>>>

        /**
         * delete (condition: LectureLiveIdDTO)
         * 删除讲师直播
         */
        @GET( "nutrition/[api_version]/pt/lecture-lives/action/delete")
        fun delete( @QueryMap params: Map<String, Any?>): Observable<BaseModel<Boolean>>

        /**
         * 直播管理前台
         */
        @GET( "nutrition/[api_version]/pb/lecture-lives/action/info")
        fun info( @QueryMap params: Map<String, Any?>): Observable<BaseModel<LectureLiveVO>>

        /**
         * canEdit (condition: LectureLiveEditDTO)
         * 是否可编辑
         */
        @GET( "nutrition/[api_version]/pb/lecture-lives/action/can-edit")
        fun canEdit( @QueryMap params: Map<String, Any?>): Observable<BaseModel<Boolean>>

        /**
         * post (lectureLive: LectureLive)
         * 新增讲师直播
         */
        @POST( "nutrition/[api_version]/pt/lecture-lives")
        fun post( @Body lectureLive: LectureLive): Observable<BaseModel<Boolean>>

        /**
         * getAudit (condition: LectureLiveIdDTO)
         * 获取审核信息
         */
        @GET( "nutrition/[api_version]/pb/lecture-lives/action/get-audit")
        fun getAudit( @QueryMap params: Map<String, Any?>): Observable<BaseModel<LectureLiveAuditRecord>>

        /**
         * getConfig
         */
        @GET( "nutrition/[api_version]/pb/lecture-lives/action/get-config")
        fun getConfig(): Observable<BaseModel<LectureLiveConfig>>

    }

    /**
     * Both calls take a query map under pb and return a plain List of ClassifyInfo, so neither
     * result carries paging information. The two differ only in the endpoint they hit.
     */
    interface ClassifyInfosServer {
        /**
         * 老用户在web端获取所有已配置的（排除食材分类）
         */
        @GET( "nutrition/[api_version]/pb/classify-infos/action/web")
        fun web( @QueryMap params: Map<String, Any?>): Observable<BaseModel<List<ClassifyInfo>>>

        /**
         * 已订阅的分类饮食、计划（新、老用户）
         */
        @GET( "nutrition/[api_version]/pb/classify-infos/action/typeList")
        fun typeList( @QueryMap params: Map<String, Any?>): Observable<BaseModel<List<ClassifyInfo>>>

    }

    /**
     * Posts an ExcelExportRecord body and receives only a Boolean inside BaseModel. The payload
     * type carries no file content or download location, so nothing from the export itself reaches
     * the caller through this method.
     */
    interface ExcelExportsServer {
        /**
         * export (excelExportRecord: ExcelExportRecord)
         * 导出excl
         */
        @POST( "nutrition/[api_version]/pt/excel-exports/action/export")
        fun export( @Body excelExportRecord: ExcelExportRecord): Observable<BaseModel<Boolean>>

    }

    /**
     * getbyposition returns a plain List of BannerInfoVO selected by the query map. click is a
     * POST with no parameters. Because POST requires a body, Retrofit sends an empty one, and the
     * request carries nothing beyond its URL and headers.
     */
    interface BannerInfosServer {
        /**
         * 根据位置显示banner图片
         */
        @GET( "nutrition/[api_version]/pb/banner-infos/action/getbyposition")
        fun getbyposition( @QueryMap params: Map<String, Any?>): Observable<BaseModel<List<BannerInfoVO>>>

        /**
         * 点击banner后记录，有跳转则跳转
         */
        @POST( "nutrition/[api_version]/pb/banner-infos/action/click")
        fun click(): Observable<BaseModel<Boolean>>

    }

    interface ExcelImportsServer {
        /**
         * excel导入后数据回显
         */
        @Multipart
        @POST( "nutrition/[api_version]/pt/excel-imports/action/import")
        fun import_(@Part file: MultipartBody.Part): Observable<BaseModel<Boolean>>

    }

    /**
     * All four calls use pb. homePage takes no parameters and returns one
     * ResistEpidemicHomePageVO. pageNews returns PageList of NewsInfoVO, the same item type used
     * by NewsInfosServer, so its items can be handled by the same code. pageCourse and pageProduct
     * return pages of their own entity types.
     */
    interface ResistEpidEmicResouRcesServer {
        /**
         * home-page
         * 首页
         */
        @GET( "nutrition/[api_version]/pb/resist-epidemic-resources/action/home-page")
        fun homePage(): Observable<BaseModel<ResistEpidemicHomePageVO>>

        /**
         * page-news (condition: ResistEpidemicNewsDTO)
         * 分页条件查询文章
         */
        @GET( "nutrition/[api_version]/pb/resist-epidemic-resources/action/page-news")
        fun pageNews( @QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<NewsInfoVO>>>

        /**
         * page-course (condition: ResistEpidemicCourseDTO)
         * 分页条件查询课程
         */
        @GET( "nutrition/[api_version]/pb/resist-epidemic-resources/action/page-course")
        fun pageCourse( @QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<ResistEpidemicCourse>>>

        /**
         * page-product (condition: ResistEpidemicProductDTO)
         * 条件查询产品
         */
        @GET( "nutrition/[api_version]/pb/resist-epidemic-resources/action/page-product")
        fun pageProduct( @QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<ResistEpidemicProduct>>>

    }

    /**
     * Holds one POST that sends a LecturerAnswer body to the bare collection path under pt and
     * yields a Boolean. Each subscription repeats the POST, so retries can record the answer more
     * than once.
     */
    interface LecturerAnswersServer {
        /**
         * post (lecturerAnswer: LecturerAnswer)
         * 记录内容
         */
        @POST("nutrition/[api_version]/pt/lecturer-answers")
        fun post(@Body lecturerAnswer: LecturerAnswer): Observable<BaseModel<Boolean>>
    }

    /**
     * Holds one paged GET under pt returning InsuranceCompany entities in a PageList, with paging
     * and filter values sent as query parameters.
     */
    interface InsuranceCompanysServer {
        /**
         * 分页查询保险公司
         */
        @GET( "nutrition/[api_version]/pt/insurance-companys/action/list-page")
        fun listPage( @QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<InsuranceCompany>>>

    }

    interface LecturerDynamicsServer {
        /**
         * add (dynamic: LecturerDynamic)
         * 新增讲师动态
         */
        @POST( "nutrition/[api_version]/pt/lecturer-dynamics/action/add")
        fun add( @Body dynamic: LecturerDynamic): Observable<BaseModel<Boolean>>

        /**
         * list (condition: LecturerDynamicDTO)
         * 条件分页查询数据
         */
        @GET( "nutrition/[api_version]/pb/lecturer-dynamics/action/list")
        fun list( @QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<LecturerDynamic>>>

        /**
         * delete (id: )
         * 删除讲师动态
         */
        @HTTP(method = "DELETE", path = "nutrition/[api_version]/pt/lecturer-dynamics/{id}", hasBody = true)
        fun delete( @Path("id") id: String): Observable<BaseModel<Boolean>>

    }

    /**
     * selectByFoodKid and compPartByFoodKid are GETs under pb driven by a query map and returning
     * FoodCompVO and FoodCompPartVO. getEvaluateFoodCompSuggest is a POST under pt that sends a
     * CompareUnitDTO body and gets back a ReportRecommandVO. Moving it between segments or methods
     * would change how the server routes it.
     */
    interface FoodCompsServer {
        /**
         * selectByFoodKid
         */
        @GET( "nutrition/[api_version]/pb/food-comps/action/selectByFoodKid")
        fun selectByFoodKid( @QueryMap params: Map<String, Any?>): Observable<BaseModel<FoodCompVO>>

        /**
         * compPartByFoodKid
         * 比较不同部分食材
         */
        @GET( "nutrition/[api_version]/pb/food-comps/action/compPartByFoodKid")
        fun compPartByFoodKid( @QueryMap params: Map<String, Any?>): Observable<BaseModel<FoodCompPartVO>>

        /**
         * getEvaluateFoodCompSuggest
         * 根据食材的评判状态获取评价的营养比率，提供建议信息
         */
        @POST( "nutrition/[api_version]/pt/food-comps/action/getEvaluateFoodCompSuggest")
        fun getEvaluateFoodCompSuggest( @Body dto: CompareUnitDTO): Observable<BaseModel<ReportRecommandVO>>

    }

    /**
     * create (POST) and update (PUT) both send a CourseTempSaveDTO and both yield a Long rather
     * than a Boolean. deleteByIds is a POST whose body is the list of Long kids, serialized as a
     * whole by the configured converter, so an empty list is still sent as a request. detail and
     * listCooperation read with query maps under pt.
     */
    interface CourseTempsServer {
        /**
         * detail (condition: CourseTempQuery)
         * 课程详情
         */
        @GET( "nutrition/[api_version]/pt/course-temps/action/detail")
        fun detail( @QueryMap params: Map<String, Any?>): Observable<BaseModel<CourseTempDetailVO>>

        /**
         * create (courseTemp: CourseTempSaveDTO)
         * 保存临时课程
         */
        @POST( "nutrition/[api_version]/pt/course-temps/action/create")
        fun create( @Body courseTemp: CourseTempSaveDTO): Observable<BaseModel<Long>>

        /**
         * deleteByIds (kids: List<Long>)
         * 根据kid删除课程
         */
        @POST( "nutrition/[api_version]/pt/course-temps/action/deleteByIds")
        fun deleteByIds( @Body kids: List<Long>): Observable<BaseModel<Boolean>>

        /**
         * listCooperation (condition: CourseCooperationQuery)
         * 分页查询课程
         */
        @GET( "nutrition/[api_version]/pt/course-temps/action/list-cooperation")
        fun listCooperation( @QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<CourseTemp>>>

        /**
         * update (courseTemp: CourseTempSaveDTO)
         * 更新临时课程
         */
        @PUT( "nutrition/[api_version]/pt/course-temps/action/update")
        fun update( @Body courseTemp: CourseTempSaveDTO): Observable<BaseModel<Long>>

    }

    /**
     * list declares Map<String, Any> with non-null values, unlike the Map<String, Any?> used
     * elsewhere. Here the compiler itself rejects a null value, while in the other methods a null
     * only fails when Retrofit builds the request. The result is a PageList of LecturerArticleVO.
     */
    interface LecturerArticlesServer {
        /**
         * list (condition: LecturerArticleMultiDTO)
         */
        @GET("nutrition/[api_version]/pb/lecturer-articles/action/list")
        fun list(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<LecturerArticleVO>>>

        /**
         * Fetches one article by a kid placed in the path under pb. It returns the same
         * LecturerArticleVO type as the items of list, so a page item and a fetched article can be
         * handled by the same code.
         */
        @GET("nutrition/[api_version]/pb/lecturer-articles/{kid}")
        fun get(@Path("kid") kid: String): Observable<BaseModel<LecturerArticleVO>>
    }

    /**
     * 课程分类
     */
    interface CourseCategorysServer {
        /**
         * list-app
         * 分页查询课程分类
         */
        @GET( "nutrition/[api_version]/pb/course-categorys/action/list-app")
        fun listApp( @QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<CourseCategory>>>

        /**
         * list-index-app
         * 首页课程分类
         */
        @GET( "nutrition/[api_version]/pb/course-categorys/action/list-index-app")
        fun listIndexApp(): Observable<BaseModel<List<CourseCategoryVO>>>

    }

    /**
     * 课程
     */
    interface CoursesServer {
        /**
         * detailForCooperation (condition: CourseCooperationQuery)
         * 课程详情
         */
        @GET( "nutrition/[api_version]/pt/courses/action/detailForCooperation")
        fun detailForCooperation( @QueryMap params: Map<String, Any?>): Observable<BaseModel<CourseAppDetailVO>>

        /**
         * queryByConditon (condition: CourseAppPageDTO)
         * 通用主页分页查询课程
         */
        @POST( "nutrition/[api_version]/pb/courses/action/queryByConditon")
        fun queryByConditon( @Body dto: CourseAppPageDTO): Observable<BaseModel<CourseAppPageVO>>

        /**
         * recordProgress (dto: CourseProgressDTO)
         * 记录用户学习情况
         */
        @POST( "nutrition/[api_version]/pb/courses/action/recordProgress")
        fun recordProgress( @Body dto: CourseProgressDTO): Observable<BaseModel<Boolean>>

        /**
         * topten
         * 查询热门畅销榜
         */
        @GET( "nutrition/[api_version]/pb/courses/action/topten")
        fun topten(): Observable<BaseModel<List<CourseIndexVO>>>

        /**
         * moreWonderfulCourses (condition: CourseAppPageQuery)
         * 查询更多精彩课程
         */
        @GET( "nutrition/[api_version]/pb/courses/action/moreWonderfulCourses")
        fun moreWonderfulCourses( @QueryMap params: Map<String, Any?>): Observable<BaseModel<CourseAppPageVO>>

        /**
         * learnStatistic (dto: CourseLearnStatisticDTO)
         * 课程学习统计
         */
        @POST( "nutrition/[api_version]/pb/courses/action/learnStatistic")
        fun learnStatistic( @Body dto: CourseLearnStatisticDTO): Observable<BaseModel<Boolean>>

        /**
         * delete (kids: List<Long>)
         * 删除课程
         */
        @POST( "nutrition/[api_version]/pt/courses/action/delete")
        fun delete( @Body kids: List<Long>): Observable<BaseModel<Boolean>>

        /**
         * topthree
         * 查询前3最畅销
         */
        @GET( "nutrition/[api_version]/pb/courses/action/topthree")
        fun topthree(): Observable<BaseModel<List<CourseIndexVO>>>

        /**
         * indexCourse
         * 查询课程分类主页
         */
        @GET( "nutrition/[api_version]/pb/courses/action/indexCourse")
        fun indexCourse(): Observable<BaseModel<CourseAppPageVO>>

        /**
         * update (course: CourseSaveDTO)
         * 修改课程
         */
        @PUT( "nutrition/[api_version]/pt/courses/action/update")
        fun update( @Body course: CourseSaveDTO): Observable<BaseModel<Boolean>>

        /**
         * selectByMerchantIdNoUsed (condition: CourseCooperationQuery)
         * 根据商家id查询未选中的课程
         */
        @GET( "nutrition/[api_version]/pt/courses/action/selectByMerchantIdNoUsed")
        fun selectByMerchantIdNoUsed( @QueryMap params: Map<String, Any?>): Observable<BaseModel<List<Course>>>

        /**
         * wonderfulCourses
         * 查询最精彩的课程
         */
        @GET( "nutrition/[api_version]/pb/courses/action/wonderfulCourses")
        fun wonderfulCourses(): Observable<BaseModel<CourseAppPageVO>>

        /**
         * get (kid: )
         * 获取课程
         */
        @GET( "nutrition/[api_version]/pb/courses/{kid}")
        fun get( @Path("kid") kid: String): Observable<BaseModel<CourseAppDetailVO>>

        /**
         * create (course: CourseSaveDTO)
         * 创建课程
         */
        @POST( "nutrition/[api_version]/pt/courses/action/create")
        fun create( @Body course: CourseSaveDTO): Observable<BaseModel<Boolean>>

        /**
         * list-cooperation (condition: CourseCooperationQuery)
         * 查询合作商家课程
         */
        @GET( "nutrition/[api_version]/pt/courses/action/list-cooperation")
        fun listCooperation( @QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<CourseDetailVO>>>

    }

    /**
     * detailByOrderNo reads under pb with a query map and returns one InsuranceOrder. listPage
     * reads under pt and returns pages of the same InsuranceOrder type. Whatever selects the order
     * in detailByOrderNo has to be put into the map, because the method declares no other
     * parameter.
     */
    interface InsuranceOrdersServer {
        /**
         * detailByOrderNo (orderNo: )
         * 根据订单号查询订单详情
         */
        @GET( "nutrition/[api_version]/pb/insurance-orders/action/detailByOrderNo")
        fun detailByOrderNo( @QueryMap params: Map<String, Any?>): Observable<BaseModel<InsuranceOrder>>

        /**
         * list-page (condition: InsuranceOrderDTO)
         * 分页查询保险订单
         */
        @GET( "nutrition/[api_version]/pt/insurance-orders/action/list-page")
        fun listPage( @QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<InsuranceOrder>>>

    }

    /**
     * Sends a PUT whose body is the LectureLiveChatRoom serialized by the configured converter and
     * yields a Boolean. It is the only call on this path, so any other chat-room operation goes
     * through another interface.
     */
    interface LectureLiveChatRoomsServer {
        /**
         * close (chatRoom: LectureLiveChatRoom)
         * 聊天室关闭
         */
        @PUT( "nutrition/[api_version]/pt/lecture-live-chat-rooms/action/close")
        fun close( @Body chatRoom: LectureLiveChatRoom): Observable<BaseModel<Boolean>>

    }

    /**
     * listPage reads under pb and returns LectureLiveChatDataVO items. post writes under pt and
     * takes a LectureLiveChatData entity. Data read from a page is a different class from what
     * post accepts, so it cannot be posted back without conversion.
     */
    interface LectureLiveChatDatasServer {
        /**
         * list-page (condition: LectureLiveChatDataDTO)
         * 分页查询聊天内容
         */
        @GET( "nutrition/[api_version]/pb/lecture-live-chat-datas/action/list-page")
        fun listPage( @QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<LectureLiveChatDataVO>>>

        /**
         * post (lectureLiveChatData: LectureLiveChatData)
         * 自动记录内容
         */
        @POST( "nutrition/[api_version]/pt/lecture-live-chat-datas")
        fun post( @Body lectureLiveChatData: LectureLiveChatData): Observable<BaseModel<Boolean>>

    }

    /**
     * Every call here uses pb. allByClassifyKid and all deliver their payload as a String inside
     * BaseModel, so any structure inside that text is left to the caller to interpret. foodAll
     * returns a PageList of FoodListVO, while foodAllList and foodListByClassifyKid return plain
     * lists of that type without page data. get by kid yields FoodInfoVO, whereas selectByName
     * yields the FoodInfo entity, two different types for single-food lookups.
     */
    interface FoodInfosServer {
        /**
         * allByClassifyKid (condition: FoodInfoQuery)
         * 根据分类的二级分类获取食物
         */
        @GET( "nutrition/[api_version]/pb/food-infos/action/allByClassifyKid")
        fun allByClassifyKid( @QueryMap params: Map<String, Any?>): Observable<BaseModel<String>>

        /**
         * foodAll (condition: FoodInfoQuery)
         * 列表查询食材
         */
        @GET( "nutrition/[api_version]/pb/food-infos/action/foodAll")
        fun foodAll( @QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<FoodListVO>>>

        /**
         * newindex
         * 频道查询
         */
        @GET( "nutrition/[api_version]/pb/food-infos/action/newindex")
        fun newindex( @QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<FoodIndexVO>>>

        /**
         * 根据菜谱kid，类型（营养名称父级kid）
         */
        @POST( "nutrition/[api_version]/pb/food-infos/action/getproduct")
        fun getproduct( @Body vo: FoodMulitVO): Observable<BaseModel<List<ProductAppVO>>>

        /**
         * infoWithUnits (title: )
         */
        @GET( "nutrition/[api_version]/pb/food-infos/action/infoWithUnits")
        fun infoWithUnits( @QueryMap params: Map<String, Any?>): Observable<BaseModel<FoodInfoWithUnitVO>>

        /**
         * all
         */
        @GET( "nutrition/[api_version]/pb/food-infos/action/all")
        fun all(): Observable<BaseModel<String>>

        /**
         * foodAllList
         */
        @GET( "nutrition/[api_version]/pb/food-infos/action/foodAllList")
        fun foodAllList(): Observable<BaseModel<List<FoodListVO>>>

        /**
         * keyWord (key: )
         * 联想搜索关键字
         */
        @GET( "nutrition/[api_version]/pb/food-infos/action/keyWord")
        fun keyWord( @QueryMap params: Map<String, Any?>): Observable<BaseModel<List<FoodSearchVO>>>

        /**
         * relatedResouRces (codeName: )
         */
        @GET( "nutrition/[api_version]/pb/food-infos/action/related-resources")
        fun relatedResouRces( @QueryMap params: Map<String, Any?>): Observable<BaseModel<FoodNewsCookVO>>

        /**
         * selectByName (name: )
         * 根据食材名称查询
         */
        @GET( "nutrition/[api_version]/pb/food-infos/action/selectByName")
        fun selectByName( @QueryMap params: Map<String, Any?>): Observable<BaseModel<FoodInfo>>

        /**
         * listByHot
         * 热门零食
         */
        @GET( "nutrition/[api_version]/pb/food-infos/action/listByHot")
        fun listByHot(): Observable<BaseModel<List<FoodHotVO>>>

        /**
         * foodListByClassifyKid (condition: FoodListQuery)
         * 根据产品饮食结构查询
         */
        @GET( "nutrition/[api_version]/pb/food-infos/action/foodListByClassifyKid")
        fun foodListByClassifyKid( @QueryMap params: Map<String, Any?>): Observable<BaseModel<List<FoodListVO>>>

        /**
         * get (kid: )
         */
        @GET( "nutrition/[api_version]/pb/food-infos/{kid}")
        fun get( @Path("kid") kid: String): Observable<BaseModel<FoodInfoVO>>

        /**
         * foodTypeList
         * 食材来源
         */
        @GET( "nutrition/[api_version]/pb/food-infos/action/foodTypeList")
        fun foodTypeList(): Observable<BaseModel<List<ClassifyInfo>>>

    }

}
