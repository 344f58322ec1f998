package com.valdaren.discover.net

import com.valdaren.api.entity.PageList
import com.valdaren.discover.model.CookInfo
import com.valdaren.discover.model.CookingEntity
import com.valdaren.discover.model.CookingInfo
import com.valdaren.discover.model.CookingInfoModel
import com.valdaren.discover.model.CourseEntity
import com.valdaren.discover.model.DiscoverChannelModel
import com.valdaren.discover.model.FoodsInfo
import com.valdaren.discover.model.GoodsBody
import com.valdaren.discover.model.GoodsModel
import com.valdaren.discover.model.HotCircleModel
import com.valdaren.discover.model.IngredientIdBody
import com.valdaren.discover.model.IngredientInfo
import com.valdaren.discover.model.IngredientTypeInfo
import com.valdaren.discover.model.NewsChannel
import com.valdaren.discover.model.NewsModel
import com.valdaren.discover.model.NounExplainInfo
import com.valdaren.discover.model.NpHomeFoodsInfo
import com.valdaren.discover.model.NpHomeNutritionInfo
import com.valdaren.discover.model.NpHomeStartFormInfo
import com.valdaren.discover.model.NutriousMealInfo
import com.valdaren.discover.model.NutritionalInfo
import com.valdaren.discover.model.NutritionalInfoModel
import com.valdaren.discover.model.ProfessorInfo
import com.valdaren.discover.model.QuestionnaireStatusModel
import com.valdaren.discover.model.SaveUserChannelBody
import com.valdaren.discover.model.SearchSelectsBody
import com.valdaren.discover.model.SelectEntityInfo
import com.valdaren.discover.model.ShopInfo
import com.valdaren.discover.model.SpecialAreaInfo
import com.valdaren.discover.model.TableNutritionVipRecordInfo
import com.valdaren.discover.model.TypeInfo
import com.valdaren.discover.model.UserEvaluateEntity
import com.valdaren.discover.model.UserQuestionnaireVOInfo
import com.valdaren.discover.model.VipStatusInfo
import com.valdaren.module_core.model.MerchantListItemVO
import com.valdaren.module_course.model.CourseClassifyInfo
import com.valdaren.module_course.model.LecturerInfo
import com.valdaren.module_ui.model.CommentInfo
import com.valdaren.module_ui.model.CommonBannerInfo
import com.valdaren.module_ui.model.CommonFlowModel
import com.valdaren.module_ui.model.MyCommentBody
import com.valdaren.module_ui.model.ThmubUpBody
import com.valdaren.network.http.model.BaseModel
import io.reactivex.Observable
import java.util.ArrayList
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * 发现页面api
 */
@JvmSuppressWildcards
interface DiscoverApiService {

    //获取发现频道
    @GET("nutrition/[api_version]/pb/found/action/index")
    fun getDiscoverChannelData(): Observable<BaseModel<DiscoverChannelModel>>

    //获取轮播图
    @GET("nutrition/[api_version]/pb/banner-infos/action/getbyposition")
    fun getBannerInfos(@QueryMap params: Map<String, Any?>): Observable<BaseModel<ArrayList<CommonBannerInfo>>>

    //圈子介绍
    @GET("cms/[api_version]/pb/community-circles/action/list-page")
    fun fetchHotCircle(@QueryMap params: Map<String, Any?>): Observable<BaseModel<HotCircleModel>>

    //获取推荐新闻
    @GET("search/[api_version]/pb/news-infos/action/searchRecommendNewsPublic")
    fun getArticleFlowData(@QueryMap params: Map<String, Any?>): Observable<BaseModel<CommonFlowModel>>

    //专题精选
    @GET("cms/[api_version]/pb/special-zones/action/detail")
    fun getSpecialAreaData(@QueryMap params: Map<String, Any?>): Observable<BaseModel<SpecialAreaInfo>>

    //获取名词解释信息
    @GET("evaluate/[api_version]/pb/noun-infos/action/list-by-clsname")
    fun getFollowElements(@QueryMap params: Map<String, Any?>): Observable<BaseModel<NounExplainInfo>>

    //新闻筛选
    @GET("nutrition/[api_version]/pb/news-infos/action/newsClssify")
    fun getNewsChannels(@QueryMap params: Map<String, Any?>): Observable<BaseModel<ArrayList<NewsChannel>>>

    //用户资讯筛选
    @GET("nutrition/[api_version]/pb/classify-user-infos/action/getclassify")
    fun getUserSelectedChannels(@QueryMap params: Map<String, Any?>): Observable<BaseModel<ArrayList<NewsChannel>>>

    //获取默认新闻
    @GET("nutrition/[api_version]/pb/news-infos/action/newindex")
    fun getHomeNews(@QueryMap params: Map<String, Any?>): Observable<BaseModel<NewsModel>>

    //新闻 - 频道分页查询
    @GET("nutrition/[api_version]/pb/news-infos/action/newsByClassifyKidList")
    fun getNewsByChannel(@QueryMap params: Map<String, Any?>): Observable<BaseModel<NewsModel>>

