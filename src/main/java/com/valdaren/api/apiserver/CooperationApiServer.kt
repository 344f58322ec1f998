/*
 * Declares the Retrofit routes of the cooperation backend, grouped into nested interfaces, one per
 * resource. Each method maps one HTTP route to a cold RxJava Observable of the server's BaseModel
 * wrapper. Retrofit builds the request from the annotations when the Observable is subscribed, not
 * when the method is called, and sends it again on every subscription. Filters travel as a
 * Map<String, Any> query, record ids as the {kid} path segment, and objects, paging wrappers or
 * batch wrappers as the converted request body. Read routes and write routes often use different
 * types, so a fetched object can't always go back to its update route unchanged.
 */
package com.valdaren.api.apiserver

import com.valdaren.api.entity.AreaDTO
import com.valdaren.api.entity.AreaShowTextVO
import com.valdaren.api.entity.AreaVO
import com.valdaren.api.entity.BatchRequest
import com.valdaren.api.entity.CooperationCheckTokenVO
import com.valdaren.api.entity.CooperationManagerAuthCheckVO
import com.valdaren.api.entity.CooperationManagerDepartment
import com.valdaren.api.entity.CooperationManagerDepartmentVO
import com.valdaren.api.entity.CooperationManagerLoginAuthVO
import com.valdaren.api.entity.CooperationManagerLoginVO
import com.valdaren.api.entity.CooperationManagerMenu
import com.valdaren.api.entity.CooperationManagerMenuExcelVO
import com.valdaren.api.entity.CooperationManagerMenuVO
import com.valdaren.api.entity.CooperationManagerPasswordVO
import com.valdaren.api.entity.CooperationManagerRole
import com.valdaren.api.entity.CooperationManagerRoleVO
import com.valdaren.api.entity.CooperationManagerUrl
import com.valdaren.api.entity.CooperationManagerUser
import com.valdaren.api.entity.CooperationManagerUserVO
import com.valdaren.api.entity.DayCapacitysBean
import com.valdaren.api.entity.ExaminationCenterListItemVO
import com.valdaren.api.entity.ExaminationCenterVO
import com.valdaren.api.entity.ExcelExportRecord
import com.valdaren.api.entity.KidRequest
import com.valdaren.api.entity.ManagerUserQueryByRoleDTO
import com.valdaren.api.entity.MechantPayAccountDTO
import com.valdaren.api.entity.MerchanSearchCommonVO
import com.valdaren.api.entity.MerchantBannerInfo
import com.valdaren.api.entity.MerchantBannerInfoVO
import com.valdaren.api.entity.MerchantBrandStory
import com.valdaren.api.entity.MerchantCooperationDTO
import com.valdaren.api.entity.MerchantListItemVO
import com.valdaren.api.entity.MerchantProductAttribute
import com.valdaren.api.entity.MerchantProductAttributeEditVO
import com.valdaren.api.entity.MerchantProductCategory
import com.valdaren.api.entity.MerchantProductLabel
import com.valdaren.api.entity.MerchantServiceConfigAppVO
import com.valdaren.api.entity.MerchantSettlement
import com.valdaren.api.entity.MerchantShopCategoryProductslVO
import com.valdaren.api.entity.MerchantShopTemplateFreightDTO
import com.valdaren.api.entity.MerchantShopTemplateFreightDetailVO
import com.valdaren.api.entity.MerchantShopVO
import com.valdaren.api.entity.MerchantTemplateFreight
import com.valdaren.api.entity.MerchantTemplateShippingRegion
import com.valdaren.api.entity.MerchantVO
import com.valdaren.api.entity.MessageDTO
import com.valdaren.api.entity.ObjectNode
import com.valdaren.api.entity.PageList
import com.valdaren.api.entity.PageRequest
import com.valdaren.api.entity.Product
import com.valdaren.api.entity.ProductAttributeDTO
import com.valdaren.api.entity.ProductAttributeEditDTO
import com.valdaren.api.entity.ProductAttributeVO
import com.valdaren.api.entity.ProductBrand
import com.valdaren.api.entity.ProductCategoryVO
import com.valdaren.api.entity.ProductDetailForAuditTempVO
import com.valdaren.api.entity.ProductInsertDTO
import com.valdaren.api.entity.ProductLabel
import com.valdaren.api.entity.ProductPageDetailVO
import com.valdaren.api.entity.ProductPageVO
import com.valdaren.api.entity.RolePermissionDTO
import com.valdaren.api.entity.ServiceProviderApplication
import com.valdaren.api.entity.ShopExpertInfo
import com.valdaren.api.entity.ShopExpertInfoVO
import com.valdaren.api.entity.ShopSelect
import com.valdaren.api.entity.ShopSelfRecommend
import com.valdaren.api.entity.ShopTag
import com.valdaren.api.entity.ShopUnionDetailDTO
import com.valdaren.api.entity.ShopUnionDetailVO
import com.valdaren.api.entity.SimpleMerchantVO
import com.valdaren.api.entity.TemplateFreightDTO
import com.valdaren.api.entity.TemplateFreightListVO
import com.valdaren.api.entity.TemplateShippingRegionVO
import com.valdaren.network.http.model.BaseModel

import io.reactivex.Observable
import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Kotlin would otherwise give generic parameters such as Map<String, Any> or BatchRequest<T>
 * wildcard types in the Java signatures. Retrofit rejects a parameter type that contains a
 * wildcard when it parses the method, so this annotation covers the declarations inside. The outer
 * interface declares no methods; it only groups the nested services. Retrofit creates a proxy for
 * one interface at a time, so a caller creates each nested interface on its own.
 */
@JvmSuppressWildcards
interface CooperationApiServer {

    /**
     * A service with one route that reads the audit record as a MerchantVO. It sends no id or
     * query, so nothing in this call picks which merchant is meant.
     */
    interface AuditInfoServer {
        /**
         * The result type matches MerchantsServer.detailForCooperation, so the same display code
         * can take either result.
         */
        @GET("cooperation/[api_version]/pt/merchants/auditInfo")
        fun get(): Observable<BaseModel<MerchantVO>>
    }

