/*
 * Supplies ready-to-use clients for the service interfaces nested in CooperationApiServer. Each
 * accessor fetches the RetrofitManage singleton at call time, hands the interface's Java class to
 * its createService method and returns the result unchanged. No state lives in this object, so
 * whether repeated calls share or rebuild anything depends entirely on RetrofitManage. It follows
 * the same form as ProvideCmsApiServer. Several nested names (ExcelImportsServer,
 * ExcelExportsServer, HealthsServer) exist in both, so the outer type decides which API a caller
 * reaches.
 */
package com.valdaren.api.provider

import com.valdaren.api.apiserver.CooperationApiServer
import com.valdaren.network.http.retrofit.RetrofitManage

/**
 * A Kotlin object is set up on first access, and since this one holds no fields, that setup only
 * makes the accessors callable. There is no order of calls to respect.
 */
object ProvideCooperationApiServer {

	fun provideShopRecommendsServer(): CooperationApiServer.ShopRecommendsServer {
		return RetrofitManage.getInstance().createService(CooperationApiServer.ShopRecommendsServer::class.java)
	}

	/**
	 * This is distinct from ProvideCmsApiServer.provideExcelImportsServer, which returns the
	 * CmsApiServer type with the same simple name.
	 */
	fun provideExcelImportsServer(): CooperationApiServer.ExcelImportsServer {
		return RetrofitManage.getInstance().createService(CooperationApiServer.ExcelImportsServer::class.java)
	}

	fun provideMerchantTemplaTeFreightsServer(): CooperationApiServer.MerchantTemplaTeFreightsServer {
		return RetrofitManage.getInstance().createService(CooperationApiServer.MerchantTemplaTeFreightsServer::class.java)
	}

	fun provideShopTagsServer(): CooperationApiServer.ShopTagsServer {
		return RetrofitManage.getInstance().createService(CooperationApiServer.ShopTagsServer::class.java)
	}

	fun provideProductLabeLsServer(): CooperationApiServer.ProductLabeLsServer {
		return RetrofitManage.getInstance().createService(CooperationApiServer.ProductLabeLsServer::class.java)
	}

	/**
	 * UpdateServer and CancelAuditServer, further down, sit beside the plural-style names. Every
	 * accessor here is named provide plus its nested type's name, which is how callers find the
	 * right one.
	 */
	fun provideUpdateServer(): CooperationApiServer.UpdateServer {
		return RetrofitManage.getInstance().createService(CooperationApiServer.UpdateServer::class.java)
	}

	fun provideProductCategorysServer(): CooperationApiServer.ProductCategorysServer {
		return RetrofitManage.getInstance().createService(CooperationApiServer.ProductCategorysServer::class.java)
	}

	fun provideAreasServer(): CooperationApiServer.AreasServer {
		return RetrofitManage.getInstance().createService(CooperationApiServer.AreasServer::class.java)
	}

	fun provideMerchantServiceConfigsServer(): CooperationApiServer.MerchantServiceConfigsServer {
		return RetrofitManage.getInstance().createService(CooperationApiServer.MerchantServiceConfigsServer::class.java)
	}

	fun provideManagerDepartmentsServer(): CooperationApiServer.ManagerDepartmentsServer {
		return RetrofitManage.getInstance().createService(CooperationApiServer.ManagerDepartmentsServer::class.java)
	}

	fun provideExaminationCentersServer(): CooperationApiServer.ExaminationCentersServer {
		return RetrofitManage.getInstance().createService(CooperationApiServer.ExaminationCentersServer::class.java)
	}

	/**
	 * ProductsServer and ProductCategorysServer each go through their own createService call, so
	 * holding one client does not give access to the other's endpoints.
	 */
	fun provideProductsServer(): CooperationApiServer.ProductsServer {
		return RetrofitManage.getInstance().createService(CooperationApiServer.ProductsServer::class.java)
	}

	fun provideAuditInfoServer(): CooperationApiServer.AuditInfoServer {
		return RetrofitManage.getInstance().createService(CooperationApiServer.AuditInfoServer::class.java)
	}

	fun provideServiceProviderApplicAtionsServer(): CooperationApiServer.ServiceProviderApplicAtionsServer {
		return RetrofitManage.getInstance().createService(CooperationApiServer.ServiceProviderApplicAtionsServer::class.java)
	}

	fun provideShopExpErtInfosServer(): CooperationApiServer.ShopExpErtInfosServer {
		return RetrofitManage.getInstance().createService(CooperationApiServer.ShopExpErtInfosServer::class.java)
	}

	fun provideMerchantProductCategorysServer(): CooperationApiServer.MerchantProductCategorysServer {
		return RetrofitManage.getInstance().createService(CooperationApiServer.MerchantProductCategorysServer::class.java)
	}

	/**
	 * MerchantSettlementSServer keeps its trailing S exactly as declared, as do ShopSelectSServer
	 * and MerchantBrandStorySServer.
	 */
	fun provideMerchantSettlementSServer(): CooperationApiServer.MerchantSettlementSServer {
		return RetrofitManage.getInstance().createService(CooperationApiServer.MerchantSettlementSServer::class.java)
	}

