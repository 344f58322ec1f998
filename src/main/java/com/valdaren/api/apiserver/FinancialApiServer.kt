/*
 * Declares Retrofit endpoint interfaces for a financial service, each call returning an RxJava
 * Observable of a BaseModel whose payload may be null. Calls are grouped by resource into nested
 * interfaces, and each nested interface is passed to Retrofit's create separately, since the outer
 * one declares no methods. Most calls are paged GET lists fed by a free-form query map. Merchant
 * account periods add stats, order, refund, contract and bill-confirmation (PUT with a body)
 * calls, account logs take a PageRequest body by POST, and Excel import sends a multipart file.
 * Each path carries the literal text "[api_version]", which is not a Retrofit {} placeholder, so
 * no parameter fills it.
 */
package com.valdaren.api.apiserver

import com.valdaren.api.entity.ExaminationAccountPeriodDetail
import com.valdaren.api.entity.ExaminationAccountPeriodDetailTemp
import com.valdaren.api.entity.ExcelExportRecord
import com.valdaren.api.entity.LecturerAccountPeriodDetail
import com.valdaren.api.entity.LecturerAccountPeriodDetailTemp
import com.valdaren.api.entity.MerchantAccountPeriod
import com.valdaren.api.entity.MerchantAccountPeriodDetail
import com.valdaren.api.entity.MerchantAccountPeriodDetailPageVO
import com.valdaren.api.entity.MerchantAccountPeriodDetailTemp
import com.valdaren.api.entity.MerchantAccountPeriodFinancialDetailVO
import com.valdaren.api.entity.MerchantAccountPeriodHistoryPageVO
import com.valdaren.api.entity.MerchantConfirmFileDTO
import com.valdaren.api.entity.OrderListMerchantVO
import com.valdaren.api.entity.PageList
import com.valdaren.api.entity.PageRequest
import com.valdaren.api.entity.RefundOrderVO
import com.valdaren.api.entity.RmbAccountLog
import com.valdaren.api.entity.RmbAccountLogVO
import com.valdaren.api.entity.RmbAccountVO
import com.valdaren.api.entity.ShellAccountLog
import com.valdaren.api.entity.ShellAccountLogVO
import com.valdaren.api.entity.ShellAccountVO
import com.valdaren.api.entity.UserAccountPeriod
import com.valdaren.api.entity.UserAccountPeriodDetail
import com.valdaren.api.entity.UserAccountPeriodDetailTemp
import com.valdaren.network.http.model.BaseModel

import io.reactivex.Observable
import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.QueryMap

/**
 * Kotlin compiles a parameter such as Map<String, Any> into Java's Map<String, ? extends Object>,
 * because Map's value type is declared out, and Retrofit rejects parameter types that contain
 * wildcards when it parses a method. This annotation tells the compiler to emit plain type
 * arguments for the declarations it covers, so the query maps and body types reach Retrofit
 * without wildcards. The nested interfaces keep no state and need no call order, because each
 * Observable sends its HTTP request when subscribed and sends it again on every new subscription.
 */
@JvmSuppressWildcards
interface FinancialApiServer {

    /** 监控检查 **/
    interface HealthsServer {
        /** 探活检查 **/
        @GET("financial/[api_version]/pb/healths/action/check")
        fun check(): Observable<BaseModel<Boolean>?>
    }

    /** 用户-账期 **/
    interface UserAccountPeriodsServer {
        /** 用户账期列表分页查询 **/
        @GET("financial/[api_version]/pt/user-account-periods/action/list-page")
        fun listPage(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<UserAccountPeriod>>?>
    }

    /** 用户账期明细 **/
    interface UserAccountPeriodDetailsServer {
        /** 用户账期明细列表分页查询 **/
        @GET("financial/[api_version]/pt/user-account-period-details/action/list-page")
        fun listPage(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<UserAccountPeriodDetail>>?>
    }

    /** 用户账期明细临时表 **/
    interface UserAccountPeriodDetailTempsServer {
        /** 用户账期明细临时列表分页查询 **/
        @GET("financial/[api_version]/pt/user-account-period-detail-temps/action/list-page")
        fun listPage(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<UserAccountPeriodDetailTemp>>?>
    }

    /** 科室合作-账期明细 **/
    interface ExaminationAccountPeriodDetailsServer {
        /** 科室合作-账期明细列表分页查询 **/
        @GET("financial/[api_version]/pt/examination-account-period-details/action/list-page")
        fun listPage(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<ExaminationAccountPeriodDetail>>?>
    }

    /** 科室合作-账期明细临时表 **/
    interface ExaminationAccountPeriodDetailTempsServer {
        /** 科室合作-账期明细临时列表分页查询 **/
        @GET("financial/[api_version]/pt/examination-account-period-detail-temps/action/list-page")
        fun listPage(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<ExaminationAccountPeriodDetailTemp>>?>
    }

    /** 讲师-账期明细 **/
    interface LecturerAccountPeriodDetailsServer {
        /** 讲师-账期明细列表分页查询 **/
        @GET("financial/[api_version]/pt/lecturer-account-period-details/action/list-page")
        fun listPage(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<LecturerAccountPeriodDetail>>?>
    }