    //新闻管理 - 保存接口
    @PUT("nutrition/[api_version]/pt/classify-user-infos/action/saveclassify")
    fun saveUserChannels(@Body body: SaveUserChannelBody): Observable<BaseModel<Boolean>>

    //新闻详情 - 查询营养代餐
    @GET("nutrition/[api_version]/pb/news-infos/action/news-by-code")
    fun getNutriousMeals(@QueryMap params: Map<String, Any?>): Observable<BaseModel<NutriousMealInfo>>

    //新闻详情 - 查询书籍和咖啡
    @GET("nutrition/[api_version]/pb/news-infos/action/news-by-code")
    fun getSJSJNews(@QueryMap params: Map<String, Any?>): Observable<BaseModel<NewsModel>>

    //食材信息 - 预览
    @GET("nutrition/[api_version]/pb/food-infos/action/newindex")
    fun getNpHomeIngredientInfos(@QueryMap params: Map<String, Any?>): Observable<BaseModel<NpHomeFoodsInfo>>

    //营养信息 - 预览
    @GET("evaluate/[api_version]/pb/evaluate-classifies/action/get-home-page")
    fun getNpHomeNutritionInfos(): Observable<BaseModel<ArrayList<NpHomeNutritionInfo>>>

    //获取定制入口
    @GET("evaluate/[api_version]/pt/evaluate-questionnaire/action/start-form")
    fun getStartFormInfo(@QueryMap params: Map<String, Any?>): Observable<BaseModel<NpHomeStartFormInfo>>

    //获取用户健康需求订单状态
    @GET("evaluate/[api_version]/pt/health-need-orders/action/status-by-user")
    fun getStatusByUser(): Observable<BaseModel<Int>>

    //获取营养馆vip记录
    @POST("evaluate/[api_version]/pt/table-nutrition-vip-records/action/getTableNutritionVipRecord")
    fun getTableNutritionVipRecord(): Observable<BaseModel<TableNutritionVipRecordInfo>>

    //获取所有食材
    @GET("nutrition/[api_version]/pb/food-infos/action/all")
    fun getFoodInfosJson(): Observable<BaseModel<String>>

    //获取食材分类
    @GET("nutrition/[api_version]/pb/food-infos/action/foodTypeList")
    fun getIngredientClassifyList(): Observable<BaseModel<ArrayList<IngredientTypeInfo>>>

    //获取分类下的所有食材
    @GET("nutrition/[api_version]/pb/food-infos/action/allByClassifyKid")
    fun getClassifyIngredientList(@QueryMap params: Map<String, Any?>): Observable<BaseModel<String>>

    //获取食材详情
    @GET("nutrition/[api_version]/pb/food-infos/{kid}")
    fun getIngredientInfo(@Path("kid") kid: Long): Observable<BaseModel<IngredientInfo>>

    //获取食材详情-营养
    @GET("nutrition/[api_version]/pb/food-comps/action/compPartByFoodKid")
    fun getIngInfoNutritional(@QueryMap params: Map<String, Any?>): Observable<BaseModel<NutritionalInfo>>

    //获取食材详情-营养-更多
    @GET("nutrition/[api_version]/pb/food-comps/action/selectByFoodKid")
    fun getMoreNutritions(@QueryMap params: Map<String, Any?>): Observable<BaseModel<NutritionalInfoModel>>


    //获取食材详情-食谱
    @GET("nutrition/[api_version]/pb/cooking-infos/action/recommendListByFoodId")
    fun getIngInfoCooking(@QueryMap params: Map<String, Any?>): Observable<BaseModel<ArrayList<CookingEntity>>>

    //获取食材详情-商品
    @POST("nutrition/[api_version]/pb/food-infos/action/getproduct")
    fun getIngInfoShop(@Body params: IngredientIdBody): Observable<BaseModel<ArrayList<ShopInfo>>>

    //获取热门食材 - 预览
    @GET("nutrition/[api_version]/pb/food-infos/action/listByHot")
    fun getIngredientsListByHot(): Observable<BaseModel<ArrayList<FoodsInfo>>>

    //获取食谱分类 - 预览
    @GET("nutrition/[api_version]/pb/cooking-infos/action/cookingHotClassify")
    fun getCookingListByHot(): Observable<BaseModel<ArrayList<CookInfo>>>

    //获取食谱列表
    @GET("nutrition/[api_version]/pb/cooking-infos/action/list")
    fun getCookingList(@QueryMap params: Map<String, Any?>): Observable<BaseModel<CookingInfo>>

    //获取食谱子分类列表
    @GET("nutrition/[api_version]/pb/classify-infos/action/typeList")
    fun getClassifyList(@QueryMap params: Map<String, Any?>): Observable<BaseModel<ArrayList<TypeInfo>>>