    /**
     * A service with one route that withdraws the pending merchant audit through a GET with no
     * parameters.
     */
    interface CancelAuditServer {
        /**
         * The Boolean is the payload type inside BaseModel. A failed HTTP status reaches the
         * subscriber through onError, not as a false value, so callers need to handle both paths.
         */
        @GET("cooperation/[api_version]/pt/merchants/cancelAudit")
        fun get(): Observable<BaseModel<Boolean>>
    }

    /**
     * A service with one route for a health check of the backend.
     */
    interface HealthsServer {
        /**
         * Retrofit's Observable emits one BaseModel and then completes, or it signals onError if
         * the request or the response conversion fails. Subscribing again sends a new check.
         */
        @GET("cooperation/[api_version]/pb/healths/action/check")
        fun check(): Observable<BaseModel<Boolean>>
    }

    /**
     * Routes for merchant and shop data. The methods with no parameters send no id at all. The
     * methods that take a Map send it as query parameters, so a map {x=1} becomes ?x=1, and an
     * empty map adds no query. Map values are turned into text with toString before they are
     * appended.
     */
    interface MerchantsServer {
        /**
         * Emits the whole brand list as one item. There is no paging here, unlike
         * listShopByClassify, which wraps its items in a PageList.
         */
        @GET("cooperation/[api_version]/pt/merchants/action/listMerchantBrand")
        fun listMerchantBrand(): Observable<BaseModel<List<ProductBrand>>>

        /**
         * The DTO is converted into the PUT body. Each subscription sends the confirmation again,
         * so a retry operator or a second subscriber repeats it on the server.
         */
        @PUT("cooperation/[api_version]/pt/merchants/action/confirmMerchantPeriodAccount")
        fun confirmMerchantPeriodAccount(@Body mechantPayAccountDTO: MechantPayAccountDTO): Observable<BaseModel<Boolean>>


        /**
         * 根据id查询商家消费后可选的方式（只返回当前生效的）
         */
        @GET("cooperation/[api_version]/pt/merchants/action/getMerchantTypesById")
        fun getMerchantTypesById(): Observable<BaseModel<List<MerchanSearchCommonVO>>>

        /**
         * 查询商户信息
         */
        @GET("cooperation/[api_version]/pt/merchants/action/detailForCooperation")
        fun detailForCooperation(): Observable<BaseModel<MerchantVO>>

        /**
         * 查询商家简要信息
         */
        @GET("cooperation/[api_version]/pb/merchants/action/getSimpleMerchantVO")
        fun getSimpleMerchantVO(@QueryMap map: Map<String, Any>): Observable<BaseModel<SimpleMerchantVO>>


        /**
         * 查询店铺分类商品
         */
        @GET("cooperation/[api_version]/pb/merchants/action/listCategoryProducts")
        fun listCategoryProducts(@QueryMap map: Map<String, Any>): Observable<BaseModel<List<MerchantShopCategoryProductslVO>>>

        /**
         * 修改商家信息
         */
        @PUT("cooperation/[api_version]/pt/merchants/action/updateBaseInfoForCooperation")
        fun updateBaseInfoForCooperation(@Body mechant: MerchantCooperationDTO): Observable<BaseModel<Boolean>>

        /**
         * 获取店铺详情数据
         */
        @GET("cooperation/[api_version]/pb/merchants/action/shopDetailInfo")
        fun shopDetailInfo(@QueryMap query: Map<String, Any>): Observable<BaseModel<MerchantShopVO>>

        /**
         * 查询店铺联盟信息
         */
        @POST("cooperation/[api_version]/pb/merchants/action/selectAppShopUnionInfo")
        fun selectAppShopUnionInfo(@Body shopUnionInfo: ShopUnionDetailDTO): Observable<BaseModel<ShopUnionDetailVO>>

        /**
         * 获取店铺基础信息
         */
        @GET("cooperation/[api_version]/pb/merchants/action/shopBaseInfo")
        fun shopBaseInfo(@QueryMap query: Map<String, Any>): Observable<BaseModel<MerchantShopVO>>


        /**
         * 按分类查询店铺列表
         */
        @GET("cooperation/[api_version]/pb/merchants/action/listShopByClassify")
        fun listShopByClassify(@QueryMap query: Map<String, Any>): Observable<BaseModel<PageList<MerchantListItemVO>>>
    }

    /**
     * Two listings of selected products. listPage wraps its items in a PageList and uses the pt
     * route prefix. listIndex uses the pb prefix and returns a plain List, so its result carries
     * no paging data.
     */
    interface ShopSelectSServer {
        /**
         * 分页查询精选商品列表
         */
        @GET("cooperation/[api_version]/pt/shop-selects/action/list-page")
        fun listPage(@QueryMap query: Map<String, Any>): Observable<BaseModel<PageList<ShopSelect>>>

        /**
         * 首页获取商品列表
         */
        @GET("cooperation/[api_version]/pb/shop-selects/action/listIndex")
        fun listIndex(@QueryMap query: Map<String, Any>): Observable<BaseModel<List<ShopSelect>>>
    }

    /**
     * Brand story routes. detailForApp takes a query map, while detail takes no parameters. save
     * takes the same MerchantBrandStory type that both detail routes return, so a caller can fetch
     * a story, edit it and send it back. delete and cancelAudit put their parameters in the query,
     * not in a body.
     */
    interface MerchantBrandStorySServer {
        /**
         * 查询品牌故事详情（公开接口）
         */
        @GET("cooperation/[api_version]/pb/merchant-brand-storys/action/detailForApp")
        fun detailForApp(@QueryMap query: Map<String, Any>): Observable<BaseModel<MerchantBrandStory>>

        /**
         * 查询商家品牌故事详情
         */
        @GET("cooperation/[api_version]/pt/merchant-brand-storys/action/detail")
        fun detail(): Observable<BaseModel<MerchantBrandStory>>

        /**
         * 删除商家自己的品牌故事
         */
        @GET("cooperation/[api_version]/pt/merchant-brand-storys/action/delete")
        fun delete(@QueryMap query: Map<String, Any>): Observable<BaseModel<Boolean>>

        /**
         * 撤销提交审核
         */
        @GET("cooperation/[api_version]/pt/merchant-brand-storys/action/cancelAudit")
        fun cancelAudit(@QueryMap query: Map<String, Any>): Observable<BaseModel<Boolean>>

