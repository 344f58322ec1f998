/*
 * Declares Retrofit service interfaces for the mall backend, grouped by resource as nested
 * interfaces, each of which is what gets passed to Retrofit.create, since the outer interface
 * declares no methods. Every method maps to one HTTP call and returns an RxJava Observable
 * wrapping a BaseModel of the decoded payload, so the Retrofit instance needs an RxJava 2 call
 * adapter. Input travels as a {kid} path segment, a @QueryMap of free-form parameters, a @Body
 * serialized by the configured converter, or a multipart part. Paths are relative to the base URL,
 * and "[api_version]" stays literal because Retrofit substitutes only {name} segments.
 */
package com.valdaren.api.apiserver

import com.valdaren.api.entity.Area
import com.valdaren.api.entity.BatchRequest
import com.valdaren.api.entity.BrandStory
import com.valdaren.api.entity.BrandStoryAppVO
import com.valdaren.api.entity.BrandStoryEvaluate
import com.valdaren.api.entity.BrandStoryEvaluatesAndTagsVO
import com.valdaren.api.entity.Coupon
import com.valdaren.api.entity.CouponProductVO
import com.valdaren.api.entity.CouponRecords
import com.valdaren.api.entity.CouponRecordsAppBaseVO
import com.valdaren.api.entity.CouponRecordsAppDTO
import com.valdaren.api.entity.CouponRecordsAppVO
import com.valdaren.api.entity.CouponRecordsBackVO
import com.valdaren.api.entity.CouponRecordsMyVO
import com.valdaren.api.entity.CouponVO
import com.valdaren.api.entity.ExcelExportRecord
import com.valdaren.api.entity.HealthExaminationMeal
import com.valdaren.api.entity.HealthExaminationMealVO
import com.valdaren.api.entity.PageList
import com.valdaren.api.entity.PageRequest
import com.valdaren.api.entity.Product
import com.valdaren.api.entity.ProductAppVO
import com.valdaren.api.entity.ProductAuditForMerchantDTO
import com.valdaren.api.entity.ProductAuditForMerchantVO
import com.valdaren.api.entity.ProductAuditVO
import com.valdaren.api.entity.ProductBack
import com.valdaren.api.entity.ProductBackDTO
import com.valdaren.api.entity.ProductBrand
import com.valdaren.api.entity.ProductCategory
import com.valdaren.api.entity.ProductCategoryGradeVO
import com.valdaren.api.entity.ProductCategoryVO
import com.valdaren.api.entity.ProductCategoryWikiVO
import com.valdaren.api.entity.ProductDetailForAuditTempVO
import com.valdaren.api.entity.ProductDetailVO
import com.valdaren.api.entity.ProductEvaluationListVO
import com.valdaren.api.entity.ProductEvaluationQueryDTO
import com.valdaren.api.entity.ProductEvaluationVO
import com.valdaren.api.entity.ProductMainVO
import com.valdaren.api.entity.ProductPageDetailVO
import com.valdaren.api.entity.ProductSubject
import com.valdaren.api.entity.ProductSubjectListVO
import com.valdaren.api.entity.ProductSubjectVO
import com.valdaren.api.entity.ProductTopSuggest
import com.valdaren.api.entity.ShopDetailVO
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
 * Kotlin can emit generic parameter types such as Map<String, Any> with wildcards in their JVM
 * signatures, and Retrofit rejects parameter types that contain wildcards, so this keeps the
 * declared generic types exact for Retrofit to read.
 */
@JvmSuppressWildcards
interface MallApiServer{

    /**
     * listApp and listMerchant post the same ProductEvaluationQueryDTO body but decode
     * differently: listApp into a single ProductEvaluationVO, listMerchant into a PageList of
     * ProductEvaluationListVO.
     */
    interface ProductEvaluationsServer{
        @POST("mall/[api_version]/pb/product-evaluations/action/list-app")
        fun listApp(@Body productEvaluationQueryDTO: ProductEvaluationQueryDTO): Observable<BaseModel<ProductEvaluationVO>>
        @GET("mall/[api_version]/pb/product-evaluations/action/detail-app")
        fun detailApp(@QueryMap params: Map<String, Any>): Observable<BaseModel<ProductEvaluationListVO>>
        @POST("mall/[api_version]/pt/product-evaluations/action/list-merchant")
        fun listMerchant(@Body productEvaluationQueryDTO: ProductEvaluationQueryDTO): Observable<BaseModel<PageList<ProductEvaluationListVO>>>
    }

    interface ExcelExportsServer{
        /**
         * The response carries only a Boolean, not any file content.
         */
        @POST("mall/[api_version]/pt/excel-exports/action/export")
        fun export(@Body excelExportRecord: ExcelExportRecord): Observable<BaseModel<Boolean>>
    }

