/*
 * Hands out client objects for the account and account-period interfaces nested in
 * FinancialApiServer, using the same recipe as ProvideEvaluateApiServer. Each function passes the
 * interface's Class to RetrofitManage.getInstance().createService and forces the result non-null
 * with !!. No state is kept here, so every call repeats the lookup and the functions can be called
 * in any order.
 */
package com.valdaren.api.provider

import com.valdaren.api.apiserver.FinancialApiServer
import com.valdaren.network.http.retrofit.RetrofitManage

object ProvideFinancialApiServer {
    fun provideRmbAccountLogsServer() = RetrofitManage.getInstance().createService(FinancialApiServer.RmbAccountLogsServer::class.java)!!
    /**
     * This has the same name as ProvideEvaluateApiServer.provideExcelImportsServer but returns
     * FinancialApiServer.ExcelImportsServer, so the object named in the call picks the interface.
     * The same holds for provideExcelExportsServer and provideHealthsServer below.
     */
    fun provideExcelImportsServer() = RetrofitManage.getInstance().createService(FinancialApiServer.ExcelImportsServer::class.java)!!
    fun provideShellAccountsServer() = RetrofitManage.getInstance().createService(FinancialApiServer.ShellAccountsServer::class.java)!!
    /**
     * The DetailTemps and Details interfaces are separate types with separate providers. The same
     * split appears for the Examination, Merchant, User and Lecturer account periods, so each
     * provider must name the exact variant it needs.
     */
    fun provideExaminationAccountPeriodDetailTempsServer() = RetrofitManage.getInstance().createService(FinancialApiServer.ExaminationAccountPeriodDetailTempsServer::class.java)!!
    fun provideShellAccountLogsServer() = RetrofitManage.getInstance().createService(FinancialApiServer.ShellAccountLogsServer::class.java)!!
    fun provideExcelExportsServer() = RetrofitManage.getInstance().createService(FinancialApiServer.ExcelExportsServer::class.java)!!
    fun provideUserAccountPeriodsServer() = RetrofitManage.getInstance().createService(FinancialApiServer.UserAccountPeriodsServer::class.java)!!
    fun provideRmbAccountsServer() = RetrofitManage.getInstance().createService(FinancialApiServer.RmbAccountsServer::class.java)!!
    fun provideExaminationAccountPeriodDetailsServer() = RetrofitManage.getInstance().createService(FinancialApiServer.ExaminationAccountPeriodDetailsServer::class.java)!!
    fun provideMerchantAccountPeriodDetailsServer() = RetrofitManage.getInstance().createService(FinancialApiServer.MerchantAccountPeriodDetailsServer::class.java)!!
    fun provideUserAccountPeriodDetailsServer() = RetrofitManage.getInstance().createService(FinancialApiServer.UserAccountPeriodDetailsServer::class.java)!!
    fun provideLecturerAccountPeriodDetailTempsServer() = RetrofitManage.getInstance().createService(FinancialApiServer.LecturerAccountPeriodDetailTempsServer::class.java)!!
    fun provideMerchantAccountPeriodsServer() = RetrofitManage.getInstance().createService(FinancialApiServer.MerchantAccountPeriodsServer::class.java)!!
    fun provideMerchantAccountPeriodDetailTempsServer() = RetrofitManage.getInstance().createService(FinancialApiServer.MerchantAccountPeriodDetailTempsServer::class.java)!!
    fun provideUserAccountPeriodDetailTempsServer() = RetrofitManage.getInstance().createService(FinancialApiServer.UserAccountPeriodDetailTempsServer::class.java)!!
    fun provideHealthsServer() = RetrofitManage.getInstance().createService(FinancialApiServer.HealthsServer::class.java)!!
    fun provideLecturerAccountPeriodDetailsServer() = RetrofitManage.getInstance().createService(FinancialApiServer.LecturerAccountPeriodDetailsServer::class.java)!!
}