        /**
         * 保存商家品牌故事
         */
        @POST("cooperation/[api_version]/pt/merchant-brand-storys/action/save")
        fun save(@Body merchantBrandStory: MerchantBrandStory): Observable<BaseModel<Boolean>>
    }

    /**
     * Label management for the merchant's products. create, update and the batch route all use
     * MerchantProductLabel or a BatchRequest of it. Lookups use query maps, while listPage puts
     * its paging request in a POST body.
     */
    interface MerchantProductLabeLsServer {
        /**
         * 置顶标签
         */
        @GET("cooperation/[api_version]/pt/merchant-product-labels/action/top")
        fun top(@QueryMap map: Map<String, Any>): Observable<BaseModel<Boolean>>

        /**
         * 修改商品标签
         */
        @PUT("cooperation/[api_version]/pt/merchant-product-labels/action/update")
        fun update(@Body update: MerchantProductLabel): Observable<BaseModel<Boolean>>


        /**
         * 批量修改
         */
        @PUT("cooperation/[api_version]/pt/merchant-product-labels/action/batch-update")
        fun batchUpdate(@Body batchRequest: BatchRequest<MerchantProductLabel>): Observable<BaseModel<Boolean>>

        /**
         * 添加商品标签
         */
        @POST("cooperation/[api_version]/pt/merchant-product-labels/action/create")
        fun create(@Body create: MerchantProductLabel): Observable<BaseModel<Boolean>>

        /***
         *  商品标签详情
         */
        @GET("cooperation/[api_version]/pt/merchant-product-labels/action/detail")
        fun detail(@QueryMap query: Map<String, Any>): Observable<BaseModel<MerchantProductLabel>>

        /**
         * Sends a PageRequest typed by the label class as the POST body and gets back a PageList
         * of the same type. A caller that pages needs a new PageRequest for each page, because
         * nothing here tracks the position.
         */
        @POST("cooperation/[api_version]/pt/merchant-product-labels/action/list-page")
        fun listPage(@Body merchantProductLabel: PageRequest<MerchantProductLabel>): Observable<BaseModel<PageList<MerchantProductLabel>>>

    }

    /**
     * Category routes for the merchant's products. The two listings differ in how they send
     * parameters, not in what they return. The list-page route sends a query map, and the
     * list-admin route sends a PageRequest body. Both yield PageList<MerchantProductCategory>.
     */
    interface MerchantProductCategorysServer {
        /**
         * 商品分类详情
         */
        @GET("cooperation/[api_version]/pt/merchant-product-categorys/action/detail")
        fun detail(@QueryMap query: Map<String, Any>): Observable<BaseModel<MerchantProductCategory>>


        /**
         * 商品分类分页列表
         */
        @GET("cooperation/[api_version]/pt/merchant-product-categorys/action/list-page")
        fun listPage(@QueryMap query: Map<String, Any>): Observable<BaseModel<PageList<MerchantProductCategory>>>


        /**
         * A POST is used here so the whole PageRequest travels as the body. A query map could only
         * carry values that can be turned into text.
         */
        @POST("cooperation/[api_version]/pt/merchant-product-categorys/action/list-admin")
        fun listAdmin(@Body pageRequest: PageRequest<MerchantProductCategory>): Observable<BaseModel<PageList<MerchantProductCategory>>>


        /**
         * 修改商品分类
         */
        @PUT("cooperation/[api_version]/pt/merchant-product-categorys/action/update")
        fun update(@Body merchantProductCategory: MerchantProductCategory): Observable<BaseModel<Boolean>>


        /**
         * One request carries every category change inside the BatchRequest. The single Boolean
         * covers the whole batch, not each entry.
         */
        @PUT("cooperation/[api_version]/pt/merchant-product-categorys/action/batch-update")
        fun batchUpdate(@Body batchRequest: BatchRequest<MerchantProductCategory>): Observable<BaseModel<Boolean>>

        /**
         * 添加商品分类
         */
        @POST("cooperation/[api_version]/pt/merchant-product-categorys/action/create")
        fun create(@Body productCategory: MerchantProductCategory): Observable<BaseModel<Boolean>>


    }

    /**
     * Reads one settlement record by the id in the path.
     */
    interface MerchantSettlementSServer {
        /**
         * 商家结算信息查询
         */
        @GET("cooperation/[api_version]/pt/merchant-settlements/{kid}")
        fun get(@Path("kid") kid: String): Observable<BaseModel<MerchantSettlement>>


    }

    /**
     * Product category listing with a query map. It returns ProductCategoryVO items, a different
     * type from the MerchantProductCategory that the merchant category service uses.
     */
    interface ProductCategorysServer {
        /**
         * 商品类目分页查询
         */
        @GET("cooperation/[api_version]/pt/product-categorys/action/list-admin")
        fun listAdmin(@QueryMap query: Map<String, Any>): Observable<BaseModel<PageList<ProductCategoryVO>>>
    }

    /**
     * Area lookups. selectByCodes posts a list of numeric codes and gets back a String.
     * initAreaQuery takes a query map and returns a list of AreaVO.
     */
    interface AreasServer {
        /**
         * 根据code查询地区
         */
        @POST("cooperation/[api_version]/pt/areas/action/selectByCodes")
        fun selectByCodes(@Body list: List<Long>): Observable<BaseModel<String>>

        /**
         * 初始化地区查询
         */
        @GET("cooperation/[api_version]/pt/areas/action/initAreaQuery")
        fun initAreaQuery(@QueryMap map: Map<String, Any>): Observable<BaseModel<List<AreaVO>>>

        /**
         * Posts the whole list in one body and returns a single AreaShowTextVO for it, not one
         * result for each AreaDTO.
         */
        @POST("cooperation/[api_version]/pt/areas/action/screeningArea")
        fun screeningArea(@Body list: List<AreaDTO>): Observable<BaseModel<AreaShowTextVO>>
    }

    /**
     * Label listing with no parameters. The whole list arrives in one emission, without paging.
     */
    interface ProductLabeLsServer {
        /**
         * 商品标签列表
         */
        @GET("cooperation/[api_version]/pt/product-labels/action/list")
        fun list(): Observable<BaseModel<List<ProductLabel>>>
    }