    interface ExcelImportsServer{
        /**
         * The spreadsheet is sent as a multipart part.
         */
        @Multipart
        @POST("mall/[api_version]/pt/excel-imports/action/import")
        fun import(@Part file: MultipartBody.Part): Observable<BaseModel<Boolean>>
    }

    interface ProductAuditsServer{
        /**
         * The kid argument replaces {kid} in the path and is URL-encoded, since the annotation
         * does not set encoded.
         */
        @GET("mall/[api_version]/pt/product-audits/{kid}")
        fun get(@Path(value = "kid")kid: String): Observable<BaseModel<ProductAuditVO>>

        /**
         * listMerchantGroupbyProduct and listMerchant post the same ProductAuditForMerchantDTO and
         * decode the same PageList type; only the endpoint differs, so switching a call site
         * between them needs no type changes.
         */
        @POST("mall/[api_version]/pt/product-audits/action/list-merchant-groupby-product")
        fun listMerchantGroupbyProduct(@Body productAuditMerchantDTO: ProductAuditForMerchantDTO): Observable<BaseModel<PageList<ProductAuditForMerchantVO>>>

        @POST("mall/[api_version]/pt/product-audits/action/list-merchant")
        fun listMerchant(@Body productAuditMerchantDTO: ProductAuditForMerchantDTO): Observable<BaseModel<PageList<ProductAuditForMerchantVO>>>

        @GET("mall/[api_version]/pt/product-audits/action/cancelAudit")
        fun cancelAudit(@QueryMap params: Map<String,Any>): Observable<BaseModel<Boolean>>
    }

    interface BrandStoryEvaluatEsServer{
        /**
         * No page or size entries are enforced by the signature; paging depends entirely on which
         * keys the caller puts in the map.
         */
        @GET("mall/[api_version]/pt/brand-story-evaluates/action/list-page")
        fun listPage(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<BrandStoryEvaluate>>>
    }

    interface ProductSubjectSServer{
        /**
         * hot and all take no parameters, so each request is fixed by its path alone; hot decodes
         * a list while all decodes a single ProductSubjectListVO.
         */
        @GET("mall/[api_version]/pb/product-subjects/action/hot")
        fun hot() : Observable<BaseModel<List<ProductSubjectVO>>>

        @GET("mall/[api_version]/pb/product-subjects/action/all")
        fun all() : Observable<BaseModel<ProductSubjectListVO>>

        @GET("mall/[api_version]/pb/product-subjects/action/getSubjectProductList")
        fun getSubjectProductList(@QueryMap params: Map<String, Any>) : Observable<BaseModel<ProductSubjectVO>>

        /**
         * Unlike the three methods above under the pb segment, listPage goes to pt and returns
         * ProductSubject entities in a PageList rather than a VO.
         */
        @GET("mall/[api_version]/pt/product-subjects/action/list-page")
        fun listPage(@QueryMap params: Map<String, Any>) : Observable<BaseModel<PageList<ProductSubject>>>
    }

    interface CouponsServer{
        /**
         * merchantCreate posts and merchantUpdate puts the same Coupon type; the update path has
         * no {kid}, so the Coupon body is the only input the update request carries.
         */
        @POST("mall/[api_version]/pt/coupons/action/merchant-create")
        fun merchantCreate(@Body coupon: Coupon): Observable<BaseModel<Boolean>>

        @PUT("mall/[api_version]/pt/coupons/action/merchant-update")
        fun merchantUpdate(@Body coupon: Coupon): Observable<BaseModel<Boolean>>

        /**
         * The List<Long> itself is the body, serialized by the configured converter, and the
         * response is decoded as another List<Long>.
         */
        @POST("mall/[api_version]/pb/coupons/action/get-cooperationIds")
        fun getCooperationIds(@Body cooperationIds: List<Long>): Observable<BaseModel<List<Long>>>

        @GET("mall/[api_version]/pt/coupons/action/merchant-detail")
        fun merchantDetail(@QueryMap params: Map<String, Any>): Observable<BaseModel<CouponProductVO>>

        /**
         * PageRequest<Coupon> is generic, so the converter serializes it using the full
         * parameterized type that Retrofit reads from this signature.
         */
        @POST("mall/[api_version]/pt/coupons/action/merchant-back-list-page")
        fun merchantBackListPage(@Body pageRequest: PageRequest<Coupon>): Observable<BaseModel<PageList<CouponVO>>>
    }

    interface BrandStorySServer{