	fun provideMerchantProductLabeLsServer(): CooperationApiServer.MerchantProductLabeLsServer {
		return RetrofitManage.getInstance().createService(CooperationApiServer.MerchantProductLabeLsServer::class.java)
	}

	fun provideMerchantBrandStorySServer(): CooperationApiServer.MerchantBrandStorySServer {
		return RetrofitManage.getInstance().createService(CooperationApiServer.MerchantBrandStorySServer::class.java)
	}

	fun provideShopSelectSServer(): CooperationApiServer.ShopSelectSServer {
		return RetrofitManage.getInstance().createService(CooperationApiServer.ShopSelectSServer::class.java)
	}

	/**
	 * Health_examinationServer and HealthExaminationServer, declared lower down, are two separate
	 * nested types with their own accessors. Renaming or removing one does not affect the other.
	 */
	fun provideHealth_examinationServer(): CooperationApiServer.Health_examinationServer {
		return RetrofitManage.getInstance().createService(CooperationApiServer.Health_examinationServer::class.java)
	}

	fun provideBannerInfosServer(): CooperationApiServer.BannerInfosServer {
		return RetrofitManage.getInstance().createService(CooperationApiServer.BannerInfosServer::class.java)
	}

	fun provideManagerRolesServer(): CooperationApiServer.ManagerRolesServer {
		return RetrofitManage.getInstance().createService(CooperationApiServer.ManagerRolesServer::class.java)
	}

	fun provideManagerUrlsServer(): CooperationApiServer.ManagerUrlsServer {
		return RetrofitManage.getInstance().createService(CooperationApiServer.ManagerUrlsServer::class.java)
	}

	fun provideProductAttributesServer(): CooperationApiServer.ProductAttributesServer {
		return RetrofitManage.getInstance().createService(CooperationApiServer.ProductAttributesServer::class.java)
	}

	/**
	 * This is the counterpart to provideHealth_examinationServer above. The underscore is the only
	 * difference between the two type names, so check which one a caller needs before changing
	 * either.
	 */
	fun provideHealthExaminationServer(): CooperationApiServer.HealthExaminationServer {
		return RetrofitManage.getInstance().createService(CooperationApiServer.HealthExaminationServer::class.java)
	}

	fun provideShopSelfRecommendsServer(): CooperationApiServer.ShopSelfRecommendsServer {
		return RetrofitManage.getInstance().createService(CooperationApiServer.ShopSelfRecommendsServer::class.java)
	}

	fun provideExcelExportsServer(): CooperationApiServer.ExcelExportsServer {
		return RetrofitManage.getInstance().createService(CooperationApiServer.ExcelExportsServer::class.java)
	}

	fun provideManagerMenusServer(): CooperationApiServer.ManagerMenusServer {
		return RetrofitManage.getInstance().createService(CooperationApiServer.ManagerMenusServer::class.java)
	}

	/**
	 * This shares the TemplaTe spelling with provideMerchantTemplaTeFreightsServer and
	 * provideMerchantShopTemplaTeFreightsServer. Each is its own interface, and the spelling must
	 * match its declaration exactly.
	 */
	fun provideMerchantTemplaTeShippingRegionsServer(): CooperationApiServer.MerchantTemplaTeShippingRegionsServer {
		return RetrofitManage.getInstance().createService(CooperationApiServer.MerchantTemplaTeShippingRegionsServer::class.java)
	}

	fun provideCancelAuditServer(): CooperationApiServer.CancelAuditServer {
		return RetrofitManage.getInstance().createService(CooperationApiServer.CancelAuditServer::class.java)
	}

	fun provideManagerUsersServer(): CooperationApiServer.ManagerUsersServer {
		return RetrofitManage.getInstance().createService(CooperationApiServer.ManagerUsersServer::class.java)
	}

	fun provideMerchantBannerInfosServer(): CooperationApiServer.MerchantBannerInfosServer {
		return RetrofitManage.getInstance().createService(CooperationApiServer.MerchantBannerInfosServer::class.java)
	}

	fun provideMerchantShopTemplaTeFreightsServer(): CooperationApiServer.MerchantShopTemplaTeFreightsServer {
		return RetrofitManage.getInstance().createService(CooperationApiServer.MerchantShopTemplaTeFreightsServer::class.java)
	}

	/**
	 * This returns the CooperationApiServer HealthsServer. The CMS provider has a method with the
	 * identical name, so importing both provideHealthsServer functions into one file by name
	 * causes an import conflict.
	 */
	fun provideHealthsServer(): CooperationApiServer.HealthsServer {
		return RetrofitManage.getInstance().createService(CooperationApiServer.HealthsServer::class.java)
	}

	/**
	 * This is the last accessor. A new nested interface in CooperationApiServer needs a matching
	 * method here in the same form, because this object does not look them up by itself.
	 */
	fun provideMerchantsServer(): CooperationApiServer.MerchantsServer {
		return RetrofitManage.getInstance().createService(CooperationApiServer.MerchantsServer::class.java)
	}

}