    /**
     * Shop tag listing. Paging and filter values go in the query map, and the reply is wrapped in
     * a PageList.
     */
    interface ShopTagsServer {
        /**
         * 店铺标签分页列表
         */
        @GET("cooperation/[api_version]/pt/shop-tags/action/list-page")
        fun listPage(@QueryMap query: Map<String, Any>): Observable<BaseModel<PageList<ShopTag>>>
    }

    /**
     * The route is called list-page, but the declared result is one MerchantServiceConfigAppVO,
     * not a PageList. Callers get a single object.
     */
    interface MerchantServiceConfigsServer {
        /**
         * 查询商家服务配置
         */
        @GET("cooperation/[api_version]/pb/merchant-service-configs/action/list-page")
        fun listPage(@QueryMap query: Map<String, Any>): Observable<BaseModel<MerchantServiceConfigAppVO>>
    }

    /**
     * Updates a freight template through the path merchant-template-freights/update, which has no
     * action segment. Its TemplateFreightDTO is the type that MerchantTemplaTeFreightsServer.get
     * returns and post takes, so a fetched template can be edited and sent here.
     */
    interface UpdateServer {
        /**
         * 修改运费模板
         */
        @PUT("cooperation/[api_version]/pt/merchant-template-freights/update")
        fun put(@Body templateFreight: TemplateFreightDTO): Observable<BaseModel<Boolean>>
    }

    /**
     * Examination center routes. The paged list yields ExaminationCenterListItemVO items, while
     * detailInfo yields the fuller ExaminationCenterVO. A list item therefore has to be looked up
     * again to get its detail.
     */
    interface ExaminationCentersServer {
        /**
         * 查询体检中心信息 分页
         */
        @GET("cooperation/[api_version]/pb/examination-centers/action/list-page")
        fun listPage(@QueryMap query: Map<String, Any>): Observable<BaseModel<PageList<ExaminationCenterListItemVO>>>

        /**
         * 查询体检中心详情信息
         */
        @GET("cooperation/[api_version]/pb/examination-centers/action/detailInfo")
        fun detailInfo(@QueryMap query: Map<String, Any>): Observable<BaseModel<ExaminationCenterVO>>
    }

    /**
     * Shipping-region routes for freight templates. Single records are read through get(kid) as
     * TemplateShippingRegionVO, but post, put and the batch route take
     * MerchantTemplateShippingRegion. listAdmin also returns pages of that entity type.
     */
    interface MerchantTemplaTeShippingRegionsServer {
        /**
         * 根据租户id查询
         */
        @GET("cooperation/[api_version]/pt/merchant-template-shipping-regions/action/selectByTenantId")
        fun selectByTenantId(@QueryMap query: Map<String, Any>): Observable<BaseModel<List<TemplateShippingRegionVO>>>

        /**
         * 分页列表
         */
        @GET("cooperation/[api_version]/pt/merchant-template-shipping-regions/action/list-admin")
        fun listAdmin(@QueryMap query: Map<String, Any>): Observable<BaseModel<PageList<MerchantTemplateShippingRegion>>>

        /**
         * 添加信息
         */

        @POST("cooperation/[api_version]/pt/merchant-template-shipping-regions")
        fun post(@Body merchantTemplateShippingRegion: MerchantTemplateShippingRegion): Observable<BaseModel<Boolean>>


        /**
         * All region changes travel in one BatchRequest body, and one Boolean answers for all of
         * them.
         */
        @PUT("cooperation/[api_version]/pt/merchant-template-shipping-regions/action/batch-update")
        fun batchUpdate(@Body batchRequest: BatchRequest<MerchantTemplateShippingRegion>): Observable<BaseModel<Boolean>>

        /**
         * 查询详情
         */
        @GET("cooperation/[api_version]/pt/merchant-template-shipping-regions/{kid}")
        fun get(@Path("kid") kid: String): Observable<BaseModel<TemplateShippingRegionVO>>

        /**
         * The kid fills the path and the region goes in the body. The two are sent independently,
         * so a caller has to supply both.
         */
        @PUT("cooperation/[api_version]/pt/merchant-template-shipping-regions/{kid}")
        fun put(@Path("kid") kid: String, @Body list: MerchantTemplateShippingRegion): Observable<BaseModel<Boolean>>
    }

    /**
     * Banner management for the merchant. detail returns MerchantBannerInfoVO, while create,
     * update, listPage and batchUpdate use MerchantBannerInfo. A detail result is a different type
     * from what update accepts.
     */
    interface MerchantBannerInfosServer {
        /**
         * 批量修改
         */
        @PUT("cooperation/[api_version]/pt/merchant-banner-infos/action/batch-update")
        fun batchUpdate(@Body batchRequest: BatchRequest<MerchantBannerInfo>): Observable<BaseModel<Boolean>>


        /**
         * Posts a new banner as the body and gets back only a Boolean, not the stored record or
         * its id.
         */
        @POST("cooperation/[api_version]/pt/merchant-banner-infos/action/create")
        fun create(@Body merchantBannerInfo: MerchantBannerInfo): Observable<BaseModel<Boolean>>

        /**
         * The query map picks the banner. The reply is the VO form, not the MerchantBannerInfo
         * that the write routes take.
         */
        @GET("cooperation/[api_version]/pt/merchant-banner-infos/action/detail")
        fun detail(@QueryMap query: Map<String, Any>): Observable<BaseModel<MerchantBannerInfoVO>>


        /**
         * 轮播图分页列表
         */
        @POST("cooperation/[api_version]/pt/merchant-banner-infos/action/list-page")
        fun listPage(@Body pageRequest: PageRequest<MerchantBannerInfo>): Observable<BaseModel<PageList<MerchantBannerInfo>>>


        /**
         * 修改轮播图
         */
        @PUT("cooperation/[api_version]/pt/merchant-banner-infos/action/update")
        fun update(@Body merchantBannerInfo: MerchantBannerInfo): Observable<BaseModel<Boolean>>


    }

    /**
     * Upload of a file for import.
     */
    interface ExcelImportsServer {
        /**
         *  导入
         */
        @Multipart
        @POST("cooperation/[api_version]/pt/excel-imports/action/import")
        fun import(@Part file: MultipartBody.Part): Observable<BaseModel<Boolean>>
    }

