/*
 * Hands out typed clients for the mall interfaces nested in MallApiServer, one zero-argument
 * method per interface. Each method looks up the RetrofitManage instance on every call and passes
 * the interface's class token to createService, and that token fixes the returned type. The object
 * keeps no fields, so it holds no state between calls and needs no call order. Any caching or
 * setup of the clients is left to RetrofitManage.
 */
package com.valdaren.api.provider

import com.valdaren.api.apiserver.MallApiServer
import com.valdaren.network.http.retrofit.RetrofitManage

/**
 *   mall服务调用工具类
 */
object ProvideMallApiServer{

    /**
     * The Nutrition and Order providers have methods with this same name that return their own
     * ExcelImportsServer types, so the object the method is called on picks the service.
     */
    fun provideExcelImportsServer(): MallApiServer.ExcelImportsServer {
        return RetrofitManage.getInstance().createService(MallApiServer.ExcelImportsServer::class.java)
    }

    /**
     * BrandStoryEvaluatEsServer is a different nested type from BrandStorySServer further down.
     * The method name copies the interface name letter for letter, so a search for the interface
     * also finds its provider.
     */
    fun provideBrandStoryEvaluatEsServer(): MallApiServer.BrandStoryEvaluatEsServer {
        return RetrofitManage.getInstance().createService(MallApiServer.BrandStoryEvaluatEsServer::class.java)
    }

    fun provideProductAuditsServer(): MallApiServer.ProductAuditsServer {
        return RetrofitManage.getInstance().createService(MallApiServer.ProductAuditsServer::class.java)
    }

    fun provideProductCategorysServer(): MallApiServer.ProductCategorysServer {
        return RetrofitManage.getInstance().createService(MallApiServer.ProductCategorysServer::class.java)
    }

    fun provideExcelExportsServer(): MallApiServer.ExcelExportsServer {
        return RetrofitManage.getInstance().createService(MallApiServer.ExcelExportsServer::class.java)
    }

    fun provideAreasServer(): MallApiServer.AreasServer {
        return RetrofitManage.getInstance().createService(MallApiServer.AreasServer::class.java)
    }

    fun provideProductBacksServer(): MallApiServer.ProductBacksServer {
        return RetrofitManage.getInstance().createService(MallApiServer.ProductBacksServer::class.java)
    }

    fun provideProductTopSuggeStSServer(): MallApiServer.ProductTopSuggeStSServer {
        return RetrofitManage.getInstance().createService(MallApiServer.ProductTopSuggeStSServer::class.java)
    }

    /**
     * CouponRecoRdssServer and CouponsServer below are separate types, built the same way. Choose
     * between them by the endpoints each declares in MallApiServer.
     */
    fun provideCouponRecoRdssServer(): MallApiServer.CouponRecoRdssServer {
        return RetrofitManage.getInstance().createService(MallApiServer.CouponRecoRdssServer::class.java)
    }

    fun provideProductsServer(): MallApiServer.ProductsServer {
        return RetrofitManage.getInstance().createService(MallApiServer.ProductsServer::class.java)
    }

    fun provideProductBrandsServer(): MallApiServer.ProductBrandsServer {
        return RetrofitManage.getInstance().createService(MallApiServer.ProductBrandsServer::class.java)
    }

    fun provideCouponsServer(): MallApiServer.CouponsServer {
        return RetrofitManage.getInstance().createService(MallApiServer.CouponsServer::class.java)
    }

    fun provideProductSubjectSServer(): MallApiServer.ProductSubjectSServer {
        return RetrofitManage.getInstance().createService(MallApiServer.ProductSubjectSServer::class.java)
    }

    /**
     * HealthExaminationMealsServer is a different nested type from HealthsServer below, even
     * though both names start with Health.
     */
    fun provideHealthExaminationMealsServer(): MallApiServer.HealthExaminationMealsServer {
        return RetrofitManage.getInstance().createService(MallApiServer.HealthExaminationMealsServer::class.java)
    }

    fun provideProductEvaluationsServer(): MallApiServer.ProductEvaluationsServer {
        return RetrofitManage.getInstance().createService(MallApiServer.ProductEvaluationsServer::class.java)
    }

    /**
     * All four provider objects define provideHealthsServer. This one returns
     * MallApiServer.HealthsServer, so the qualifier at the call site decides which service is
     * reached, not the method name.
     */
    fun provideHealthsServer(): MallApiServer.HealthsServer {
        return RetrofitManage.getInstance().createService(MallApiServer.HealthsServer::class.java)
    }

    fun provideBrandStorySServer(): MallApiServer.BrandStorySServer {
        return RetrofitManage.getInstance().createService(MallApiServer.BrandStorySServer::class.java)
    }

}