    //获取食谱分类下的列表
    @GET("nutrition/[api_version]/pb/cooking-infos/action/listByClassifyKid")
    fun getClassifyCookingList(@QueryMap params: Map<String, Any?>): Observable<BaseModel<CookingInfo>>

    //获取食谱详情
    @GET("nutrition/[api_version]/pb/cooking-infos/{kid}")
    fun getCookingInfo(@Path("kid") kid: Long): Observable<BaseModel<CookingInfoModel>>

    //获取食谱评论
    @GET("platform-behavior/[api_version]/pb/comment-info/action/search-root")
    fun getCookingCommentList(@QueryMap params: Map<String, Any?>): Observable<BaseModel<CommentInfo>>

    //获取二级评论
    @GET("platform-behavior/[api_version]/pb/comment-info/action/search-child")
    fun getCookingCommentChildInfo(@QueryMap params: Map<String, Any?>): Observable<BaseModel<CommentInfo>>

    //食谱查询 - 输入关键词
    @GET("platform-user/[api_version]/pt/user-demand-portrayals/action/name")
    fun getDemandName(@QueryMap map: Map<String, Any?>): Observable<BaseModel<String>>

    //获取查询套餐问卷
    @GET("platform-user/[api_version]/pb/questionnaires/action/getDemandGuideQuestionnaire")
    fun getDemandGuideQuestionnaire(): Observable<BaseModel<UserQuestionnaireVOInfo>>

    //查询专家老师
    @GET("platform-user/[api_version]/pb/lecturer-infos/action/list-recomend")
    fun getLecturerInfos(@QueryMap map: Map<String, Any?>): Observable<BaseModel<LecturerInfo>>

    //获取商品档期列表
    @POST("search/[api_version]/pb/specila-zone-selects/action/search")
    fun getSearchSelectsList(@Body params: SearchSelectsBody): Observable<BaseModel<SelectEntityInfo>>

    //运营位 - 获取轮播
    @GET("nutrition/[api_version]/pb/banner-infos/action/getSpecialZoneBanner")
    fun getSpecialZoneBanna(@QueryMap params: Map<String, Any?>): Observable<BaseModel<ArrayList<CommonBannerInfo>>>

    //获取最新发布营养计划
    @GET("evaluate/[api_version]/pb/user-book-infos/action/userlist")
    fun getNewestCommit(): Observable<BaseModel<ArrayList<String>>>

    //按分类获取店铺列表
    @GET("cooperation/[api_version]/pb/merchants/action/listShopByClassify")
    fun listShopByClassify(@QueryMap map: Map<String, Any?>): Observable<BaseModel<PageList<MerchantListItemVO>>>

    //获取推荐店铺
    @GET("cooperation/[api_version]/pb/shopRecommends/action/listRecommendShop")
    fun listRecommendShop(@QueryMap map: Map<String, Any?>): Observable<BaseModel<PageList<MerchantListItemVO>>>

    //获取vip状态
    @GET("evaluate/[api_version]/pt/evaluate-vip-records/action/getVipStatus")
    fun getVipStatus(): Observable<BaseModel<VipStatusInfo>>


    //社区圈子
    //获取专业教授
    @GET("platform-user/[api_version]/pb/lecturer-infos/action/list-recommend-follow")
    fun getProfressors(): Observable<BaseModel<ProfessorInfo>>

    //提交评论
    @POST("platform-behavior/[api_version]/pt/comment-info")
    fun submitComment(@Body params: MyCommentBody): Observable<BaseModel<Long>>

    //点赞
    @POST("platform-behavior/[api_version]/pt/user-behavior")
    fun submitThumbUp(@Body params: ThmubUpBody): Observable<BaseModel<Long>>

    //取消点赞
    @HTTP(method = "DELETE", path = "platform-behavior/[api_version]/pt/user-behavior", hasBody = true)
    fun cancelThumbUp(@Body params: ThmubUpBody): Observable<BaseModel<Long>>

    //课堂 - 获取分类信息和banner信息
    @GET("nutrition/[api_version]/pb/courses/action/indexCourse")
    fun getCourseInfos(): Observable<BaseModel<CourseClassifyInfo>>

    //获取课程分类列表
    @GET("nutrition/[api_version]/pb/course-categorys/action/list-index-app")
    fun fetchCourse(@QueryMap body: Map<String, Any?>): Observable<BaseModel<ArrayList<CourseEntity>>>

    //获取问卷状态和填写问卷的福利状态
    @GET("evaluate/[api_version]/pb/evaluate-classify-prices/action/detailForApp")
    fun getQuestionnaireStatus(@QueryMap map: Map<String, Any?>): Observable<BaseModel<QuestionnaireStatusModel>>

    //获取用户测评数据
    @GET("evaluate/[api_version]/pt/daily/action/get-UserEvaluate")
    fun getUserEvaluate(): Observable<BaseModel<UserEvaluateEntity>>

    //按分类查询商品
    @POST("search/[api_version]/pb/products/action/search")
    fun fetchCategoryGoods(@Body body: GoodsBody): Observable<BaseModel<GoodsModel>>

}