    /**
     * Banner routes under the pb prefix. clickNum wraps one String kid in a KidRequest body.
     * getMerchantBanner returns the banners as a plain list, not a page.
     */
    interface BannerInfosServer {
        /**
         * 轮播图增加点击数量
         */
        @PUT("cooperation/[api_version]/pb/banner-infos/action/clickNum")
        fun clickNum(@Body kidRequest: KidRequest<String>): Observable<BaseModel<Boolean>>


        /**
         * 查询店铺轮播图
         */
        @GET("cooperation/[api_version]/pb/banner-infos/action/getMerchantBanner")
        fun getMerchantBanner(@QueryMap query: Map<String, Any>): Observable<BaseModel<List<MerchantBannerInfo>>>


    }

    /**
     * Capacity and refresh routes under the segment health_examination, with an underscore.
     * HealthExaminationServer uses health-examination, with a hyphen; the two are separate URLs
     * and can't be swapped. queryOrderableCapacity returns a list of DayCapacitysBean.
     */
    interface Health_examinationServer {
        /**
         * 查询当前可预约的日期和份数
         */
        @GET("cooperation/[api_version]/pb/health_examination/action/queryOrderableCapacity")
        fun queryOrderableCapacity(@QueryMap query: Map<String, Any>): Observable<BaseModel<List<DayCapacitysBean>>>


        /**
         * 强制刷新数据
         */
        @GET("cooperation/[api_version]/pb/health_examination/action/forceRefresh")
        fun forceRefresh(): Observable<BaseModel<String>>
    }

    /**
     * Submits one ServiceProviderApplication as the POST body. The Boolean answer carries no id of
     * the created record.
     */
    interface ServiceProviderApplicAtionsServer {
        /**
         * 服务提供者添加申请单
         */
        @POST("cooperation/[api_version]/pb/service-provider-applications/action/create")
        fun create(@Body serviceProviderApplication: ServiceProviderApplication): Observable<BaseModel<Boolean>>
    }

    /**
     * Freight template routes. get and post use TemplateFreightDTO, the update route lives in
     * UpdateServer, and listAdmin returns the lighter TemplateFreightListVO with no parameters.
     * The batch route takes a different type, MerchantTemplateFreight.
     */
    interface MerchantTemplaTeFreightsServer {
        /**
         * 查询运费模板信息
         */
        @GET("cooperation/[api_version]/pt/merchant-template-freights/{kid}")
        fun get(@Path("kid") kid: String): Observable<BaseModel<TemplateFreightDTO>>


        /**
         * 运费模板列表
         */
        @GET("cooperation/[api_version]/pt/merchant-template-freights/action/list-admin")
        fun listAdmin(): Observable<BaseModel<List<TemplateFreightListVO>>>


        /**
         * 添加运费模板
         */
        @POST("cooperation/[api_version]/pt/merchant-template-freights")
        fun post(@Body templateFreight: TemplateFreightDTO): Observable<BaseModel<Boolean>>


        /**
         * 批量更新
         */
        @PUT("cooperation/[api_version]/pt/merchant-template-freights/action/batch-update")
        fun batchUpdate(@Body batchRequest: BatchRequest<MerchantTemplateFreight>): Observable<BaseModel<Boolean>>


    }

    /**
     * The shop's own freight template. detail takes no parameters and returns
     * MerchantShopTemplateFreightDetailVO, while update takes MerchantShopTemplateFreightDTO. The
     * read and write shapes differ.
     */
    interface MerchantShopTemplaTeFreightsServer {
        /**
         * 店铺运费模板详情
         */
        @GET("cooperation/[api_version]/pt/merchant-shop-template-freights/action/detail")
        fun detail(): Observable<BaseModel<MerchantShopTemplateFreightDetailVO>>


        /**
         * 编辑店铺运费模板
         */
        @PUT("cooperation/[api_version]/pt/merchant-shop-template-freights/action/update")
        fun update(@Body shopTemplateFreight: MerchantShopTemplateFreightDTO): Observable<BaseModel<Boolean>>


    }

    /**
     * Posts an ExcelExportRecord and receives only a Boolean. No file comes back through this
     * Observable.
     */
    interface ExcelExportsServer {
        /**
         * 导出
         */
        @POST("cooperation/[api_version]/pt/excel-exports/action/export")
        fun export(@Body excelExportRecord: ExcelExportRecord): Observable<BaseModel<Boolean>>
    }

    /**
     * Posts a MessageDTO body to the health-examination route; the hyphenated segment is distinct
     * from the underscore one in Health_examinationServer.
     */
    interface HealthExaminationServer {

        /**
         * 接收体检数据消息
         */
        @POST("cooperation/[api_version]/pb/health-examination/action/receiveData")
        fun receiveData(@Body messageDTO: MessageDTO): Observable<BaseModel<Boolean>>

    }

    /**
     * Expert routes for two audiences. The merchant routes use the pt prefix and mostly PUT a
     * whole ShopExpertInfo body to set or clear top and recommend flags, to update or to remove.
     * The two consumer routes use pb and query maps. merchantListPage returns ShopExpertInfoVO
     * pages, while shopExpertListPage returns ShopExpertInfo pages.
     */
    interface ShopExpErtInfosServer {
        /**
         * 【商家】专家列表分页
         */
        @POST("cooperation/[api_version]/pt/shop-expert-infos/action/merchant-list-page")
        fun merchantListPage(@Body shopExpertInfo: PageRequest<ShopExpertInfo>): Observable<BaseModel<PageList<ShopExpertInfoVO>>>


        /**
         * 【商家】置顶专家
         */
        @PUT("cooperation/[api_version]/pt/shop-expert-infos/action/merchant-set-top")
        fun merchantSetTop(@Body shopExpertInfo: ShopExpertInfo): Observable<BaseModel<Boolean>>


        /**
         * 【消费】专家列表分页
         */
        @GET("cooperation/[api_version]/pb/shop-expert-infos/action/shopExpert-list-page")
        fun shopExpertListPage(@QueryMap query: Map<String, Any>): Observable<BaseModel<PageList<ShopExpertInfo>>>


        /**
         * 取消推荐专家
         */
        @PUT("cooperation/[api_version]/pt/shop-expert-infos/action/merchant-cancel-recommend")
        fun merchantCanCelRecommend(@Body shopExpertInfo: ShopExpertInfo): Observable<BaseModel<Boolean>>