        /**
         * listIndex gives the caller no way to pass paging or filter parameters; listPage is the
         * variant that accepts them through the query map.
         */
        @GET("mall/[api_version]/pb/brand-storys/action/list-index")
        fun listIndex(): Observable<BaseModel<PageList<BrandStory>>>

        @GET("mall/[api_version]/pb/brand-storys/action/list-page")
        fun listPage(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<BrandStory>>>

        @GET("mall/[api_version]/pb/brand-storys/action/getDetail")
        fun getDetail(@QueryMap params: Map<String, Any>): Observable<BaseModel<BrandStoryAppVO>>

        @GET("mall/[api_version]/pb/brand-storys/action/getBrandStoryTagAndEvaluates")
        fun getBrandStoryTagAndEvaluates(@QueryMap params: Map<String, Any>): Observable<BaseModel<BrandStoryEvaluatesAndTagsVO>>
    }

    interface ProductsServer{
        /**
         * get looks up one product by the {kid} path value, while show and showRelease take query
         * parameters and decode into different VO types.
         */
        @GET("mall/[api_version]/pb/products/{kid}")
        fun get(@Path(value = "kid")kid: String): Observable<BaseModel<ProductDetailVO>>

        @GET("mall/[api_version]/pb/products/action/list-app")
        fun listApp(@QueryMap params: Map<String,Any>): Observable<BaseModel<PageList<ProductAppVO>>>

        @GET("mall/[api_version]/pb/products/action/showRelease")
        fun showRelease(@QueryMap params: Map<String,Any>): Observable<BaseModel<ProductPageDetailVO>>

        @GET("mall/[api_version]/pb/products/action/show")
        fun show(@QueryMap params: Map<String,Any>): Observable<BaseModel<ProductDetailForAuditTempVO>>

        @GET("mall/[api_version]/pb/products/action/getShopDetailInfo")
        fun getShopDetailInfo(@QueryMap params: Map<String,Any>): Observable<BaseModel<ShopDetailVO>>

        /**
         * The count is decoded as a Double rather than an integer type, so a caller needing a
         * whole number must convert it.
         */
        @GET("mall/[api_version]/pt/products/action/countByMerchantId")
        fun countByMerchantId(@QueryMap params: Map<String,Any>): Observable<BaseModel<Double>>

        /**
         * The PageRequest<Product> goes out in the body and the page comes back as Product
         * entities, not a VO.
         */
        @POST("mall/[api_version]/pt/products/action/merchant-coupon-list-page")
        fun merchantCouponListPage(@Body pageRequest: PageRequest<Product>): Observable<BaseModel<PageList<Product>>>

        @GET("mall/[api_version]/pb/products/action/getHolyProduct")
        fun getHolyProduct(): Observable<BaseModel<List<ProductMainVO>>>

        @GET("mall/[api_version]/pb/products/action/convertFoodIdRef")
        fun convertFoodIdRef(): Observable<BaseModel<Boolean>>
    }

    interface ProductCategorysServer{
        /**
         * listClient and listClientAll take the same query map and decode the same list type,
         * differing only in endpoint; listAdmin under pt returns the same VO wrapped in a
         * PageList.
         */
        @GET("mall/[api_version]/pb/product-categorys/action/list-client")
        fun listClient(@QueryMap params: Map<String,Any>): Observable<BaseModel<List<ProductCategoryVO>>>

        @GET("mall/[api_version]/pb/product-categorys/action/list-grade-label")
        fun listGradeLabeL(): Observable<BaseModel<List<ProductCategoryGradeVO>>>

        @GET("mall/[api_version]/pb/product-categorys/action/list-client-all")
        fun listClientAll(@QueryMap params: Map<String,Any>): Observable<BaseModel<List<ProductCategoryVO>>>

        @GET("mall/[api_version]/pt/product-categorys/action/list-admin")
        fun listAdmin(@QueryMap params: Map<String,Any>): Observable<BaseModel<PageList<ProductCategoryVO>>>

        @GET("mall/[api_version]/pb/product-categorys/action/listCourse")
        fun listCourse(): Observable<BaseModel<List<ProductCategory>>>

        @GET("mall/[api_version]/pb/product-categorys/action/queryWikiDetail")
        fun queryWikiDetail(@QueryMap params: Map<String,Any>): Observable<BaseModel<ProductCategoryWikiVO>>

    }

    interface ProductBacksServer{
        /**
         * create decodes a Long from the response, while put addresses an existing record through
         * the {kid} path value; both send a ProductBackDTO body.
         */
        @POST("mall/[api_version]/pt/product-backs/action/create")
        fun create(@Body insertDTO: ProductBackDTO): Observable<BaseModel<Long>>