    /** 讲师-账期明细临时表 **/
    interface LecturerAccountPeriodDetailTempsServer {
        /** 讲师-账期明细临时列表分页查询 **/
        @GET("financial/[api_version]/pt/lecturer-account-period-detail-temps/action/list-page")
        fun listPage(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<LecturerAccountPeriodDetailTemp>>?>
    }

    /** 商户-账期 **/
    interface MerchantAccountPeriodsServer {
        /** 商户角色账期列表分页查询 **/
        @GET("financial/[api_version]/pt/merchant-account-periods/action/list-page")
        fun listPage(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<MerchantAccountPeriod>>?>

        /** 商户角色账期统计详情 **/
        @GET("financial/[api_version]/pt/merchant-account-periods/action/account-period-count-detail")
        fun accountPeriodCountDetail(@QueryMap params: Map<String, Any>): Observable<BaseModel<MerchantAccountPeriod>?>

        /** 商户角色账期订单明细 **/
        @GET("financial/[api_version]/pt/merchant-account-periods/action/order-detail")
        fun orderDetail(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<OrderListMerchantVO>>?>

        /** 商户角色账期退款明细 **/
        @GET("financial/[api_version]/pt/merchant-account-periods/action/refund-detail")
        fun refundDetail(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<RefundOrderVO>>?>

        /** 商户角色账期查看合同 **/
        @GET("financial/[api_version]/pt/merchant-account-periods/action/view-merchant-contract")
        fun viewMerchantContraCt(): Observable<BaseModel<String>?>

        /** 商户角色账期确认账单 **/
        @PUT("financial/[api_version]/pt/merchant-account-periods/action/confirm-file-operate")
        fun confirmFileOperate(@Body merchantConfirmFileDTO: MerchantConfirmFileDTO): Observable<BaseModel<Boolean>?>

        /** 商户角色账期管理-账期列表 **/
        @GET("financial/[api_version]/pt/merchant-account-periods/action/merchant-management-detail-list-admin")
        fun merchantManageMentDetailListAdmin(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<MerchantAccountPeriodDetailPageVO>>?>

        /** 商户角色账期管理-账期历史列表 **/
        @GET("financial/[api_version]/pt/merchant-account-periods/action/merchant-management-history-list-admin")
        fun merchantManageMentHistoryListAdmin(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<MerchantAccountPeriodHistoryPageVO>>?>

        /** 商户角色账期管理-账期信息明细 **/
        @GET("financial/[api_version]/pt/merchant-account-periods/action/merchant-management-financial-detail-admin")
        fun merchantManageMentFinancialDetailAdmin(): Observable<BaseModel<MerchantAccountPeriodFinancialDetailVO>?>
    }

    /** 商户账期明细 **/
    interface MerchantAccountPeriodDetailsServer {
        /** 商户角色账期明细列表分页查询 **/
        @GET("financial/[api_version]/pt/merchant-account-period-details/action/list-page")
        fun listPage(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<MerchantAccountPeriodDetail>>?>
    }

    /** 商户账期明细临时表 **/
    interface MerchantAccountPeriodDetailTempsServer {
        /** 商户角色账期临时列表分页查询 **/
        @GET("financial/[api_version]/pt/merchant-account-period-detail-temps/action/list-page")
        fun listPage(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<MerchantAccountPeriodDetailTemp>>?>
    }

    /** RMB账户 **/
    interface RmbAccountsServer {
        /** 获取商户角色账户 **/
        @GET("financial/[api_version]/pt/rmb-accounts/action/getMerchantAccount")
        fun getMerchantAccount(): Observable<BaseModel<RmbAccountVO>?>
    }

    /** RMB账户流水 **/
    interface RmbAccountLogsServer {
        /** RMB账户商户角色流水列表分页查询 **/
        @POST("financial/[api_version]/pt/rmb-account-logs/action/list-page-merchant")
        fun listPageMerchant(@Body pageRequest: PageRequest<RmbAccountLog>): Observable<BaseModel<PageList<RmbAccountLogVO>>?>
    }

    /** Excel导入 **/
    interface ExcelImportsServer {
        /** Excel导入 **/
        @Multipart
        @POST("financial/[api_version]/pt/excel-imports/action/import")
        fun import(@Part file: MultipartBody.Part): Observable<BaseModel<Boolean>?>
    }

    /** Excel导出 **/
    interface ExcelExportsServer {
        /** Excel导出 **/
        @POST("financial/[api_version]/pt/excel-exports/action/export")
        fun export(@Body excelExportRecord: ExcelExportRecord): Observable<BaseModel<Boolean>?>
    }

    /** 贝账户 **/
    interface ShellAccountsServer {
        /** 获取商户角色账户 **/
        @GET("financial/[api_version]/pt/shell-accounts/action/getMerchantAccount")
        fun getMerchantAccount(): Observable<BaseModel<ShellAccountVO>?>
    }

    /** 贝账户流水 **/
    interface ShellAccountLogsServer {
        /** 贝账户明细商户角色查询 **/
        @POST("financial/[api_version]/pt/shell-account-logs/action/list-page-merchant")
        fun listPageMerchant(@Body pageRequest: PageRequest<ShellAccountLog>): Observable<BaseModel<PageList<ShellAccountLogVO>>?>
    }
}