        /**
         * 取消置顶
         */
        @PUT("cooperation/[api_version]/pt/shop-expert-infos/action/merchant-cancel-top")
        fun merchantCanCelTop(@Body shopExpertInfo: ShopExpertInfo): Observable<BaseModel<Boolean>>


        /**
         * 【商家】设置推荐专家
         */
        @PUT("cooperation/[api_version]/pt/shop-expert-infos/action/merchant-set-recommend")
        fun merchantSetRecommend(@Body shopExpertInfo: ShopExpertInfo): Observable<BaseModel<Boolean>>


        /**
         * 【商家】删除专家信息
         */
        @PUT("cooperation/[api_version]/pt/shop-expert-infos/action/merchant-cancel")
        fun merchantCanCel(@Body shopExpertInfo: ShopExpertInfo): Observable<BaseModel<Boolean>>


        /**
         * 【消费】专家详情
         */
        @GET("cooperation/[api_version]/pb/shop-expert-infos/action/app-shopExpert-detail")
        fun appShopExpertDetail(@QueryMap query: Map<String, Any>): Observable<BaseModel<ShopExpertInfo>>

        /**
         * 【商家】添加专家信息
         */
        @POST("cooperation/[api_version]/pt/shop-expert-infos/action/merchant-create")
        fun merchantCreate(@Body shopExpertInfo: ShopExpertInfo): Observable<BaseModel<Boolean>>


        /**
         * 【商家】专家详情
         */
        @GET("cooperation/[api_version]/pt/shop-expert-infos/action/merchant-detail")
        fun merchantDetail(@QueryMap query: Map<String, Any>): Observable<BaseModel<ShopExpertInfo>>

        /**
         * 【商家】更新
         */
        @PUT("cooperation/[api_version]/pt/shop-expert-infos/action/merchant-update")
        fun merchantUpdate(@Body shopExpertInfo: ShopExpertInfo): Observable<BaseModel<Boolean>>

    }

    /**
     * Product routes. get and put address one product through the {kid} path. get also adds a
     * query map, and put sends a ProductInsertDTO, the type post also uses. get returns
     * ProductPageDetailVO, so a detail has to be mapped into a ProductInsertDTO before it can be
     * updated. The batch route is typed by Product, and copy returns a Product.
     */
    interface ProductsServer {


        /**
         * 商品审核详情
         */
        @GET("cooperation/[api_version]/pt/products/action/auditDetail")
        fun auditDetail(@QueryMap query: Map<String, Any>): Observable<BaseModel<ProductDetailForAuditTempVO>>

        /**
         * 店铺推荐商品分页查询
         */
        @GET("cooperation/[api_version]/pt/products/action/list-admin-shopRecommend")
        fun listAdminShopRecommend(@QueryMap query: Map<String, Any>): Observable<BaseModel<PageList<Product>>>

        /**
         * 商品分页查询
         */
        @GET("cooperation/[api_version]/pt/products/action/list-admin")
        fun listAdmin(@QueryMap query: Map<String, Any>): Observable<BaseModel<PageList<ProductPageVO>>>

        /**
         * 更新指定ID商品
         */
        @PUT("cooperation/[api_version]/pt/products/{kid}")
        fun put(@Path("kid") kid: String, @Body product: ProductInsertDTO): Observable<BaseModel<Boolean>>

        /**
         * 查询指定ID商品详情
         */
        @GET("cooperation/[api_version]/pt/products/{kid}")
        fun get(@Path("kid") kid: String, @QueryMap query: Map<String, Any>): Observable<BaseModel<ProductPageDetailVO>>

        /**
         * 批量操作
         */
        @PUT("cooperation/[api_version]/pt/products/action/batch-update")
        fun batchUpdate(@Body batchRequest: BatchRequest<Product>): Observable<BaseModel<Boolean>>

        /**
         * 新增商品
         */
        @POST("cooperation/[api_version]/pt/products")
        fun post(@Body product: ProductInsertDTO): Observable<BaseModel<Boolean>>

        /**
         * 商品复制接口
         */
        @GET("cooperation/[api_version]/pt/products/action/copy")
        fun copy(@QueryMap query: Map<String, Any>): Observable<BaseModel<Product>>
    }

    /**
     * Product attribute routes. get reads one MerchantProductAttribute by kid. post sends a
     * ProductAttributeEditDTO. list posts a ProductAttributeDTO and gets back a list of
     * ProductAttributeVO.
     */
    interface ProductAttributesServer {


        /**
         * Takes no parameters and returns one MerchantProductAttributeEditVO, not a page or a
         * list.
         */
        @GET("cooperation/[api_version]/pt/product-attributes/action/list-admin")
        fun listAdmin(): Observable<BaseModel<MerchantProductAttributeEditVO>>

        /***
         * 获取商品属性
         */
        @GET("cooperation/[api_version]/pt/product-attributes/{kid}")
        fun get(@Path("kid") kid: String): Observable<BaseModel<MerchantProductAttribute>>

        /**
         * 修改属性
         */
        @POST("cooperation/[api_version]/pt/product-attributes")
        fun post(@Body productAttributeEditDTO: ProductAttributeEditDTO): Observable<BaseModel<Boolean>>


        /**
         * 属性列表
         */
        @POST("cooperation/[api_version]/pt/product-attributes/action/list")
        fun list(@Body dto: ProductAttributeDTO): Observable<BaseModel<List<ProductAttributeVO>>>


    }

    /**
     * Routes for manager URL records. The same CooperationManagerUrl type is read by get and
     * listAdmin and written by put, post and batchUpdate, so a fetched record can be edited and
     * sent back.
     */
    interface ManagerUrlsServer {
        /**
         * 路径列表
         */
        @GET("cooperation/[api_version]/pt/manager-urls/action/list-admin")
        fun listAdmin(@QueryMap query: Map<String, Any>): Observable<BaseModel<PageList<CooperationManagerUrl>>>

        /**
         * 批量更新
         */
        @PUT("cooperation/[api_version]/pt/manager-urls/action/batch-update")
        fun batchUpdate(@Body batchRequest: BatchRequest<CooperationManagerUrl>): Observable<BaseModel<Boolean>>