        @PUT("mall/[api_version]/pt/product-backs/{kid}")
        fun put(@Path(value = "kid")kid: String,@Body insertDTO: ProductBackDTO): Observable<BaseModel<Boolean>>

        /**
         * batchUpdate wraps ProductBack entities in a BatchRequest, whereas create and put take
         * ProductBackDTO, so the single and batch paths use different body types.
         */
        @PUT("mall/[api_version]/pt/product-backs/action/batch-update")
        fun batchUpdate(@Body batchRequest: BatchRequest<ProductBack>): Observable<BaseModel<Boolean>>

        @POST("mall/[api_version]/pt/product-backs/action/list-page")
        fun listPage(@Body pageRequest: PageRequest<ProductBack>): Observable<BaseModel<PageList<ProductBack>>>

        @GET("mall/[api_version]/pt/product-backs/action/detail")
        fun detail(@QueryMap params: Map<String, Any>): Observable<BaseModel<ProductBack>>
    }

    interface HealthsServer{
        /**
         * MerchantApiServer declares its own HealthsServer with the same method; this one only
         * hits the mall path.
         */
        @GET("mall/[api_version]/pb/healths/action/check")
        fun check(): Observable<BaseModel<Boolean>>
    }

    interface AreasServer{
        @GET("mall/[api_version]/pt/areas/action/getAreaByParentCode")
        fun getAreaByParentCode(@QueryMap params: Map<String, Any>): Observable<BaseModel<List<Area>>>
    }

    interface ProductTopSuggeStSServer{
        @GET("mall/[api_version]/pt/product-top-suggests/action/list-page")
        fun listPage(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<ProductTopSuggest>>>
    }

    interface HealthExaminationMealsServer{
        @GET("mall/[api_version]/pb/health-examination-meals/action/list-page")
        fun listPage(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<HealthExaminationMeal>>>

        @GET("mall/[api_version]/pb/health-examination-meals/action/detail")
        fun detail(@QueryMap params: Map<String, Any>): Observable<BaseModel<HealthExaminationMealVO>>
    }

    interface CouponRecoRdssServer{

        /**
         * listPageCooperation posts a PageRequest<CouponRecords> body, while the query-map calls
         * below pass parameters in the URL; productReceiveCouponList is the only method here under
         * pb.
         */
        @POST("mall/[api_version]/pt/coupon-recordss/action/list-page-cooperation")
        fun listPageCooperation(@Body pageRequest: PageRequest<CouponRecords>): Observable<BaseModel<PageList<CouponRecordsBackVO>>>

        @GET("mall/[api_version]/pt/coupon-recordss/action/list-page")
        fun listPage(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<CouponRecordsMyVO>>>

        @GET("mall/[api_version]/pt/coupon-recordss/action/receive")
        fun receive(@QueryMap params: Map<String, Any>): Observable<BaseModel<Boolean>>

        @GET("mall/[api_version]/pb/coupon-recordss/action/product-receive-coupon-list")
        fun productReceiveCouponList(@QueryMap params: Map<String, Any>): Observable<BaseModel<CouponRecordsAppBaseVO>>

        @GET("mall/[api_version]/pt/coupon-recordss/action/receive-coupon-list")
        fun receiveCouponList(@QueryMap params: Map<String, Any>): Observable<BaseModel<CouponRecordsAppBaseVO>>

        @GET("mall/[api_version]/pt/coupon-recordss/action/receive-coupon-all-list")
                    fun receiveCouponAllList(@QueryMap params:Map<String,Any>):Observable<BaseModel<PageList<CouponRecordsAppVO>>>

        @GET("mall/[api_version]/pt/coupon-recordss/action/receive-coupon-detail")
        fun receiveCouponDetail(@QueryMap params:Map<String,Any>):Observable<BaseModel<CouponRecordsAppVO>>

        /**
         * The body is a list of CouponRecordsAppDTO, and the response uses the same
         * CouponRecordsAppBaseVO type as productReceiveCouponList and receiveCouponList.
         */
        @POST("mall/[api_version]/pt/coupon-recordss/action/use-coupon-list")
        fun useCouponList(@Body couponRecordsAppDTO: List<CouponRecordsAppDTO>): Observable<BaseModel<CouponRecordsAppBaseVO>>
    }

    interface ProductBrandsServer{

        /**
         * listPage sits under pb, while get by {kid} below sits under pt.
         */
        @GET("mall/[api_version]/pb/product-brands/action/list-page")
        fun listPage(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<ProductBrand>>>

        @GET("mall/[api_version]/pt/product-brands/{kid}")
        fun get(@Path(value = "kid")kid: String): Observable<BaseModel<ProductBrand>>
    }



}