        /**
         * 更新
         */
        @PUT("cooperation/[api_version]/pt/manager-urls/{kid}")
        fun put(@Path("kid") kid: String, @Body managerUrl: CooperationManagerUrl): Observable<BaseModel<Boolean>>

        /**
         * 路径详情
         */
        @GET("cooperation/[api_version]/pt/manager-urls/{kid}")
        fun get(@Path("kid") kid: String): Observable<BaseModel<CooperationManagerUrl>>

        /**
         * 添加
         */
        @POST("cooperation/[api_version]/pt/manager-urls")
        fun post(@Body managerUrl: CooperationManagerUrl): Observable<BaseModel<Boolean>>
    }

    /**
     * Role routes. get returns CooperationManagerRole, while put, post and the pages of listAdmin
     * use CooperationManagerRoleVO. post is the only route here that returns a Long instead of a
     * Boolean.
     */
    interface ManagerRolesServer {
        /**
         * 权限校验
         */
        @POST("cooperation/[api_version]/pt/manager-roles/action/auth-check")
        fun authCheCk(@Body authCheckVO: CooperationManagerAuthCheckVO): Observable<BaseModel<Boolean>>

        /**
         * 修改角色
         */
        @PUT("cooperation/[api_version]/pt/manager-roles/{kid}")
        fun put(@Path("kid") kid: String, @Body managerRoleVO: CooperationManagerRoleVO): Observable<BaseModel<Boolean>>

        /**
         * 获取用户角色信息分页
         */
        @GET("cooperation/[api_version]/pt/manager-roles/action/list-admin")
        fun listAdmin(@QueryMap query: Map<String, Any>): Observable<BaseModel<PageList<CooperationManagerRoleVO>>>

        /**
         * 角色详情
         */
        @GET("cooperation/[api_version]/pt/manager-roles/{kid}")
        fun get(@Path("kid") kid: String): Observable<BaseModel<CooperationManagerRole>>

        /**
         * 添加角色
         */
        @POST("cooperation/[api_version]/pt/manager-roles")
        fun post(@Body managerRoleVO: CooperationManagerRoleVO): Observable<BaseModel<Long>>

        /**
         * The ids go as a List<Long> in a POST body, not in the path. An empty list is still sent
         * as a request.
         */
        @POST("cooperation/[api_version]/pt/manager-roles/action/deleteByIds")
        fun deleteByIds(@Body kids: List<Long>): Observable<BaseModel<Boolean>>

        /**
         * Sends one RolePermissionDTO body; the single Boolean covers the whole permission change.
         */
        @POST("cooperation/[api_version]/pt/manager-roles/action/update-permission")
        fun updatePermission(@Body rolePermissionDTO: RolePermissionDTO): Observable<BaseModel<Boolean>>

        /**
         * Declared as a Set, so the result holds no duplicate permission strings. Callers
         * shouldn't rely on any order in it.
         */
        @GET("cooperation/[api_version]/pt/manager-roles/action/list-permission")
        fun listPermission(@QueryMap query: Map<String, Any>): Observable<BaseModel<Set<String>>>


        /**
         * 判断当前角色存在否
         */
        @GET("cooperation/[api_version]/pt/manager-roles/action/name-exists")
        fun nameExists(@QueryMap query: Map<String, Any>): Observable<BaseModel<Boolean>>

    }

    /**
     * Manager user routes. login uses the pb prefix and returns CooperationManagerLoginAuthVO,
     * while the rest use pt. get, put, post and listAdmin share CooperationManagerUserVO. search
     * and listByRole return the plain CooperationManagerUser type.
     */
    interface ManagerUsersServer {
        /**
         * 判断当前用户名存在否
         */
        @GET("cooperation/[api_version]/pt/manager-users/action/name-exists")
        fun nameExists(@QueryMap query: Map<String, Any>): Observable<BaseModel<Boolean>>

        /**
         * 用户登录
         */
        @POST("cooperation/[api_version]/pb/manager-users/action/login")
        fun login(@Body loginUser: CooperationManagerLoginVO): Observable<BaseModel<CooperationManagerLoginAuthVO>>

        /**
         * 根据传过来的userId集合批量查询对应的userName
         */
        @POST("cooperation/[api_version]/pt/manager-users/action/query-names")
        fun queryNames(@Body userIds: List<Long>): Observable<BaseModel<Map<Long, String>>>

        /**
         * 获取用户信息
         */
        @GET("cooperation/[api_version]/pt/manager-users/{kid}")
        fun get(@Path("kid") kid: String): Observable<BaseModel<CooperationManagerUserVO>>

        /**
         * 修改用户信息
         */
        @PUT("cooperation/[api_version]/pt/manager-users/{kid}")
        fun put(@Path("kid") kid: String, @Body managerUserVO: CooperationManagerUserVO): Observable<BaseModel<Boolean>>

        /**
         * 退出登录
         */
        @POST("cooperation/[api_version]/pt/manager-users/action/login-out")
        fun loginOut(): Observable<BaseModel<Boolean>>

        /**
         * 获取用户列表
         */
        @GET("cooperation/[api_version]/pt/manager-users/action/list-admin")
        fun listAdmin(@QueryMap query: Map<String, Any>): Observable<BaseModel<PageList<CooperationManagerUserVO>>>

        /**
         * 获取当前用户菜单树
         */
        @POST("cooperation/[api_version]/pt/manager-users/action/listCurrentMenuTree")
        fun listCurrentMenuTree(): Observable<BaseModel<List<CooperationManagerMenuExcelVO>>>

        /**
         * 搜索用户
         */
        @GET("cooperation/[api_version]/pt/manager-users/action/search")
        fun search(@QueryMap query: Map<String, Any>): Observable<BaseModel<PageList<CooperationManagerUser>>>

        /**
         * 根据角色查询用户列表
         */
        @POST("cooperation/[api_version]/pt/manager-users/action/listByRole")
        fun listByRole(@Body dto: ManagerUserQueryByRoleDTO): Observable<BaseModel<PageList<CooperationManagerUser>>>

        /**
         * 检测Token签名
         */
        @POST("cooperation/[api_version]/pt/manager-users/action/check-token")
        fun checkToken(@Body checkTokenVO: CooperationCheckTokenVO): Observable<BaseModel<Boolean>>

        /**
         *  修改密码
         */
        @PUT("cooperation/[api_version]/pt/manager-users/action/password-update")
        fun passwordUpdate(@Body passwordVO: CooperationManagerPasswordVO): Observable<BaseModel<Boolean>>

        /**
         * 重置密码
         */
        @PUT("cooperation/[api_version]/pt/manager-users/action/password-reset")
        fun passwordReset(@Body passwordVO: CooperationManagerPasswordVO): Observable<BaseModel<Boolean>>

        /**
         * 根据登录名重置密码
         */
        @POST("cooperation/[api_version]/pt/manager-users/action/resetPasswordByLoginName")
        fun resetPasswordByLoginName(): Observable<BaseModel<Boolean>>

        /**
         * 添加用户
         */
        @POST("cooperation/[api_version]/pt/manager-users")
        fun post(@Body managerUserVO: CooperationManagerUserVO): Observable<BaseModel<Boolean>>

        /**
         * Like the role route, it posts the ids as a List<Long> body. An empty list is still sent.
         */
        @POST("cooperation/[api_version]/pt/manager-users/action/deleteByIds")
        fun deleteByIds(@Body kids: List<Long>): Observable<BaseModel<Boolean>>
    }

    /**
     * Menu routes. searchMyself and searchChild return lists of ObjectNode, and searchRoot returns
     * CooperationManagerMenu. get returns CooperationManagerMenuVO, while put, post and
     * batchUpdate take CooperationManagerMenu, so a fetched VO can't be passed straight to put.
     */
    interface ManagerMenusServer {
        /**
         * 查询当前用户菜单
         */
        @GET("cooperation/[api_version]/pt/manager-menus/action/search-myself")
        fun searchMyself(): Observable<BaseModel<List<ObjectNode>>>

        /**
         * 功能菜单列表
         */
        @GET("cooperation/[api_version]/pt/manager-menus/action/list-admin")
        fun listAdmin(@QueryMap query: Map<String, Any>): Observable<BaseModel<PageList<CooperationManagerMenu>>>

        /**
         * 添加功能菜单
         */
        @POST("cooperation/[api_version]/pt/manager-menus")
        fun post(@Body managerMenu: CooperationManagerMenu): Observable<BaseModel<Boolean>>

        /**
         * 修改功能菜单
         */
        @PUT("cooperation/[api_version]/pt/manager-menus/{kid}")
        fun put(@Path("kid") kid: String, @Body managerMenu: CooperationManagerMenu): Observable<BaseModel<Boolean>>

        /**
         * 批量修改功能菜单
         */
        @PUT("cooperation/[api_version]/pt/manager-menus/action/batch-update")
        fun batchUpdate(@Body batchRequest: BatchRequest<CooperationManagerMenu>): Observable<BaseModel<Boolean>>

        /**
         * 功能菜单详情
         */
        @GET("cooperation/[api_version]/pt/manager-menus/{kid}")
        fun get(@Path("kid") kid: String): Observable<BaseModel<CooperationManagerMenuVO>>

        /**
         * 查询根菜单
         */
        @GET("cooperation/[api_version]/pt/manager-menus/action/search-root")
        fun searchRoot(): Observable<BaseModel<List<CooperationManagerMenu>>>

        /**
         * 查询子菜单
         */
        @GET("cooperation/[api_version]/pt/manager-menus/action/search-child")
        fun searchChild(@QueryMap query: Map<String, Any>): Observable<BaseModel<List<ObjectNode>>>
    }

    /**
     * Department routes. get, put, post and batchUpdate all use CooperationManagerDepartment.
     * listUser pages the users as CooperationManagerUserVO.
     */
    interface ManagerDepartmentsServer {

        /**
         * 更新
         */
        @PUT("cooperation/[api_version]/pt/manager-departments/{kid}")
        fun put(@Path("kid") kid: String, @Body managerDepartment: CooperationManagerDepartment): Observable<BaseModel<Boolean>>

        /**
         * 添加
         */
        @POST("cooperation/[api_version]/pt/manager-departments")
        fun post(@Body managerDepartment: CooperationManagerDepartment): Observable<BaseModel<Boolean>>

        /**
         * 详情
         */
        @GET("cooperation/[api_version]/pt/manager-departments/{kid}")
        fun get(@Path("kid") kid: String): Observable<BaseModel<CooperationManagerDepartment>>

        /**
         * Returns CooperationManagerDepartmentVO pages, not the CooperationManagerDepartment that
         * get returns, so list rows and single records have different shapes.
         */
        @GET("cooperation/[api_version]/pt/manager-departments/action/list-admin")
        fun listAdmin(@QueryMap query: Map<String, Any>): Observable<BaseModel<PageList<CooperationManagerDepartmentVO>>>

        /**
         * 批量更新
         */
        @PUT("cooperation/[api_version]/pt/manager-departments/action/batch-update")
        fun batchUpdate(@Body batchRequest: BatchRequest<CooperationManagerDepartment>): Observable<BaseModel<Boolean>>


        /**
         * 部门用户列表
         */
        @GET("cooperation/[api_version]/pt/manager-departments/action/list-user")
        fun listUser(@QueryMap query: Map<String, Any>): Observable<BaseModel<PageList<CooperationManagerUserVO>>>


    }

    /**
     * Returns pages of MerchantListItemVO, the same item type as
     * MerchantsServer.listShopByClassify, so both listings can share display code.
     */
    interface ShopRecommendsServer {
        /**
         * 推荐店铺分页
         */
        @GET("cooperation/[api_version]/pb/shopRecommends/action/listRecommendShop")
        fun listRecommendShop(@QueryMap query: Map<String, Any>): Observable<BaseModel<PageList<MerchantListItemVO>>>
    }

    interface ShopSelfRecommendsServer {
        /**
         * 保存
         */
        @PUT("cooperation/[api_version]/pt/shop-self-recommends/action/save")
        fun save(@Body shopSelfRecommend: ShopSelfRecommend): Observable<BaseModel<Boolean>>

        /**
         * 查询
         */
        @PUT("cooperation/[api_version]/pt/shop-self-recommends/action/getData")
        fun getData(): Observable<BaseModel<ShopSelfRecommend>>




    }

}
